package ir.dorravo.internal.component

import android.content.Context

/**
 * Holds the [Context] shared by the internal components.
 */
class ContextHolder(val context: Context)
