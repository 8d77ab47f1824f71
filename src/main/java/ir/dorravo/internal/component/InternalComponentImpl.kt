/*
 * Hands out the internal component's shared objects, building each on first request and caching it
 * in a static holder so later calls get the same instance; serverConfig is the exception and loads
 * on every call. Each builder that needs a Context first copies it from ContextHolderStore into
 * AppContextHolder, so ContextHolderStore.contextHolder must be set before the first such call or
 * its lateinit access throws. Builders share holders: crashReporter fills the Moshi, reporter,
 * application-info, device-info, advertising and device-info-source holders it finds empty, and
 * later direct calls reuse those same objects.
 */
package ir.dorravo.internal.component

import android.content.Context
import ir.dorravo.internal.utils.common.DeviceInfoHelper
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.internal.GlobalLifecycleHolder
import ir.dorravo.internal.MetrixGlobalLifecycle
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.MoshiHolder
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.ServerConfigLoader
import ir.dorravo.internal.StorageHolder
import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.internal.reporting.ReporterDependency
import ir.dorravo.internal.reporting.ReporterHolder
import ir.dorravo.internal.crash.CrashReporter
import ir.dorravo.internal.crash.CrashReporterHolder
import ir.dorravo.internal.crash.DeviceInfoSource
import ir.dorravo.internal.crash.DeviceInfoSourceHolder
import ir.dorravo.internal.platform.ContextInfoSource
import ir.dorravo.internal.platform.InfoSourceHolder
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider_Provider
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.internal.utils.common.ApplicationInfoHelper_Provider
import ir.dorravo.internal.utils.common.DeviceInfoHelper_Provider
import ir.dorravo.internal.utils.common.ManifestReader
import ir.dorravo.internal.utils.common.ManifestReader_Provider

/**
 * Keeps no state of its own; every instance lives in a holder object, so separate
 * InternalComponentImpl instances hand out the same objects.
 */
class InternalComponentImpl() : MetrixInternalComponent {

    /**
     * Built on a ContextInfoSource over the app Context; that source is cached in InfoSourceHolder
     * and is the same one crashReporter uses.
     */
    override fun advertisingInfoProvider(): AdvertisingInfoProvider {
        if (AdvertisingInfoProvider_Provider.instance == null) {
            if (InfoSourceHolder.instance == null) {
                if (AppContextHolder.context == null) {
                    // Copied once and kept in AppContextHolder for every later builder; throws
                    // here if ContextHolderStore was never given a ContextHolder.
                    AppContextHolder.context = ContextHolderStore.contextHolder.context
                }
                InfoSourceHolder.instance = ContextInfoSource(AppContextHolder.context!!)
            }
            AdvertisingInfoProvider_Provider.instance =
                AdvertisingInfoProvider(InfoSourceHolder.instance!!);
        }
        return AdvertisingInfoProvider_Provider.instance!!;
    }

    /**
     * Cached in ApplicationInfoHelper_Provider, the slot manifestReader and crashReporter also
     * read, so all three share one helper.
     */
    override fun applicationInfoHelper(): ApplicationInfoHelper {
        if (ApplicationInfoHelper_Provider.instance == null) {
            if (AppContextHolder.context == null) {
                AppContextHolder.context = ContextHolderStore.contextHolder.context
            }
            ApplicationInfoHelper_Provider.instance =
                ApplicationInfoHelper(AppContextHolder.context!!);
        }
        return ApplicationInfoHelper_Provider.instance!!;
    }

    /**
     * Returns the cached context, copying it from ContextHolderStore on the first call.
     */
    override fun context(): Context {
        if (AppContextHolder.context == null) {
            AppContextHolder.context = ContextHolderStore.contextHolder.context
        }
        return AppContextHolder.context!!;
    }

