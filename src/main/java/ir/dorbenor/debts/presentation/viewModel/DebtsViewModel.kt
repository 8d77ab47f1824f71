/*
 * Holds the debts screen state in one MutableStateFlow and answers user actions by building new
 * immutable copies of it. On creation it reads an optional deep-linked car id, logs a view, then
 * collects the repository's cars info for the rest of the scope, fetching cars first when the
 * cached pair is incomplete. Checkbox handlers rebuild the per-type rows (debtsMap), the selected
 * invoice ids (invoicesMap) and the detail sheet summary together from the current value, so the
 * three stay in step. Each new state is computed synchronously from _uiState.value and then handed
 * to a launched coroutine.
 */
package ir.dorbenor.debts.presentation.viewModel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.entity.car.CarDebt
import ir.dorbenor.core.domain.repository.AppRepository
import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.core.presentation.util.MoshiConvertor
import ir.dorbenor.core.presentation.util.toList
import ir.dorbenor.debts.data.dataSource.remote.DebtError
import ir.dorbenor.debts.domain.entity.debtResponse.DebtTableColumn
import ir.dorbenor.debts.domain.entity.debtResponse.DebtTableRow
import ir.dorbenor.debts.domain.repository.DebtsRepository
import ir.dorbenor.debts.presentation.model.CarInfoConfirmationOrUpdatingData
import ir.dorbenor.debts.presentation.model.DebtDetailData
import ir.dorbenor.debts.presentation.model.DebtDetailItemModel
import ir.dorbenor.debts.presentation.model.DebtState
import ir.dorbenor.debts.presentation.model.DebtsUiState
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus
import ir.dorbenor.debts.presentation.widget.debt.CarInformationSheetResultMode
import ir.dorbenor.service.analytics.AnalyticsServiceWrapper
import kotlin.reflect.full.memberProperties
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class DebtsViewModel @Inject constructor(
  val debtsRepository: DebtsRepository,
  val carRepository: CarRepository,
  val appRepository: AppRepository,
  mapper: DataResultMapper,
  val showAlertUseCase: ShowAlertUseCase,
  val savedStateHandle: SavedStateHandle,
  val analyticsService: AnalyticsServiceWrapper,
  val moshiConvertor: MoshiConvertor,
  val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
  /**
   * The one writable source of screen state; every handler reads its current value, copies it and
   * emits the copy.
   */
  val _uiState = MutableStateFlow(DebtsUiState())

  /**
   * The upstream stays active for 5 seconds after the last subscriber leaves, and a fresh
   * DebtsUiState is shown until the first value arrives.
   */
  val uiState: StateFlow<DebtsUiState> = DebtsViewModelSpecialInlinedMapClosure(_uiState, this).stateIn(
    viewModelScope,
    SharingStarted.WhileSubscribed(5000),
    DebtsUiState()
  )

  init {
    // Runs in viewModelScope, so it is cancelled with the ViewModel; because collectCarsData never
    // returns, this coroutine lasts as long as the scope.
    viewModelScope.launch { initialSetup() }
  }

  internal suspend fun initialSetup() {
    // toInt throws if the saved carId is not numeric.
    getDeepLinkedCarId()?.let { carId ->
      storeCurrentCarId(carId.toInt())
    }

    // Collecting the cars never completes, so the view is logged beforehand
    logDebtsView()
    collectCarsData()
  }

  internal fun storeCurrentCarId(carId: Int) {
    viewModelScope.launch(block = DebtsViewModelStoreCurrentCarIdClosure(this, carId))
  }

  private fun fetchCars() {
    viewModelScope.launch(block = DebtsViewModelFetchCarsClosure(this))
  }

  private suspend fun collectCarsData() {
    // A fetch starts only when either half of the cached pair is null; otherwise the cached cars
    // are reused.
    if (carRepository.carsInfoFlow.value.first == null || carRepository.carsInfoFlow.value.second == null) {
      fetchCars()
    }

    // The null initial value of stateIn is dropped by filterNotNull, and collectLatest cancels
    // handling of an older value when a newer one arrives.
    val carsInfo = carRepository.carsInfoFlow
      .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    carsInfo.filterNotNull()
      .collectLatest(DebtsViewModelCollectCarsDataClosure2(this))
  }

  private fun logDebtsView() {
    viewModelScope.launch(ioDispatcher, block = DebtsViewModelLogDebtsViewClosure(this))
  }

  internal suspend fun setSwipeToRefreshVisible(isVisible: Boolean) {
    // Only isRefreshing changes; every other field keeps its current value.
    _uiState.emit(_uiState.value.copy(isRefreshing = isVisible))
  }

  /**
   * Null when the navigation arguments carry no "filterTypes" entry; otherwise the string goes
   * through the core toList extension.
   */
  internal fun getFilterTypes() = savedStateHandle.get<String>("filterTypes")?.toList()

  /**
   * Nothing happens, and no alert shows, unless both ids are non-null; results that are neither
   * Success nor Error are ignored.
   */
  internal suspend fun fetchPenaltyImage(requestId: String?, sourceCode: String?) {
    requestId?.let {
      sourceCode?.let {

        val result = debtsRepository.fetchPenaltyImage(
          requestId = requestId,
          sourceCode = sourceCode
        )
        if (result is DataResult.Success) {
          // The image arrives as base64 text and is decoded to raw bytes before BitmapFactory
          // builds the bitmap.
          val imageByte = Base64.decode(result.value.data.image, Base64.DEFAULT)
          val bitmap = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.size)
          updatePenaltyImageDialogState(bitmap)
        } else if (result is DataResult.Error)
          showAlertUseCase.apiErrorAlert(result.errorBody)
      }
    }
  }

  private fun updatePenaltyImageDialogState(bitmap: Bitmap) {
    // Positional copy arguments: the dialog becomes visible with the new bitmap, and the third
    // argument is the closure built from this ViewModel.
    val newPenaltyImageDialogState = _uiState.value.penaltyImageDialogState.copy(
      true,
      bitmap,
      DebtsViewModelUpdatePenaltyImageDialogStateNewPenaltyImageDialogStateClosure(this)
    )
    val newUiState = _uiState.value.copy(penaltyImageDialogState = newPenaltyImageDialogState)
    viewModelScope.launch(block = DebtsViewModelUpdatePenaltyImageDialogStateClosure(this, newUiState))
  }

  /**
   * Example: type "A" is Checked, its rows are id 1 priced 500 and id 2 priced 300, and
   * invoicesMap["A"] is {"1"}, so the result is 500. Unselected states, info that is not Success,
   * and rows with a null price all add 0.
   */
  fun calculateDebtPriceToPay(state: DebtState, invoicesMap: Map<String, Set<String>>): Int {
    var priceToPay = 0
    val isSelected = state.checkboxStatus == IndeterminateCheckboxStatus.Checked ||
      state.checkboxStatus == IndeterminateCheckboxStatus.Indeterminate
    val info = state.info
    if (info is UiState.Success && isSelected) {
      info.value.table.rows?.forEach { row ->
        if (invoicesMap[state.type]?.contains(row.id) == true) {
          row.price?.let { priceToPay += it.toInt() }
        }
      }
    }
    return priceToPay
  }

  /**
   * An empty list counts as Checked, because zero checked items equals zero items.
   */
  fun evaluateIndeterminateCheckboxStatus(detailList: List<DebtDetailItemModel>): IndeterminateCheckboxStatus {
    val checkedItems = detailList.filter { it.isChecked }
    val isAllChecked = checkedItems.size == detailList.size
    val isAnyChecked = checkedItems.isNotEmpty()
    return when {
      isAllChecked -> IndeterminateCheckboxStatus.Checked
      isAnyChecked -> IndeterminateCheckboxStatus.Indeterminate
      else -> IndeterminateCheckboxStatus.Unchecked
    }
  }

  /**
   * Maps each column title to the value of the row property named by the column key.
   */
  fun extractColumnKeysFromRow(columns: List<DebtTableColumn>, row: DebtTableRow): Map<String, String> {
    // associate keeps the last pair when two columns share a title.
    return columns.associate { column ->
      val key = column.key
      var value = ""
      // Each column scans every property of DebtTableRow by reflection; a key that matches no
      // property leaves the value as "".
      DebtTableRow::class.memberProperties.forEach { property ->
        if (property.name == key) {
          value = property.get(row) as String
        }
      }
      // Every column must have a title, or !! throws.
      column.title!! to value
    }
  }

  /**
   * A null isPayable counts as payable. Example: checked items priced 100, 200 and 300, where the
   * 200 one has isPayable false, give (2, 400).
   */
  fun getCountAndPriceOfSelectedDebtDetailsItems(list: List<DebtDetailItemModel>?): Pair<Int, Int> {
    if (list.isNullOrEmpty()) {
      return Pair(0, 0)
    }
    val count = list.filter { it.isChecked && (it.isPayable ?: true) }.size
    val price = list.filter { it.isChecked && (it.isPayable ?: true) }.sumOf { it.price }
    return Pair(count, price)
  }

  internal fun fetchDebts(isReloading: Boolean) {
    viewModelScope.launch(block = DebtsViewModelFetchDebtsClosure(isReloading, this))
  }

  internal fun apiErrorConverter(body: ApiErrorBody): DebtError = DebtError(body)

  internal fun formatPrice(price: Int): String = appRepository.formatPriceBasedOnCurrentCurrency(price)

  /** Ticks or unticks every payable row of a debt (the checkbox gives its next status). */
  fun onDebtItemCheckBoxPressed(debtType: String, checkboxStatus: IndeterminateCheckboxStatus) {
    // Only Checked ticks the rows; Indeterminate or Unchecked clears them.
    val newUiState = withAllRowsOf(debtType, checkboxStatus == IndeterminateCheckboxStatus.Checked)
    viewModelScope.launch(block = DebtsViewModelOnDebtItemCheckBoxPressedClosure(this, newUiState))
  }

  fun onDebtDetailSheetSelectAllPressed(debtType: String, indeterminateStatus: IndeterminateCheckboxStatus) {
    val state = withAllRowsOf(debtType, indeterminateStatus == IndeterminateCheckboxStatus.Checked)
    val list = state.debtsMap[debtType]?.detailList.orEmpty()
    // Passing null as the status makes the sheet's select-all box follow the updated rows.
    val newState = state.copy(debtDetailSheetState = updateDebtDetailSheetDataWith(null, list))
    viewModelScope.launch(block = DebtsViewModelOnDebtDetailSheetSelectAllPressedClosure(this, newState))
  }

  /** The state with every payable row of [debtType] ticked, or none, and its invoice ids to match. */
  private fun withAllRowsOf(debtType: String, isChecked: Boolean): DebtsUiState {
    // Rows are read before ticking; updateInvoicesMapWith only needs their ids and isPayable, so
    // the old list is enough.
    val list = _uiState.value.debtsMap[debtType]?.detailList.orEmpty()
    return _uiState.value.copy(
      debtsMap = updateDebtsMapWith(null, isChecked, debtType),
      invoicesMap = updateInvoicesMapWith(if (isChecked) null else emptySet(), list, debtType)
    )
  }

  /** Ticks or unticks one row of a debt in the detail sheet. */
  fun onDebtDetailItemCheckBoxPressed(debtType: String, debtDetailId: String, isChecked: Boolean) {
    val debtState = _uiState.value.debtsMap[debtType] ?: return
    // Only the row with a matching id changes; an unknown id leaves the list as it was.
    val list = debtState.detailList.map { if (it.id == debtDetailId) it.copy(isChecked = isChecked) else it }
    // A ticked row that is not payable is left out of the invoice ids.
    val invoices = list.filter { it.isChecked && (it.isPayable ?: true) }.map { it.id }.toSet()
    val newState = _uiState.value.copy(
      debtsMap = _uiState.value.debtsMap + (debtType to debtState.copy(
        detailList = list,
        checkboxStatus = evaluateIndeterminateCheckboxStatus(list)
      )),
      invoicesMap = updateInvoicesMapWith(invoices, list, debtType),
      debtDetailSheetState = updateDebtDetailSheetDataWith(null, list)
    )
    viewModelScope.launch(block = DebtsViewModelOnDebtDetailItemCheckBoxPressedClosure(this, newState))
  }

  /** Opens the details of one row (an empty id closes them). */
  fun onDebtDetailExpandMorePressed(debtType: String, debtDetailId: String) {
    val debtState = _uiState.value.debtsMap[debtType] ?: return
    // Each row is collapsed unless its id matches, so at most one row stays expanded.
    val list = debtState.detailList.map { it.copy(isExpanded = it.id == debtDetailId) }
    val newUiState = _uiState.value.copy(debtsMap = _uiState.value.debtsMap + (debtType to debtState.copy(detailList = list)))
    viewModelScope.launch(block = DebtsViewModelOnDebtDetailExpandMorePressedClosure(this, newUiState))
  }

  /** Sends the car's VIN and national code (PUT cars/{id}); the cars then reload, and with them the debts. */
  suspend fun onConfirmOrUpdateCarInfoSheetButtonPressed(
    mode: CarInformationSheetResultMode,
    debtType: String,
    vin: String,
    nationalCode: String
  ) {
    // Returns quietly when the sheet holds no data.
    val car = _uiState.value.isConfirmOrUpdateCarInfoSheetVisibleOrUpdating.first?.car ?: return
    // In any mode other than Update, the car is sent unchanged; car.id must be non-null or !!
    // throws.
    val updatedCar = if (mode == CarInformationSheetResultMode.Update) car.copy(vin = vin, nationalCode = nationalCode) else car
    carRepository.updateCar(
      car.id!!,
      updatedCar,
      {
        // the cars (and with them the debts) are reloading by now: the sheet closes on the current state
        val newUiState = _uiState.value.copy(
          isConfirmOrUpdateCarInfoSheetVisibleOrUpdating = _uiState.value.isConfirmOrUpdateCarInfoSheetVisibleOrUpdating.copy(second = false),
          debtTypeOfConfirmOrEditCarInfoSheet = debtType
        )
        // Only the visibility half of the pair is cleared; the sheet data stays, and the debt type
        // is remembered.
        DebtsViewModelOnConfirmOrUpdateCarInfoSheetButtonPressedClosure2(this, newUiState)()
      },
      DebtsViewModelOnConfirmOrUpdateCarInfoSheetButtonPressedClosure3(this)
    )
  }

  /**
   * A fixed label is used when the app repository gives no currency format.
   */
  internal fun getCurrencyFormatted() = appRepository.getCurrencyFormatted()
    ?: "\u062a\u0648\u0645\u0627\u0646"

  fun getDeepLinkedCarId(): String? {
    // The raw "carId" argument, or null when the screen was not deep-linked.
    return savedStateHandle["carId"]
  }

  internal fun setPolicePenaltyWarningDialogVisibility(isVisible: Boolean) {
    val penaltyWarningDialogState = _uiState.value.copy(
      isPolicePenaltyWarningDialogVisible = isVisible
    )
    viewModelScope.launch {
      _uiState.emit(penaltyWarningDialogState)
    }
  }

  fun toggleCarSelectionSheetVisibility() {
    val updatedUiState =
      _uiState.value.copy(isCarSelectionSheetVisible = !_uiState.value.isCarSelectionSheetVisible)
    viewModelScope.launch {
      _uiState.emit(updatedUiState)
    }
  }

  fun toggleConfirmOrUpdateCarInfoSheetVisibility(carInfoConfirmationOrUpdatingData: CarInfoConfirmationOrUpdatingData?) {
    // Visibility is flipped whatever the argument, and the data is replaced on hiding as well as
    // on showing.
    val updatedUiState = _uiState.value.copy(
      isConfirmOrUpdateCarInfoSheetVisibleOrUpdating = Pair(
        carInfoConfirmationOrUpdatingData,
        !_uiState.value.isConfirmOrUpdateCarInfoSheetVisibleOrUpdating.second
      )
    )
    viewModelScope.launch {
      _uiState.emit(updatedUiState)
    }
  }

  /**
   * With the default null, toggling also clears the sheet data.
   */
  fun toggleDebtDetailVisibility(debtDetailData: DebtDetailData? = null) {
    val updatedUiState = _uiState.value.copy(
      debtDetailSheetState = Pair(debtDetailData, !_uiState.value.debtDetailSheetState.second)
    )
    viewModelScope.launch {
      _uiState.emit(updatedUiState)
    }
  }

  /**
   * Puts a police penalty debt in front of the debts of the deep-linked car.
   */
  fun updateCarDebtsListWithPolicePenalty(car: Car?): Car? {
    if (!getDeepLinkedCarId().isNullOrEmpty() && car != null) {
      // Only the car whose id equals the numeric deep-link id is changed; other cars, or a missing
      // id, return the car as given.
      return if (car.id == getDeepLinkedCarId()!!.toInt()) {
        val debts = car.debts
        car.copy(
          debts = if (debts.isNullOrEmpty()) {
            emptyList()
          } else {
            listOf(CarDebt("POLICE_PENALTY", "\u062e\u0644\u0627\u0641\u06cc \u067e\u0644\u06cc\u0633", "")) + debts
          }
        )
      } else {
        car
      }
    }
    return car
  }

  fun updateDebtDetailSheetDataWith(
    status: IndeterminateCheckboxStatus?,
    list: List<DebtDetailItemModel>
  ): Pair<DebtDetailData?, Boolean> {
    // Count and price come from ticked payable rows only.
    val (count, price) = getCountAndPriceOfSelectedDebtDetailsItems(list)
    val debtDetailSheetState = _uiState.value.debtDetailSheetState
    // Only the data half changes and the visibility flag is kept; when the data is null it stays
    // null.
    return debtDetailSheetState.copy(
      first = debtDetailSheetState.first?.copy(
        selectAllCheckboxStatus = status ?: evaluateIndeterminateCheckboxStatus(list),
        selectedItemsCount = count,
        selectedItemsPrice = price
      )
    )
  }

  fun updateDebtsMapWith(
    status: IndeterminateCheckboxStatus?,
    isChecked: Boolean,
    type: String?
  ): Map<String, DebtState> {
    // Only the entry whose key equals type is rebuilt; a null or unknown type returns the map
    // unchanged.
    return _uiState.value.debtsMap.mapValues { (key, debtState) ->
      if (key == type) {
        val detailList = debtState.detailList.map {
          // A non-payable row is always unticked, even when isChecked is true.
          it.copy(isChecked = isChecked && (it.isPayable ?: true))
        }
        debtState.copy(
          detailList = detailList,
          checkboxStatus = status ?: evaluateIndeterminateCheckboxStatus(detailList)
        )
      } else {
        debtState
      }
    }
  }

  fun updateInvoicesMapWith(
    invoices: Set<String>?,
    list: List<DebtDetailItemModel>,
    type: String?
  ): Map<String, Set<String>> {
    // Only keys already in invoicesMap are kept, so a type not present there is never added.
    return _uiState.value.invoicesMap.mapValues { (key, invoiceIds) ->
      if (key == type) {
        val payableIds = list.filter { it.isPayable ?: true }.map { it.id }.toSet()
        // Example: rows 1 (payable), 2 (isPayable false) and 3 (isPayable null) with null invoices
        // give {"1", "3"}.
        invoices ?: payableIds
      } else {
        invoiceIds
      }
    }
  }
}
