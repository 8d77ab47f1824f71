/*
 * Lists four route kinds; the trailing comma after Sheet adds no constant.
 */
package ir.dorbenor.core.domain.entity.car

enum class CarMainMenuRouteType { Fragment, Activity, WebView,Sheet,}
