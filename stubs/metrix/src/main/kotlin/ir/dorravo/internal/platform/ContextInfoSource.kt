// Stand-ins for Metrix SDK internals in `ir.metrix.internal.platform` (renamed `ir.dorravo`; the SDK is not served):
// only what the project's ir/dorravo/internal/component/InternalComponentImpl.kt compiles against.
package ir.dorravo.internal.platform

import android.content.Context

class ContextInfoSource(val context: Context)

object InfoSourceHolder {
    var instance: ContextInfoSource? = null
}
