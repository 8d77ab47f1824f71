/*
 * Registers the app's navigation destinations on a NavGraphBuilder, with one composable call per
 * route string. Each destination body builds its screen from a factory and invokes the result at
 * once with the current NavBackStackEntry, passing navController, the constructor's callbacks, or
 * both. Routes with {name} placeholders declare their arguments through navArgument, and several
 * also list deep links so that an external URI opens the same destination. Callers must navigate
 * with route strings that match these patterns.
 */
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
    val onNavigateToScreen: (String) -> Unit,
    val onLaunchBrowser: (String) -> Unit,
    val onNavigateToScreenWithPopUp: (String, String) -> Unit,
    val onNavigateToWebView: (String, String?) -> Unit,
    val navController: NavHostController,
    val goToStoreAfterPaymentPressed: () -> Unit,
    val popBackStack: (String, Boolean) -> Unit,
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(NavHost: NavGraphBuilder) {

        // Splash forwards only two callbacks, each re-wrapped in a lambda that calls the stored
        // function.
        NavHost.composable(route = "Splash") {
            SplashScreenRoute(
                onNavigateToScreen = { id -> onNavigateToScreen(id) },
                onLaunchBrowser = { id -> onLaunchBrowser(id) },
            )(it)
        }
        NavHost.composable(route = "WalkThrough") { WalkThroughRoute(navController)(it) }
        /** SIGN IN **/
        NavHost.composable(route = "Signup") { ItollAppItollAppClosure4x1x1x3(navController)(it) }
        // phoneNumber is a path segment, so it must be supplied, e.g. Authentication/123; its type
        // and options come from ItollAppItollAppClosure4x1x1x4.
        NavHost.composable(
            route = "Authentication/{phoneNumber}",
            arguments = listOf(navArgument("phoneNumber", ItollAppItollAppClosure4x1x1x4))
        ) {
            ItollAppItollAppClosure4x1x1x5(navController)(it)
        }

        // Three deep-link patterns, each configured by its closure on the builder, lead to this
        // one Home destination alongside the two query values.
        NavHost.composable(
            route = "Home?paymentResult={paymentResult}&introductionFriends={introductionFriends}", deepLinks = listOf(
                navDeepLink { ItollAppItollAppClosure4x1x1x6(this) },
                navDeepLink { ItollAppItollAppClosure4x1x1x7(this) },
                navDeepLink { ItollAppItollAppClosure4x1x1x8(this) },
            )
        ) {
            // Home receives navController together with four callbacks, each forwarded through a
            // lambda.
            ItollAppItollAppClosure4x1x1x9(
                navController = navController,
                onNavigateToScreen = { id: String -> onNavigateToScreen(id) },
                onNavigateToWebView = { title: String, url: String ->
                    onNavigateToWebView(
                        title,
                        url
                    )
                },
                onLaunchBrowser = { id: String -> onLaunchBrowser(id) },
                goToStoreAfterPaymentPressed = { goToStoreAfterPaymentPressed() }
            )(it)
        }
        // title is nullable, so WebView/abc matches without ?title= and the screen reads null for
        // it; url is a path segment, so a full address containing / must be URI-encoded before
        // navigating.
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
                    DorbenorUrlDeepLink(this)
                    // Limiting the action to ACTION_VIEW means that intents with any other action
                    // skip this deep link.
                    action = Intent.ACTION_VIEW
                },
                navDeepLink {
                    DorbenorUrlTitleDeepLink(this)
                    action = Intent.ACTION_VIEW
                },
            )
        ) {
            // The screen gets popBackStack so it can pop back to a named route, removing that
            // route too when inclusive is true.
            WebViewRoute(navController, popBackStack = { route, inclusive ->
                popBackStack(route, inclusive)
            })(it)
        }
        NavHost.composable(route = "CitySelection") { CitySelectionRoute(navController)(it) }

        // Both segments are required; because chatId is an IntType, TicketingChatScreen/abc/Help
        // does not match while TicketingChatScreen/7/Help does.
        NavHost.composable(
            route = "TicketingChatScreen/{chatId}/{chatTitle}",
            arguments = listOf(
                // an Int, as ChatRoute and ChatViewModel read it (the first commit declared a String)
                navArgument("chatId") { type = NavType.IntType },
                navArgument("chatTitle") { type = NavType.StringType },
            )
        ) { ChatRoute(navController)(it) }

        NavHost.composable(route = "TicketList") { TicketListRoute(navController)(it) }
        // Besides in-app navigation, Profile opens from the deep link that ProfileDeepLink sets
        // up.
        NavHost.composable(route = "Profile", deepLinks = listOf(
            navDeepLink { ProfileDeepLink(this) }
        )) { ProfileRoute(navController)(it) }
        // The three values are query parameters, so a caller can set only some of them, e.g.
        // Debts?carId=5; how missing ones resolve is set by the three closures.
        NavHost.composable(
            route = "Debts?filterTypes={filterTypes}&carId={carId}&secret={secret}",
            arguments = listOf(
                navArgument("filterTypes", ItollAppItollAppClosure4x1x1x22),
                navArgument("carId", ItollAppItollAppClosure4x1x1x23),
                navArgument("secret", ItollAppItollAppClosure4x1x1x24),
            ),
            deepLinks = listOf(navDeepLink { ItollAppItollAppClosure4x1x1x25(this) })
        ) {
            // onNavigateToScreen and onBack pass straight through; only the web-view callback is
            // wrapped.
            ItollAppItollAppClosure4x1x1x26(
                navController,
                onNavigateToWebView = { title, url -> onNavigateToWebView(title, url) },
                onNavigateToScreen = onNavigateToScreen,
                onBack = onBack
            )(it)
        }

        NavHost.composable(route = "clearance") { ItollAppItollAppClosure4x1x1x27(navController)(it) }
        NavHost.composable(route = "Notifications") { ItollAppItollAppClosure4x1x1x28(navController)(it) }
        NavHost.composable(route = "Transactions") { ItollAppItollAppClosure4x1x1x29(navController)(it) }
        // transactionId is a path segment, so TransactionDetail/42 hands 42 to the screen under
        // that name.
        NavHost.composable(
            route = "TransactionDetail/{transactionId}",
            arguments = listOf(navArgument("transactionId", ItollAppItollAppClosure4x1x1x30))
        ) { ItollAppItollAppClosure4x1x1x31(navController)(it) }

        NavHost.composable(
            route = "PolicePenalty",
        ) {
            ItollAppItollAppClosure4x1x1x32(navController)(it)
        }

        // ServiceScreen has no arguments but can be reached through the closure-configured deep
        // link as well as by route.
        NavHost.composable(
            route = "ServiceScreen",
            deepLinks = listOf(navDeepLink { ItollAppItollAppClosure4x1x1x33(this) })
        ) {
            ItollAppItollAppClosure4x1x1x34(navController)(it)
        }

        // id arrives as a query value, e.g. AddUpdateServiceScreen?id=7; the same destination also
        // answers one deep link.
        NavHost.composable(
            route = "AddUpdateServiceScreen?id={id}",
            arguments = listOf(navArgument("id", ItollAppItollAppClosure4x1x1x35)),
            deepLinks = listOf(navDeepLink { ItollAppItollAppClosure4x1x1x36(this) })
        ) {
            ItollAppItollAppClosure4x1x1x37(navController)(it)
        }

        NavHost.composable(
            route = "ServiceDetailScreen?id={id}",
            arguments = listOf(navArgument("id", ItollAppItollAppClosure4x1x1x38))
        ) {
            ItollAppItollAppClosure4x1x1x39(navController)(it)
        }

        // invoiceRequiredData travels inside the route path, so any / or ? in it must be
        // URI-encoded by the caller or the route will not match.
        NavHost.composable(
            route = "Invoice/{sourceType}/{invoiceRequiredData}",
            arguments = listOf(
                navArgument("sourceType", DorbenorAppAttachInvoiceScreenClosure),
                navArgument("invoiceRequiredData", DorbenorAppAttachInvoiceScreenClosure2),
            )
        ) {
            // This screen gets no navController; all its moves, including navigate-with-pop-up, go
            // through the constructor's callbacks.
            DorbenorAppAttachInvoiceScreenClosure3(
                onBack = onBack,
                onNavigateToScreen = onNavigateToScreen,
                onLaunchBrowser = onLaunchBrowser,
                onNavigateToScreenWithPopUp = onNavigateToScreenWithPopUp
            )(it)
        }

        // All seven segments are required and positional, so callers must build the path in this
        // exact order; an ACTION_VIEW deep link can also fill them from an external URI.
        NavHost.composable(
            route = "PaymentType/{success}/{invoiceId}/{amount}/{buttonText}/{sourceType}/{gateway}/{callback}",
            arguments = listOf(
                navArgument("success", DorbenorAppAttachPaymentTypeScreenClosure),
                navArgument("invoiceId", DorbenorAppAttachPaymentTypeScreenClosure2),
                navArgument("amount", DorbenorAppAttachPaymentTypeScreenClosure3),
                navArgument("buttonText", DorbenorAppAttachPaymentTypeScreenClosure4),
                navArgument("sourceType", DorbenorAppAttachPaymentTypeScreenClosure5),
                navArgument("gateway", DorbenorAppAttachPaymentTypeScreenClosure6),
                navArgument("callback", DorbenorAppAttachPaymentTypeScreenClosure7),
            ),
            deepLinks = listOf(
                navDeepLink {
                    DorbenorAppAttachPaymentTypeScreenClosure8(this)
                    action = Intent.ACTION_VIEW
                }
            )
        ) {
            // Like Invoice, this screen navigates only through the passed callbacks.
            DorbenorAppAttachPaymentTypeScreenClosure9(
                onBack = onBack,
                onNavigateToScreen = onNavigateToScreen,
                onNavigateToScreenWithPopUp = onNavigateToScreenWithPopUp,
                onNavigateToWebView = { url: String, title: String -> onNavigateToWebView(url, title) },
                onLaunchBrowser = onLaunchBrowser,
            )(it)
        }

        // region Car Service Module
        NavHost.composable("CarServiceHomeScreen") {
            // The car service screens take no arguments and only need navController.
            ItollAppItollAppClosure4x1x1x40(navController)(it)
        }
        NavHost.composable("FuelTrackerListScreen") {
            ItollAppItollAppClosure4x1x1x41(navController)(it)
        }
    }
}
