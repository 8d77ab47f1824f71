package ir.dorbenor.core.domain.usecase

import android.app.Application

class FetchAdvertisingIdUseCase(
    private val applicationContext: Application,
)
