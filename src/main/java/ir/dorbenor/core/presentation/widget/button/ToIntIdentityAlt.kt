/*
 * Same truncating cast to Int, so -3.9 gives -3. Non-numbers fail the cast.
 */
package ir.dorbenor.core.presentation.widget.button

object ToIntIdentityAlt : (Any?) -> Any? {
    override fun invoke(p1: Any?): Int = (p1 as Number).toInt()
}
