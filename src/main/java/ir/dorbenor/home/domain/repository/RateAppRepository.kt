/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package ir.dorbenor.home.domain.repository

interface RateAppRepository
