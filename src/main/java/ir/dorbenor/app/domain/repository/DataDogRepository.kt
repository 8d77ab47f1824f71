/*
 * Declares one logging call taking a message and a nullable-valued attribute map.
 */
package ir.dorbenor.app.domain.repository

interface DataDogRepository {
    fun log(message: String, attributes: Map<String, Any?>)
}
