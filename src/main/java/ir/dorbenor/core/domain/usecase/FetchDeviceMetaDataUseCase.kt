package ir.dorbenor.core.domain.usecase

class FetchDeviceMetaDataUseCase