    /**
     * Builds the crash reporter from six shared dependencies plus a server config, creating each
     * dependency only when its holder is empty; once stored, later calls return it without
     * reloading the config.
     */
    override fun crashReporter(): CrashReporter {
        if (CrashReporterHolder.instance == null) {
            if (AppContextHolder.context == null) {
                AppContextHolder.context = ContextHolderStore.contextHolder.context
            }
            // ReporterDependency wraps the shared MetrixMoshi, creating that too when MoshiHolder
            // is empty; metrixMoshi and metrixStorage use the same slot.
            val reporterDependency = if (ReporterHolder.instance == null) {
                if (MoshiHolder.instance == null) {
                    MoshiHolder.instance = MetrixMoshi()
                }
                ReporterHolder.instance = ReporterDependency(MoshiHolder.instance!!)
                ReporterHolder.instance!!
            } else {
                ReporterHolder.instance!!
            }

            if (ApplicationInfoHelper_Provider.instance == null) {
                if (AppContextHolder.context == null) {
                    AppContextHolder.context = ContextHolderStore.contextHolder.context
                }
                ApplicationInfoHelper_Provider.instance =
                    ApplicationInfoHelper(AppContextHolder.context!!);
            }
            val applicationInfoHelper = ApplicationInfoHelper_Provider.instance!!;

            // Same DeviceInfoHelper slot as deviceInfoHelper(), so both return one object.
            if (DeviceInfoHelper_Provider.instance == null) {
                if (AppContextHolder.context == null) {
                    AppContextHolder.context = ContextHolderStore.contextHolder.context
                }
                DeviceInfoHelper_Provider.instance =
                    DeviceInfoHelper(AppContextHolder.context!!);
            }
            val deviceInfoHelper = DeviceInfoHelper_Provider.instance!!;

            if (AdvertisingInfoProvider_Provider.instance == null) {
                if (InfoSourceHolder.instance == null) {
                    if (AppContextHolder.context == null) {
                        AppContextHolder.context = ContextHolderStore.contextHolder.context
                    }
                    InfoSourceHolder.instance = ContextInfoSource(AppContextHolder.context!!)
                }
                AdvertisingInfoProvider_Provider.instance =
                    AdvertisingInfoProvider(InfoSourceHolder.instance!!);
            }
            val advertisingInfoProvider = AdvertisingInfoProvider_Provider.instance!!;

            // DeviceInfoSource takes the context and the DeviceInfoHelper; the inner null check
            // finds the helper already set by the step above, so source and reporter share it.
            if (DeviceInfoSourceHolder.instance == null) {
                if (AppContextHolder.context == null) {
                    AppContextHolder.context = ContextHolderStore.contextHolder.context
                }

                val context = AppContextHolder.context!!;
                if (DeviceInfoHelper_Provider.instance == null) {
                    DeviceInfoHelper_Provider.instance =
                        DeviceInfoHelper(context);
                }
                val deviceInfoHelper = DeviceInfoHelper_Provider.instance!!;
                DeviceInfoSourceHolder.instance = DeviceInfoSource(context, deviceInfoHelper)
            }
            val deviceInfoSource = DeviceInfoSourceHolder.instance!!;

            // Read once and kept inside the reporter, while serverConfig() calls
            // ServerConfigLoader.load() anew on each call.
            val serverConfig = ServerConfigLoader.load()
            // Example: on a first call with all holders empty this fills MoshiHolder,
            // ReporterHolder, ApplicationInfoHelper_Provider, DeviceInfoHelper_Provider,
            // InfoSourceHolder, AdvertisingInfoProvider_Provider and DeviceInfoSourceHolder, then
            // stores the reporter.
            CrashReporterHolder.instance = CrashReporter(
                AppContextHolder.context!!, reporterDependency,
                applicationInfoHelper,
                deviceInfoHelper,
                advertisingInfoProvider,
                deviceInfoSource,
                serverConfig
            )
        }
        return CrashReporterHolder.instance!!
    }

    /**
     * Cached in DeviceInfoHelper_Provider, shared with crashReporter and the DeviceInfoSource it
     * builds.
     */
    override fun deviceInfoHelper(): DeviceInfoHelper {
        if (DeviceInfoHelper_Provider.instance == null) {
            if (AppContextHolder.context == null) {
                AppContextHolder.context = ContextHolderStore.contextHolder.context
            }
            DeviceInfoHelper_Provider.instance =
                DeviceInfoHelper(AppContextHolder.context!!);
        }
        return DeviceInfoHelper_Provider.instance!!;
    }

    /**
     * Touches no context, so it works even before ContextHolderStore is set.
     */
    override fun globalLifecycle(): MetrixGlobalLifecycle {
        if (GlobalLifecycleHolder.instance == null) {
            GlobalLifecycleHolder.instance = MetrixGlobalLifecycle()
        }
        return GlobalLifecycleHolder.instance!!
    }

    /**
     * ManifestReader wraps the shared ApplicationInfoHelper, building that helper first if no
     * earlier call has.
     */
    override fun manifestReader(): ManifestReader {
        if (ManifestReader_Provider.instance == null) {
            if (ApplicationInfoHelper_Provider.instance == null) {
                if (AppContextHolder.context == null) {
                    AppContextHolder.context = ContextHolderStore.contextHolder.context
                }
                ApplicationInfoHelper_Provider.instance =
                    ApplicationInfoHelper(AppContextHolder.context!!);
            }
            ManifestReader_Provider.instance =
                ManifestReader(ApplicationInfoHelper_Provider.instance!!);
        }
        return ManifestReader_Provider.instance!!
    }

    /**
     * The same MoshiHolder instance is used inside ReporterDependency and MetrixStorage.
     */
    override fun metrixMoshi(): MetrixMoshi {
        if (MoshiHolder.instance == null) {
            MoshiHolder.instance = MetrixMoshi()
        }
        return MoshiHolder.instance!!
    }

    /**
     * Storage gets the shared MetrixMoshi and the app Context; both are fixed by the first call,
     * since later calls return the stored instance unchanged.
     */
    override fun metrixStorage(): MetrixStorage {
        if (StorageHolder.instance == null) {
            val rateLimit = MetrixStorage.STORE_WRITE_RATE_LIMIT
            if (MoshiHolder.instance == null) {
                MoshiHolder.instance = MetrixMoshi()
            }
            val moshi = MoshiHolder.instance!!
            if (AppContextHolder.context == null) {
                AppContextHolder.context = ContextHolderStore.contextHolder.context
            }
            StorageHolder.instance = MetrixStorage(moshi, AppContextHolder.context!!)
        }
        return StorageHolder.instance!!
    }

    /**
     * Not cached: each call goes to ServerConfigLoader.load().
     */
    override fun serverConfig(): ServerConfig {
        return ServerConfigLoader.load()
    }
}
