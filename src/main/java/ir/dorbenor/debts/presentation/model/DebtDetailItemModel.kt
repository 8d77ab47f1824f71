package ir.dorbenor.debts.presentation.model

/**
 * A single display-ready debt line item consumed by the debt detail UI.
 *
 * @property id Unique identifier for this item.
 * @property title Primary display title.
 * @property description Description text shown under the title.
 * @property price the amount attributed to this item.
 * @property extraDetails key/value details to show on the item card.
 * @property isChecked whether the user has selected this item.
 * @property isExpanded whether the item has been expanded in the UI to show more details.
 * @property secondDescription optional second description under [description].
 * @property hasImage whether the item has an image to show.
 * @property isDoublable whether this item is eligible for doubling.
 * @property doubleDays number of days associated with [isDoublable], if any.
 * @property policePenaltyInquiryId id of the police penalty inquiry for this item if any.
 * @property serialId serial id of the debt if any.
 * @property isPayable whether the item can be paid.
 * @property isSelectable whether the item can be selected by the user.
 * @property alertMessages list of alert messages for the item.
 * @property onShowPenaltyImagePressed a function to show the penalty image for the item.
 */
data class DebtDetailItemModel(
    val id: String,
    val title: String,
    val description: String,
    val price: Int,
    val extraDetails: Map<String, String>,
    val isChecked: Boolean,
    val isExpanded: Boolean,
    val secondDescription: String?,
    val hasImage: Boolean?,
    val isDoublable: Boolean?,
    val doubleDays: Int?,
    val policePenaltyInquiryId: String?,
    val serialId: String?,
    val isPayable: Boolean?,
    val isSelectable: Boolean?,
    val alertMessages: List<DebtItemAlertModel>,
    val onShowPenaltyImagePressed: suspend (String?, String?) -> Unit
)
