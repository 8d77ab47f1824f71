/*
 * Keeps the home drawer's menu items in memory as a hot StateFlow, built from JSON text. One
 * coroutine launched at construction first parses and publishes an embedded default item list,
 * then follows the JSON text that DataStoreManager exposes, replacing the published value with
 * each successful non-null entry. Writes go the other way: storeLatestDrawerItems serializes a
 * DrawerItemsResponse with the same Moshi adapter and hands the string to DataStoreManager.
 * Readers only ever see the flow, which starts at null and afterwards holds DataResult.Success
 * values.
 */
package ir.dorbenor.home.data.datasource.home.local

import com.squareup.moshi.Moshi
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.domain.entity.DrawerItemsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The injected CoroutineScope owns the observing coroutine, so the drawer stays updated for as
 * long as that scope is active.
 */
class HomeLocalDataSourceImpl @Inject constructor(private val dataStoreManager: DataStoreManager,
                              private val moshi: Moshi,
                              private val coroutineScope: CoroutineScope
) : HomeLocalDataSource {
    
    /**
     * Starts at null, so a collector that subscribes before the init coroutine has run sees null
     * rather than a list; every later value is a Success.
     */
    private val _drawerItemsFlow = MutableStateFlow<DataResult<DrawerItemsResponse>?>(null)
    /**
     * Exposed as a read-only StateFlow, so only emitOnDrawerItemsFlow can change what readers get.
     */
    override val drawerItemsFlow: StateFlow<DataResult<DrawerItemsResponse>?> = _drawerItemsFlow
    
    init {
        // Start with the built-in default drawer items, then follow the stored ones
        coroutineScope.launch {
            // This default is published before the stored text is read, so the drawer has items
            // even when nothing has been stored yet or the stored value is an error.
            emitOnDrawerItemsFlow(
                """
                  {
                    "data":[
                      {
                        "name":"introduction-to-friends",
                        "title":"معرفی به دوستان",
                        "target_type":"Sheet",
                        "target_name":"IntroductionToFriends",
                        "toast_text":null,
                        "description":null,
                        "description_extension":null,
                        "has_badge":false,
                        "badge_text":null,
                        "icon":{
                          "mime":"image\/png",
                          "url":"https:\/\/app.vendor.example\/img\/app_icons\/menu\/invite_friend.png"
                        },
                        "attribution_tracker":{
                          "event_name":"Menu Clicked",
                          "event_data":{
                            "License":null,
                            "Menu Title":"معرفی به دوستان",
                            "Target":"IntroductionToFriends"
                          }
                        }
                      },
                      {
                        "name":"ticket-list",
                        "title":"پشتیبانی",
                        "target_type":"Page",
                        "target_name":"TicketList",
                        "toast_text":null,
                        "description":null,
                        "description_extension":null,
                        "has_badge":false,
                        "badge_text":null,
                        "icon":{
                          "mime":"image\/png",
                          "url":"https:\/\/app.vendor.example\/img\/app_icons\/menu\/support.png"
                        },
                        "attribution_tracker":{
                          "event_name":"Menu Clicked",
                          "event_data":{
                            "License":null,
                            "Menu Title":"پشتیبانی",
                            "Target":"TicketList"
                          }
                        }
                      },
                      {
                        "name":"profile",
                        "title":"اطلاعات کاربری",
                        "target_type":"Page",
                        "target_name":"Profile",
                        "toast_text":null,
                        "description":null,
                        "description_extension":null,
                        "has_badge":false,
                        "badge_text":null,
                        "icon":{
                          "mime":"image\/png",
                          "url":"https:\/\/app.vendor.example\/img\/app_icons\/menu\/profile.png"
                        },
                        "attribution_tracker":{
                          "event_name":"Menu Clicked",
                          "event_data":{
                            "License":null,
                            "Menu Title":"اطلاعات کاربری",
                            "Target":"Profile"
                          }
                        }
                      },
                      {
                        "name":"contact-us",
                        "title":"تماس با ما",
                        "target_type":"Sheet",
                        "target_name":"ContactUs",
                        "toast_text":null,
                        "description":null,
                        "description_extension":null,
                        "has_badge":false,
                        "badge_text":null,
                        "icon":{
                          "mime":"image\/png",
                          "url":"https:\/\/app.vendor.example\/img\/app_icons\/menu\/dorbenor.png"
                        },
                        "attribution_tracker":{
                          "event_name":"Menu Clicked",
                          "event_data":{
                            "License":null,
                            "Menu Title":"تماس با ما",
                            "Target":"ContactUs"
                          }
                        }
                      },
                      {
                        "name":"about-us",
                        "title":"درباره ما",
                        "target_type":"Sheet",
                        "target_name":"AboutUs",
                        "toast_text":null,
                        "description":null,
                        "description_extension":null,
                        "has_badge":false,
                        "badge_text":null,
                        "icon":{
                          "mime":"image\/png",
                          "url":"https:\/\/app.vendor.example\/img\/app_icons\/menu\/dorbenor.png"
                        },
                        "attribution_tracker":{
                          "event_name":"Menu Clicked",
                          "event_data":{
                            "License":null,
                            "Menu Title":"درباره ما",
                            "Target":"AboutUs"
                          }
                        }
                      },
                      {
                        "name":"log-out",
                        "title":"خروج",
                        "target_type":"Sheet",
                        "target_name":"Logout",
                        "toast_text":null,
                        "description":null,
                        "description_extension":null,
                        "has_badge":false,
                        "badge_text":null,
                        "icon":{
                          "mime":"image\/png",
                          "url":"https:\/\/app.vendor.example\/img\/app_icons\/menu\/logout.png"
                        },
                        "attribution_tracker":{
                          "event_name":"Menu Clicked",
                          "event_data":{
                            "License":null,
                            "Menu Title":"خروج",
                            "Target":"Logout"
                          }
                        }
                      }
                    ]
                  }
                    """.trimIndent()
            )
            // Only runs after the default has been emitted, because launch runs the two calls one
            // after the other in the same coroutine.
            observeLatestDrawerItems()
        }
    }
    
    /**
     * Suspends for as long as latestDrawerItems keeps emitting, so this call does not return while
     * observation continues.
     */
    private suspend fun observeLatestDrawerItems(): StateFlow<DataResult<DrawerItemsResponse>?> {
        // collectLatest cancels the handling of an older stored value once a newer one arrives, so
        // only the most recent stored text is worked on.
        dataStoreManager.latestDrawerItems.collectLatest {
            // Both branches of DataResult are covered here, and neither of them throws.
            when (it) {
                is DataResult.Success -> {
                    // A Success carrying null is skipped, so the flow keeps whatever it last held,
                    // either the default or an earlier stored list.
                    if (it.value != null) emitOnDrawerItemsFlow(it.value)
                }
                
                is DataResult.Error -> {}
            }
        }
        // Reached only if latestDrawerItems completes, and the init call discards this return
        // value.
        return drawerItemsFlow
    }
    
    /**
     * Parses the JSON text and publishes it, replacing the current value. Both the init default
     * and each stored entry go through this method.
     */
    suspend fun emitOnDrawerItemsFlow(result: String) {
        // fromJson returns a nullable value, so JSON whose top-level value is null makes this cast
        // throw. Malformed JSON makes Moshi throw instead. Either exception leaves the launched
        // coroutine, which ends the observation that follows it.
        val drawerItems = moshi.adapter(DrawerItemsResponse::class.java).fromJson(result) as DrawerItemsResponse
        // MutableStateFlow keeps only the latest value, so a slow collector may miss intermediate
        // lists but always ends up seeing the newest one.
        _drawerItemsFlow.emit(DataResult.Success(drawerItems))
    }
    
    /**
     * Writes only to DataStoreManager and never emits on drawerItemsFlow directly, so any visible
     * update has to come back through latestDrawerItems.
     */
    override suspend fun storeLatestDrawerItems(drawerItems: DrawerItemsResponse) {
        val stringDrawerItems = moshi.adapter(DrawerItemsResponse::class.java)
            .toJson(drawerItems)
        
        // Stored as the adapter's JSON output, the same shape that emitOnDrawerItemsFlow parses,
        // so a stored value can be read back by the same adapter.
        dataStoreManager.storeLatestDrawerItems(stringDrawerItems)
    }
    
}
