/*
 * View-model component exposing the entry point through which view-model factories are looked up.
 */
package ir.dorbenor;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class CustomApplication_HiltComponents$ViewModelC implements GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
