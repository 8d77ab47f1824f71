// Stand-in for the Metrix SDK's `ir.metrix.internal.di.MetrixInternalComponent` (renamed `ir.dorravo`; the SDK is not
// served): the accessors that the project's ir/dorravo/internal/component/InternalComponentImpl.kt implements.
package ir.dorravo.internal.di

import android.content.Context
import ir.dorravo.internal.MetrixGlobalLifecycle
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.crash.CrashReporter
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.internal.utils.common.DeviceInfoHelper
import ir.dorravo.internal.utils.common.ManifestReader

interface MetrixInternalComponent {
    fun advertisingInfoProvider(): AdvertisingInfoProvider
    fun applicationInfoHelper(): ApplicationInfoHelper
    fun context(): Context
    fun crashReporter(): CrashReporter
    fun deviceInfoHelper(): DeviceInfoHelper
    fun globalLifecycle(): MetrixGlobalLifecycle
    fun manifestReader(): ManifestReader
    fun metrixMoshi(): MetrixMoshi
    fun metrixStorage(): MetrixStorage
    fun serverConfig(): ServerConfig
}
