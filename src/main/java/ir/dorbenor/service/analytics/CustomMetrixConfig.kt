/*
 * Declares an empty interface that requires nothing of its implementers.
 */
package ir.dorbenor.service.analytics

interface CustomMetrixConfig
