/*
 * Declares the domain-side contact-us repository contract, which has no members.
 */
package ir.dorbenor.contactUs.domain.repository

/**
 * The data layer's repository implements this.
 */
interface ContactUsRepository {


}
