/*
 * Service-level component that also serves as the injector for the cloud-messaging service.
 */
package ir.dorbenor;

import dagger.hilt.internal.GeneratedComponent;

import ir.dorbenor.service.cloudMessaging.CustomFirebaseMessagingService_GeneratedInjector;

public abstract class CustomApplication_HiltComponents$ServiceC implements GeneratedComponent, CustomFirebaseMessagingService_GeneratedInjector {
}
