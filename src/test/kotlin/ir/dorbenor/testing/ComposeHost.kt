/*
 * Lets a test set one composable as content without starting the app: the outer rule registers
 * ComponentActivity with Robolectric's package manager, the compose rule then launches it, and the
 * test calls compose.setContent.
 */
package ir.dorbenor.testing

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

/** A bare ComponentActivity, registered with Robolectric's package manager, to compose one piece of the app in. */
class ComposeHost : TestRule {
    /**
     * The activity must be known to the package manager before the compose rule launches it;
     * addActivityIfNotPresent leaves an existing entry alone on later tests in the same JVM.
     */
    private val hostActivity = object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * outerRule makes registration run before the compose rule launches the activity.
     */
    override fun apply(base: Statement, description: Description): Statement =
        RuleChain.outerRule(hostActivity).around(compose).apply(base, description)
}
