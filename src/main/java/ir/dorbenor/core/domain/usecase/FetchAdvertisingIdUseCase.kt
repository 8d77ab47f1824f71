/*
 * Holds the injected Application instance and defines no operations of its own.
 */
package ir.dorbenor.core.domain.usecase

import android.app.Application
import javax.inject.Inject

class FetchAdvertisingIdUseCase @Inject constructor(
    val applicationContext: Application,
)
