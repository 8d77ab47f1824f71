/*
 * Injectable class with no members; it maps nothing itself.
 */
package ir.dorbenor.core.data.mapper

import javax.inject.Inject

class CityResponseMapper @Inject constructor()
