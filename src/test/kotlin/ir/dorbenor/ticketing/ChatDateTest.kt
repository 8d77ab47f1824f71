/*
 * Checks that TicketRes.sdf reads an ISO-8601 UTC string as the same instant Instant.parse gives,
 * then renders ChatItemContent inside ComposeHost for a message sent a chosen number of minutes
 * before now and looks for the age text it shows.
 */
package ir.dorbenor.ticketing

import android.app.Application
import androidx.compose.ui.test.onNodeWithText
import ir.dorbenor.ticketing.data.model.ChatMessageModel
import ir.dorbenor.ticketing.data.model.UserModel
import ir.dorbenor.ticketing.presentation.TicketRes
import ir.dorbenor.ticketing.presentation.chat.screen.ChatItemContent
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import ir.dorbenor.testing.ComposeHost
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The chat's dates: the server's created_at is ISO-8601 UTC; a message shows the days since it was sent, or under a
 * day the hours and minutes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatDateTest {
    @get:Rule val host = ComposeHost()
    private val compose = host.compose

    /**
     * Instant.toString gives ISO-8601 ending in Z; truncating to seconds drops the fraction, so
     * the string has the server's shape.
     */
    private fun sentAgo(minutes: Long) = ChatMessageModel(
        "سلام", Instant.now().minus(minutes, ChronoUnit.MINUTES).truncatedTo(ChronoUnit.SECONDS).toString(),
        UserModel(picture = ""), isMine = true,
    )

    @Test fun theServersTimeIsReadAsUtc() {
        // Equal epoch milliseconds show the parser treats Z as UTC and not the JVM's zone.
        assertEquals(Instant.parse("2026-12-11T10:15:30Z").toEpochMilli(), TicketRes.sdf.parse("2026-12-11T10:15:30Z")!!.time)
    }

    @Test fun aMessageShowsItsAge() {
        // 2 × 24 × 60 + 30 = 2910 minutes, two days and half an hour, so the text shows two whole
        // days.
        compose.setContent { ChatItemContent(sentAgo(2 * 24 * 60 + 30)) }
        compose.onNodeWithText("2 روز پیش", substring = true).assertExists()
    }

    @Test fun underADayTheHoursAndMinutesShow() {
        // 3 × 60 + 5 = 185 minutes, under a day, so the text shows hours and minutes, each as two
        // digits: 03:05.
        compose.setContent { ChatItemContent(sentAgo(3 * 60 + 5)) }
        compose.onNodeWithText("03:05").assertExists()
    }
}
