/*
 * A visual transformation that hands all display formatting of the field's text to priceFilter,
 * which returns both the shown text and its offset mapping.
 */
package ir.dorbenor.carService.presentation.addService.screen

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import ir.dorbenor.core.presentation.util.priceFilter

private object PriceVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        return priceFilter(text.text)
    }
}
