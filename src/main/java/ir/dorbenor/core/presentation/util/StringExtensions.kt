package ir.dorbenor.core.presentation.util

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText

// Stand-in: these helpers are called in the first commit but not held by it.

/** "1234567" → "1,234,567" (the integer part of a number; anything after a '.' is kept as it is). */
fun String.thousandSeparator(): String {
    val integerPart = substringBefore('.')
    return integerPart.replace(Regex("(\\d)(?=(\\d{3})+$)"), "$1,") + removePrefix(integerPart)
}

fun String.withThousands(): String = thousandSeparator()

/** Visual transformation of a typed price: digits grouped by thousands, cursor offsets mapped both ways. */
fun priceFilter(text: String): TransformedText {
    val formatted = text.thousandSeparator()
    val toTransformed = IntArray(text.length + 1)
    val toOriginal = IntArray(formatted.length + 1)
    var original = 0
    formatted.forEachIndexed { transformed, char ->
        toOriginal[transformed] = original
        if (original < text.length && char == text[original]) {
            toTransformed[original] = transformed
            original++
        }
    }
    toTransformed[text.length] = formatted.length
    toOriginal[formatted.length] = text.length
    return TransformedText(AnnotatedString(formatted), object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int = toTransformed[offset]
        override fun transformedToOriginal(offset: Int): Int = toOriginal[offset]
    })
}

/** The debts route's filterTypes argument ("A,B", also "[A, B]") as a list of debt types. */
fun String?.toList(): List<String> =
    this?.removeSurrounding("[", "]")?.split(",")?.map { it.trim().trim('"') }?.filter { it.isNotEmpty() } ?: emptyList()
