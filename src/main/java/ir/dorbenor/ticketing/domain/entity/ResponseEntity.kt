/*
 * Generic wrapper that holds a single payload of any type in data.
 */
package ir.dorbenor.ticketing.domain.entity

data class ResponseEntity<T>(
    val data: T
)
