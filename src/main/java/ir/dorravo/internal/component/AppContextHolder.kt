package ir.dorravo.internal.component

import android.content.Context

/**
 * Cached [Context], taken from [ContextHolderStore] on first use.
 */
object AppContextHolder {
    /**
     * Filled by InternalComponentImpl from ContextHolderStore whenever it is still null.
     */
    var context: Context? = null
}
