/*
 * Declares an empty class that dependency injection can construct and pass to the fuel repository.
 */
package ir.dorbenor.fuelTracker.data.mapper

import javax.inject.Inject
class FuelResponseMapper @Inject constructor(){

}
