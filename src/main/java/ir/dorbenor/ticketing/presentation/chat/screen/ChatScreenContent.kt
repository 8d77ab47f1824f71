package ir.dorbenor.ticketing.presentation.chat.screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefreshState
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.TextInput_Y4sawow
import ir.dorbenor.core.presentation.widget.button.CustomFillButton_lyJBcbM
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.ticketing.presentation.chat.viewModel.ChatUiState
import ir.dorbenor.ticketing.presentation.chat.viewModel.ChatViewModel
import ir.dorravo.internal.l.b
import java.util.concurrent.atomic.AtomicReference

class ChatScreenContent(
    private val chatsState: State<ChatUiState>,
    private val listState: LazyListState,
    private val viewModel: ChatViewModel,
    private val swipeState: AtomicReference<SwipeRefreshState?>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            var modifierAnd = Modifier.fillMaxSize(1.0f).imePadding()
            // Box layout node aligned to the bottom center
            composer.startReplaceableGroup(733328855)
            val measurePolicy = rememberBoxMeasurePolicy(Alignment.BottomCenter, false, composer, 6)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val constructor = ComposeUiNode.Constructor
            val materializer = materializerOf(modifierAnd)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            b.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            b.set_impl(composer, density, ComposeUiNode.SetDensity)
            b.set_impl(composer, layoutDirection, ComposeUiNode.SetLayoutDirection)
            b.set_impl(composer, viewConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            (materializer as ComposableLambdaImpl).invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-2137368960)
            when (val chatState = chatsState.value.chatState) {
                UiState.Empty -> {
                    composer.startReplaceableGroup(57125399)
                    composer.endReplaceableGroup()
                }

                is UiState.Error -> {
                    composer.startReplaceableGroup(57125471)
                    var modifierFillMaxWidth = Modifier.fillMaxWidth(1.0f)
                    var iErrorColor_0d7_KjU = composer.consume(LocalColors).getIErrorColor_0d7_KjU()
                    CustomFillButton_lyJBcbM(
                        modifierFillMaxWidth,
                        ChatScreenChatScreenClosure1x2x2x1x1(viewModel),
                        false,
                        false,
                        null,
                        chatRetryIconLambda,
                        "تلاش مجدد",
                        iErrorColor_0d7_KjU,
                        0.0f,
                        null,
                        null,
                        null,
                        composer,
                        1769478,
                        0,
                        3868
                    )
                    composer.endReplaceableGroup()
                }

                UiState.Loading -> {
                    composer.startReplaceableGroup(57126403)
                    var modifierFillMaxSize = Modifier.fillMaxSize(1.0f)
                    // Box layout node centering the loading indicator
                    composer.startReplaceableGroup(733328855)
                    val loadingMeasurePolicy = rememberBoxMeasurePolicy(Alignment.Center, false, composer, 6)
                    composer.startReplaceableGroup(-1323940314)
                    val loadingDensity = composer.consume(LocalDensity)
                    val loadingLayoutDirection = composer.consume(LocalLayoutDirection)
                    val loadingViewConfiguration = composer.consume(LocalViewConfiguration)
                    val loadingMaterializer = materializerOf(modifierFillMaxSize)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    composer.disableReusing()
                    b.set_impl(composer, loadingMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    b.set_impl(composer, loadingDensity, ComposeUiNode.SetDensity)
                    b.set_impl(composer, loadingLayoutDirection, ComposeUiNode.SetLayoutDirection)
                    b.set_impl(composer, loadingViewConfiguration, ComposeUiNode.SetViewConfiguration)
                    composer.enableReusing()
                    (loadingMaterializer as ComposableLambdaImpl).invoke(
                        SkippableUpdater<ComposeUiNode>(composer),
                        composer,
                        0
                    )
                    composer.startReplaceableGroup(2058660585)
                    composer.startReplaceableGroup(-2137368960)
                    CustomLoading(Modifier.requiredSize(40.dp), true, composer, 54, 0)
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }

                is UiState.Success -> {
                    composer.startReplaceableGroup(57126963)
                    var modifierPadding = Modifier.fillMaxSize(1.0f).padding(top = 32.dp)
                    LazyColumn(
                        modifierPadding,
                        listState,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        ChatScreenChatScreenClosure1x2x2x1x3(swipeState, chatsState),
                        composer,
                        6,
                        252
                    )
                    var modifierPadding_2 = Modifier.padding(8.dp)
                    var stringValue = chatsState.value.newMessage!!
                    var iGreyLightest_0d7_KjU = composer.consume(LocalColors).getIGreyLightest_0d7_KjU()
                    var iGreyLight_0d7_KjU = composer.consume(LocalColors).getIGreyLight_0d7_KjU()
                    var keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done)
                    var keyboardActions = KeyboardActions(
                        null,
                        null,
                        null,
                        null,
                        null,
                        ChatScreenChatScreenClosure1x2x2x1x4(viewModel)
                    )
                    TextInput_Y4sawow(
                        stringValue,
                        ChatScreenChatScreenClosure1x2x2x1x5(viewModel),
                        modifierPadding_2,
                        null,
                        false,
                        false,
                        null,
                        null,
                        composableLambda(
                            composer,
                            -819889597,
                            true,
                            ChatScreenChatScreenClosure1x2x2x1x6(chatsState, viewModel)
                        ) as (Composer, Int) -> Unit,
                        null,
                        false,
                        keyboardOptions,
                        keyboardActions,
                        false,
                        0,
                        0L,
                        0L,
                        0,
                        0.0f,
                        0.0f,
                        iGreyLightest_0d7_KjU,
                        29,
                        iGreyLight_0d7_KjU,
                        0,
                        null,
                        null,
                        null,
                        composer,
                        100663680,
                        0,
                        48,
                        126871288
                    )
                    composer.endReplaceableGroup()
                }

                else -> {
                    composer.startReplaceableGroup(57129978)
                    composer.endReplaceableGroup()
                }
            }
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
