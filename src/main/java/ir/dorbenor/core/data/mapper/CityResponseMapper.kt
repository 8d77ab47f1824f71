package ir.dorbenor.core.data.mapper

class CityResponseMapper
