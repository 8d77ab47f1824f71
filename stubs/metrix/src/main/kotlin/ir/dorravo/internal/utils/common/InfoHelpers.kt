// Stand-ins for Metrix SDK internals in `ir.metrix.internal.utils.common` (renamed `ir.dorravo`; the SDK is not served):
// only what the project's ir/dorravo/internal/component/InternalComponentImpl.kt compiles against. The `_Provider`
// objects hold the single instances that the component creates on first use.
@file:Suppress("ClassName")

package ir.dorravo.internal.utils.common

import android.content.Context
import ir.dorravo.internal.platform.ContextInfoSource

class AdvertisingInfoProvider(val contextInfoSource: ContextInfoSource)

object AdvertisingInfoProvider_Provider {
    var instance: AdvertisingInfoProvider? = null
}

class ApplicationInfoHelper(val context: Context)

object ApplicationInfoHelper_Provider {
    var instance: ApplicationInfoHelper? = null
}

class DeviceInfoHelper(val context: Context)

object DeviceInfoHelper_Provider {
    var instance: DeviceInfoHelper? = null
}

class ManifestReader(val applicationInfoHelper: ApplicationInfoHelper)

object ManifestReader_Provider {
    var instance: ManifestReader? = null
}
