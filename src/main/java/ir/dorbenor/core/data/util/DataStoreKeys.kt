package ir.dorbenor.core.data.util

object DataStoreKeys {
    const val AUTH_TOKEN = "auth_token"
    const val REFRESH_TOKEN = "refresh_token"
    const val CURRENT_CAR_ID = "current_car_id"
    const val FCM_TOKEN = "fcm_token"
    const val FIRST_SUCCESS_PAYMENT = "first_success_payment"
    const val AUTOLOGIN_ACTIVATE_DIRECT_DEBIT_KEY = "autologin-activate-direct-debit-key"
    const val AUTOLOGIN_ACTIVATE_DIRECT_DEBIT_PAYMENT_KEY =
        "autologin-activate-direct-debit-payment-key"
    const val AUTOLOGIN_ACTIVATE_DIRECT_DEBIT_TIME_PEYMENT_KEY =
        "autologin-activate-direct-debit-time-payment-key"
    const val AUTOLOGIN_ACTIVATE_DIRECT_DEBIT_TIME_KEY = "autologin-activate-direct-debit-time-key"
    const val AUTOLOGIN_EDIT_DIRECT_DEBIT_KEY = "autologin-edit-direct-debit-key"
    const val AUTOLOGIN_EDIT_DIRECT_DEBIT_TIME_KEY =
        "autologin-edit-direct-debit-time-key"


    const val LAST_TIME_USER_HAS_SEEN_ENABLE_AUTO_PAY_DIALOG =
        "last_time_user_has_seen_enable_auto_pay_dialog"

    const val IS_FIRST_LAUNCH = "first_launch"

    const val LATEST_DRAWER_ITEMS = "latest-drawer-items"
    const val HEADER_IMAGE_URL = "header_image_url"

}
