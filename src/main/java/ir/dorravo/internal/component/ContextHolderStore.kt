package ir.dorravo.internal.component

/**
 * Holds the single [ContextHolder] instance.
 */
object ContextHolderStore {
    /**
     * Must be assigned before any accessor that needs a context runs. Otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contextHolder: ContextHolder
}
