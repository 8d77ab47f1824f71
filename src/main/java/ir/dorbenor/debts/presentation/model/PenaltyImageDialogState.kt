/*
 * Defaults give a hidden dialog, no bitmap and a dismiss callback that does nothing.
 */
package ir.dorbenor.debts.presentation.model

import android.graphics.Bitmap

data class PenaltyImageDialogState(
    val isVisible: Boolean = false,
    val image: Bitmap? = null,
    val onDismissDialog: (Boolean) -> Unit = {},
)
