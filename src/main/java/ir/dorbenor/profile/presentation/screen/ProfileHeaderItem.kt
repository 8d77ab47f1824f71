package ir.dorbenor.profile.presentation.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Written from ProfileScreenProfileScreenClosure3x2's calls (missing from the first commit): the list's head, the
// edit-profile icon (ComposableSingletonsProfileScreenKtClosure2), and its foot, room for the button (Closure5's 72dp).
@Composable
fun ProfileHeaderItem() {
    Box(modifier = Modifier.fillMaxWidth().padding(top = 16.dp), contentAlignment = Alignment.Center) {
        ComposableSingletonsProfileScreenKtClosure2()
    }
}

@Composable
fun ProfileSpacer() {
    Spacer(modifier = Modifier.height(72.dp))
}
