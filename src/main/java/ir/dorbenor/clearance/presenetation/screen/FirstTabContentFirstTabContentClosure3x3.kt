package ir.dorbenor.clearance.presenetation.screen

/**
 * Callback that does nothing.
 */
object FirstTabContentFirstTabContentClosure3x3 : () -> Unit {
    /**
     * Being an object, every use shares one instance, and calling it has no effect.
     */
    override fun invoke() {}
}
