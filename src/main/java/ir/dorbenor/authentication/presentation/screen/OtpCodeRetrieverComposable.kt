package ir.dorbenor.authentication.presentation.screen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

// The police-penalty OTP sheet's code retriever (missing from the first commit; "to enter the otp without entering
// anything"): while composed, it listens for Play services' SMS Retriever broadcast and hands the message's
// 5-digit code to [onOtpValueChanged]. The SMS Retriever client library is not served here, so its broadcast's
// action and extra are named as strings.
@Composable
fun OtpCodeRetrieverComposable(onOtpValueChanged: (String) -> Unit) {
    val context = LocalContext.current
    val onCode = rememberUpdatedState(onOtpValueChanged)
    DisposableEffect(context) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val message = intent.getStringExtra(SMS_MESSAGE_EXTRA) ?: return
                Regex("\\d{5}").find(message)?.let { onCode.value(it.value) }
            }
        }
        ContextCompat.registerReceiver(context, receiver, IntentFilter(SMS_RETRIEVED_ACTION), ContextCompat.RECEIVER_EXPORTED)
        onDispose { context.unregisterReceiver(receiver) }
    }
}

private const val SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"
private const val SMS_MESSAGE_EXTRA = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"
