package ir.dorbenor.app.presentation

/**
 * The type of an in-app alert. [AlertModel.type] holds it as an Int, as the compiled app did (R8 unboxed
 * this enum; `AlertType$EnumUnboxingLocalUtility`: 1 Warning, 2 Error, 3 Success, 4 Message).
 */
enum class AlertType {
    WARNING,
    ERROR,
    SUCCESS,
    MESSAGE;

    companion object {
        fun of(type: Int): AlertType = entries[type - 1]
    }
}
