/*
 * Takes a foreground push message paired with a flag marking it as a WebEngage message, and
 * publishes both into shared Compose state. For WebEngage messages the "message_data" payload is
 * parsed with the view model's Moshi adapter, and the model is kept only when it has a CTA. The
 * dialog flag is written last, so observers find the message state already filled in.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.MutableState
import com.google.firebase.messaging.RemoteMessage
import ir.dorbenor.service.cloudMessaging.WebEngageCTAModel
import ir.dorbenor.service.cloudMessaging.WebEngageModel
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class FcmForegroundMessageEffect(
    private val dorbenorAppViewModel: DorbenorAppViewModel,
    private val fcmForegroundMessage: MutableState<RemoteMessage?>,
    private val isMessageFromWebEngage: MutableState<Boolean>,
    private val webEngageFcmForegroundMessage: MutableState<WebEngageModel?>,
    private val showFcmForegroundMessageDialog: MutableState<Boolean>
) : suspend (Pair<RemoteMessage, Boolean>) -> Unit {
    override suspend fun invoke(foregroundMessage: Pair<RemoteMessage, Boolean>) {
        fcmForegroundMessage.value = foregroundMessage.first
        isMessageFromWebEngage.value = foregroundMessage.second

        // For other messages the previously parsed WebEngage model is left as it was.
        if (foregroundMessage.second) {
            // A missing "message_data" key becomes the text "null", which the adapter reads as a
            // null model, so null is stored.
            webEngageFcmForegroundMessage.value = dorbenorAppViewModel.moshi
                .adapter(WebEngageModel::class.java)
                .fromJson(foregroundMessage.first.data["message_data"].toString()).run {
                    // Only messages with a CTA are kept; a CTA link of the form
                    // ".../browser/<encoded url>" is replaced by the decoded url.
                    if (this?.cta != null) {
                        val browserKey = "browser/"
                        val split = this.cta.actionLink.split(browserKey)
                        if (split.size == 2) {
                            try {
                                val decodedLink = URLDecoder.decode(
                                    split[1], StandardCharsets.UTF_8.toString()
                                )

                                // copy keeps every other field of the model and swaps only the
                                // CTA.
                                this.copy(
                                    cta = WebEngageCTAModel(decodedLink)
                                )
                            } catch (_: UnsupportedEncodingException) {
                                // Bad percent escapes make decode throw IllegalArgumentException;
                                // on either failure the undecoded model is kept rather than
                                // dropped.
                                this
                            } catch (_: IllegalArgumentException) {
                                this
                            }
                        } else {
                            this
                        }
                    } else {
                        null
                    }
                }
        }

        // Set for every message, whether or not a model was parsed.
        showFcmForegroundMessageDialog.value = true
    }
}
