package ir.dorbenor.home.domain.entity

// The items' shape is not read by the app: only their count decides whether the bottom bar shows
data class BottomNavItemsResponse(
    val data: List<Any>
)
