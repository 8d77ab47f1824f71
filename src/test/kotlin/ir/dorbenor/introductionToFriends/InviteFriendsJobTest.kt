/*
 * Drives the app from the drawer's invite item and checks two things. The sheet must show the
 * signed-in user's referral code and the discount description. The share button must start a
 * chooser that wraps an ACTION_SEND intent carrying that code. The code is read from the backend
 * state before any tap, so every expected string follows whatever code the user was given.
 */
package ir.dorbenor.introductionToFriends

import android.content.Intent
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import ir.dorbenor.home.DrawerSteps.tapDrawerItem
import ir.dorbenor.home.HomeSteps.signedIn
import ir.dorbenor.home.HomeSteps.startedActivity
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The drawer's "معرفی به دوستان" sheet shows the server's description and the user's own referral code;
 * its share button opens Android's share sheet with the server's share text and subject.
 */
@RunWith(RobolectricTestRunner::class)
class InviteFriendsJobTest {
    private val mobile = "09120000021"

    @get:Rule val app = DorbenorAppRule { signedIn(mobile) }

    @Test
    fun theSheetShowsTheReferralCodeAndSharesTheInvitation() {
        // The !! fails the test at once if no user exists for this mobile after signedIn.
        val referralCode = app.backend.state.user(mobile)!!.referralCode
        app.tapDrawerItem("introduction-to-friends", "معرفی به دوستان")
        app.waitForText(referralCode)
        app.waitForText("دوستانتان با کد معرف شما در اولین پرداخت تخفیف می‌گیرند")

        app.compose.onNodeWithText("دعوت به دربنور").performClick()
        // The chooser is only the outer intent; the ACTION_SEND intent being checked sits in its
        // EXTRA_INTENT.
        val chooser = app.startedActivity(Intent.ACTION_CHOOSER)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("دعوت به دربنور", share.getStringExtra(Intent.EXTRA_SUBJECT))
        // The shared text holds the referral code twice: once in parentheses and once at the end
        // of the invite link.
        assertEquals(
            "با دربنور عوارض و خلافی خودروت رو آنلاین پرداخت کن. با کد معرف من ($referralCode) تخفیف بگیر: " +
                "https://app.example/invite/$referralCode",
            share.getStringExtra(Intent.EXTRA_TEXT),
        )
    }
}
