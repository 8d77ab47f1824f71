// Stand-ins for Metrix SDK internals in `ir.metrix.internal.crash` (renamed `ir.dorravo`; the SDK is not served):
// only what the project's ir/dorravo/internal/component/InternalComponentImpl.kt compiles against. Nothing is reported.
package ir.dorravo.internal.crash

import android.content.Context
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.reporting.ReporterDependency
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.internal.utils.common.DeviceInfoHelper

class DeviceInfoSource(val context: Context, val deviceInfoHelper: DeviceInfoHelper)

object DeviceInfoSourceHolder {
    var instance: DeviceInfoSource? = null
}

class CrashReporter(
    val context: Context,
    val reporterDependency: ReporterDependency,
    val applicationInfoHelper: ApplicationInfoHelper,
    val deviceInfoHelper: DeviceInfoHelper,
    val advertisingInfoProvider: AdvertisingInfoProvider,
    val deviceInfoSource: DeviceInfoSource,
    val serverConfig: ServerConfig,
)

object CrashReporterHolder {
    var instance: CrashReporter? = null
}
