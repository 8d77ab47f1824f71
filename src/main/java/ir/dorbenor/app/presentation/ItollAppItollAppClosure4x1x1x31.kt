/*
 * Renders the transaction detail screen and pulls the integer transaction id from the entry's
 * arguments.
 */
package ir.dorbenor.app.presentation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.dorbenor.transactions.presentation.transactionDetail.TransactionDetailScreen

public class ItollAppItollAppClosure4x1x1x31(
  private val navController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
  @Composable
  override fun invoke(
    it: NavBackStackEntry,
  ) {
    // The non-null assertion throws when the entry has no bundle. Inside a bundle, a missing
    // transactionId key reads as 0 from getInt.
    val arguments: Bundle = it.arguments!!
    TransactionDetailScreen(
      navController = navController,
      transactionId = arguments.getInt("transactionId"),
    )
  }
}
