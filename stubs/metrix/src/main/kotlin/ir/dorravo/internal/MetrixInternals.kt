// Stand-ins for Metrix SDK internals in `ir.metrix.internal` (renamed `ir.dorravo`; the SDK is not served):
// only what the project's ir/dorravo/internal/component/InternalComponentImpl.kt compiles against.
// They hold what they are given and do no work.
package ir.dorravo.internal

import android.content.Context

class MetrixGlobalLifecycle

object GlobalLifecycleHolder {
    var instance: MetrixGlobalLifecycle? = null
}

class MetrixMoshi

object MoshiHolder {
    var instance: MetrixMoshi? = null
}

class MetrixStorage(val moshi: MetrixMoshi, val context: Context) {
    companion object {
        /** Minimum time between two writes of the store, in milliseconds. */
        const val STORE_WRITE_RATE_LIMIT: Long = 500L
    }
}

object StorageHolder {
    var instance: MetrixStorage? = null
}

class ServerConfig

object ServerConfigLoader {
    fun load(): ServerConfig = ServerConfig()
}
