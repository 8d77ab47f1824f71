// Stand-ins for Metrix SDK internals in `ir.metrix.internal.reporting` (renamed `ir.dorravo`; the SDK is not served):
// only what the project's ir/dorravo/internal/component/InternalComponentImpl.kt compiles against. Nothing is reported.
package ir.dorravo.internal.reporting

import ir.dorravo.internal.MetrixMoshi

class ReporterDependency(val moshi: MetrixMoshi)

object ReporterHolder {
    var instance: ReporterDependency? = null
}
