/*
 * An empty interface; implementations share only this type.
 */
package ir.dorbenor.core.domain.repository

interface CachedLinkRepository
