/*
 * Composable navigation destination that reads an integer chatId and a string chatTitle from the
 * back stack entry's arguments and shows the chat screen with them.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.dorbenor.ticketing.presentation.chat.screen.ChatScreen

class ChatRoute(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry
    ) { 
        val chatId = backStackEntry.arguments?.getInt("chatId")
        val chatTitle = backStackEntry.arguments?.getString("chatTitle")
        // If either argument is missing, nothing is composed for this entry.
        if (chatId != null && chatTitle != null){
            ChatScreen(
                navController = navController,
                chatId = chatId,
                chatTitle = chatTitle
            )
        }
    }
}
