/*
 * Flags blank ticket titles.
 */
package ir.dorbenor.ticketing.presentation.sheet.viewModel

import ir.dorbenor.core.domain.util.CustomValidator

/**
 * Custom validator for ticket title.
 */
public class CustomTicketTitleValidator : CustomValidator {

    override suspend fun invoke(s: String): Pair<Boolean, String> {
        // Empty or whitespace-only titles give true with the Persian text; any other input gives
        // false and "ok".
        return if (s.isNullOrBlank()) {
            true to "عنوان تیکت مقدار دهی نشده است."
        } else {
            false to "ok"
        }
    }

}
