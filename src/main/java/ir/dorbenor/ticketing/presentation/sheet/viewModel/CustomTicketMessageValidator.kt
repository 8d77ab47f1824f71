/*
 * Flags blank ticket messages.
 */
package ir.dorbenor.ticketing.presentation.sheet.viewModel

import ir.dorbenor.core.domain.util.CustomValidator

/**
 * Custom validator for ticket message.
 */
public class CustomTicketMessageValidator : CustomValidator {
    override suspend fun invoke(s: String): Pair<Boolean, String> {
        // Whitespace-only input such as "  " counts as blank, so the result is true with the
        // Persian text; other input gives false and "Ok".
        return if (s.isNullOrBlank()) {
            true to "توضیحات تیکت مقدار دهی نشده است."
        } else {
            false to "Ok"
        }
    }
}
