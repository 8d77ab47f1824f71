package ir.dorbenor.app.presentation

import android.content.Intent
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink

class NavGraphBuilderContent(
    val onBack: () -> Unit,
    val onNavigateToScreen: (String?) -> Unit,
    val onLaunchBrowser: (String?) -> Unit,
    val onNavigateToScreenWithPopUp: (String?, String?) -> Unit,
    val onNavigateToWebView: (String?, String?) -> Unit,
    val navController: NavHostController,
    val goToStoreAfterPaymentPressed: () -> Unit,
    // Compose change flags of the enclosing composable
    val dirty: Int,
    val popBackStack: (String?, Boolean) -> Unit,
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(NavHost: NavGraphBuilder) {

        NavHost.composable(route = "Splash") {
            SplashScreenRoute(
                onNavigateToScreen = { id -> onNavigateToScreen(id) },
                onLaunchBrowser = { id -> onLaunchBrowser(id) },
            )
        }
        NavHost.composable(route = "WalkThrough") { WalkThroughScreenRoute(navController) }
        /** SIGN IN **/
        NavHost.composable(route = "Signup") { SignupScreenRoute(navController) }
        NavHost.composable(
            route = "Authentication/{phoneNumber}",
            arguments = listOf(navArgument("phoneNumber") { type = NavType.StringType })
        ) {
            AuthenticationScreenRoute(navController)
        }

        NavHost.composable(
            route = "Home?paymentResult={paymentResult}&introductionFriends={introductionFriends}", deepLinks = listOf(
                navDeepLink { uriPattern = HomeDeepLink1 },
                navDeepLink { uriPattern = HomeDeepLink2 },
                navDeepLink { uriPattern = HomeDeepLink3 },
            )
        ) {
            HomeScreenRoute(
                onNavigateToScreen = { id: String -> onNavigateToScreen(id) },
                onNavigateToWebView = { title: String, url: String ->
                    onNavigateToWebView(
                        title,
                        url
                    )
                },
                onLaunchBrowser = { id: String -> onLaunchBrowser(id) },
                onInitiatePaymentProcess = { goToStoreAfterPaymentPressed() }
            )
        }

        NavHost.composable(
            route = "WebView/{url}?title={title}",
            arguments = listOf(
                navArgument("url") { type = NavType.StringType },
                navArgument("title") {
                    type = NavType.StringType
                    nullable = true
                },
            ),
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = WebViewDeepLink1
                    action = Intent.ACTION_VIEW
                },
                navDeepLink {
                    uriPattern = WebViewDeepLink2
                    action = Intent.ACTION_VIEW
                },
            )
        ) {
            WebViewScreenRoute(navController, onPopBackStack = { route, inclusive ->
                popBackStack(route, inclusive)
            })
        }
        NavHost.composable(route = "CitySelection") { CitySelectionRoute(navController) }

        NavHost.composable(
            route = "TicketingChatScreen/{chatId}/{chatTitle}",
            arguments = listOf(
                navArgument("chatId") { type = NavType.StringType },
                navArgument("chatTitle") { type = NavType.StringType },
            )
        ) { TicketingChatScreenRoute(navController) }

        NavHost.composable(route = "TicketList") { TicketListScreenRoute(navController) }
        NavHost.composable(route = "Profile", deepLinks = listOf(
            navDeepLink {
                uriPattern = ProfileDeepLink
            }
        )) { ProfileScreenRoute(navController) }
        NavHost.composable(
            route = "Debts?filterTypes={filterTypes}&carId={carId}&secret={secret}",
            arguments = listOf(
                navArgument("filterTypes") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("carId") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("secret") {
                    type = NavType.StringType
                    nullable = true
                },
            ),
            deepLinks = listOf(navDeepLink { uriPattern = DebtsDeepLink })
        ) {
            DebtsScreenRoute(
                navController,
                onNavigateToWebView = { title, url -> onNavigateToWebView(title, url) },
                onNavigateToScreen = onNavigateToScreen,
                onBackPressCallback = onBack
            )
        }
        NavHost.composable(route = "clearance") { ClearanceScreenRoute(navController) }
        NavHost.composable(route = "Notifications") { NotificationScreenRoute(navController) }
        NavHost.composable(route = "Transactions") { TransactionsScreenRoute(navController) }
        NavHost.composable(
            route = "TransactionDetail/{transactionId}",
            arguments = listOf(navArgument("transactionId") { type = NavType.StringType })
        ) { TransactionDetailScreenRoute(navController) }

        NavHost.composable(
            route = "PolicePenalty",
        ) {
            PolicePenaltyScreenRoute(navController)
        }
        NavHost.composable(
            route = "ServiceScreen",
            deepLinks = listOf(navDeepLink { uriPattern = ServiceScreenDeepLink })
        ) {
            ServiceScreenRoute(navController)
        }
        NavHost.composable(
            route = "AddUpdateServiceScreen?id={id}",
            arguments = listOf(navArgument("id") {
                type = NavType.StringType
                nullable = true
            }),
            deepLinks = listOf(navDeepLink { uriPattern = AddUpdateServiceScreenPattern })
        ) {
            AddUpdateServiceScreenRoute(navController)
        }

        NavHost.composable(
            route = "ServiceDetailScreen?id={id}",
            arguments = listOf(navArgument("id") {
                type = NavType.StringType
                nullable = true
            })
        ) {
            ServiceDetailScreenRoute(navController)
        }

        // region Invoice Module

        NavHost.composable(
            route = "Invoice/{sourceType}/{invoiceRequiredData}",
            arguments = listOf(
                navArgument("sourceType") { type = NavType.StringType },
                navArgument("invoiceRequiredData") { type = NavType.StringType },
            )
        ) {
            InvoiceRouteComposable(
                onBack = onBack,
                onNavigateToScreen = onNavigateToScreen,
                onLaunchBrowser = onLaunchBrowser,
                onNavigateToScreenWithPopUp = onNavigateToScreenWithPopUp
            )
        }

        NavHost.composable(
            route = "PaymentType/{success}/{invoiceId}/{amount}/{buttonText}/{sourceType}/{gateway}/{callback}",
            arguments = listOf(
                navArgument("success") { type = NavType.StringType },
                navArgument("invoiceId") { type = NavType.StringType },
                navArgument("amount") { type = NavType.StringType },
                navArgument("buttonText") { type = NavType.StringType },
                navArgument("sourceType") { type = NavType.StringType },
                navArgument("gateway") { type = NavType.StringType },
                navArgument("callback") { type = NavType.StringType },
            ),
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = PaymentTypeDeepLink
                    action = Intent.ACTION_VIEW
                }
            )
        ) {
            PaymentTypeRouteComposable(
                onBack = onBack,
                onNavigateToScreen = onNavigateToScreen,
                onNavigateToScreenWithPopUp = onNavigateToScreenWithPopUp,
                onNavigateToWebView = onNavigateToWebView,
                onLaunchBrowser = onLaunchBrowser,
            )
        }
        // endregion

        // region Car Service Module
        NavHost.composable("CarServiceHomeScreen") {
            CarServiceHomeScreen(navController)
        }
        NavHost.composable("FuelTrackerListScreen") {
            FuelTrackerScreen(navController)
        }

    }
}
