package ir.dorbenor.fuelTracker.data.mapper

class FuelResponseMapper(){

}
