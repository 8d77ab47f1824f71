/*
 * Defines one shared Float constant used as a default checkbox size.
 */
package ir.dorbenor.core.presentation.widget

const val CHECKBOX_DEFAULT_SIZE = 42f
