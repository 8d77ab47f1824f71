/*
 * Declares GiftCodeRepository as an interface with no members, so implementers need provide
 * nothing.
 */
package ir.dorbenor.giftCode.domain.repository

interface GiftCodeRepository
