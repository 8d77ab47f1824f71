// Stand-in for the Metrix SDK's BaseLogger (`ir.metrix.internal.platform.log`, renamed `ir.dorravo`; the SDK is not served):
// the base of the project's ir/dorravo/internal/Mlog.kt, which calls none of its members.
package ir.dorravo.internal.platform.log

open class BaseLogger
