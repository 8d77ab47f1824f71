/*
 * Shared logger object whose behavior comes entirely from BaseLogger.
 */
package ir.dorravo.internal

import ir.dorravo.internal.platform.log.BaseLogger

object Mlog : BaseLogger()
