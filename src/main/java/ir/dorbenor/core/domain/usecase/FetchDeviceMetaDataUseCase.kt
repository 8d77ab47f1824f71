/*
 * Builds a DeviceMetaData snapshot from the static android.os.Build fields on each invocation,
 * giving callers brand, model, SDK level, fingerprint and similar device values.
 */
package ir.dorbenor.core.domain.usecase

import android.os.Build
import ir.dorbenor.app.domain.entity.DeviceMetaData
import javax.inject.Inject

class FetchDeviceMetaDataUseCase @Inject constructor() {
    operator fun invoke() = DeviceMetaData(
        brand = Build.BRAND,
        model = Build.MODEL,
        id = Build.ID,
        sdk = Build.VERSION.SDK_INT,
        manufacture = Build.MANUFACTURER,
        user = Build.USER,
        type = Build.TYPE,
        versionCodeBase = Build.VERSION_CODES.BASE,
        versionIncremental = Build.VERSION.INCREMENTAL,
        board = Build.BOARD,
        host = Build.HOST,
        fingerprint = Build.FINGERPRINT,
        releaseVersion = Build.VERSION.RELEASE,
    )
}
