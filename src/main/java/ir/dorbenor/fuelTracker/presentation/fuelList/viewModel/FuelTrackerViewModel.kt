/*
 * Holds the fuel-log screen state in one MutableStateFlow and changes it by copying the current
 * FuelUiState and emitting the copy on viewModelScope. Construction calls initialize, which marks
 * fuels as Loading and starts the price, car, fuel-list, today and currency loads side by side.
 * fetchFuels reads records from FuelRepository, attaches a Persian date-time string to each,
 * publishes the list and then starts the license filter block. addFuel, updateFuel and deleteFuel
 * check their input, send the change to the repository and reload the list on success, while
 * failures are reported through showError. The add and update paths read the selected date and
 * selected fuel price from the state, so both must be set before they are called.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.carService.domain.useCase.DateFormatterUseCase
import ir.dorbenor.core.data.repository.CalendarRepositoryImpl
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.repository.AppRepository
import ir.dorbenor.core.domain.repository.CalendarRepository
import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelPriceModel
import ir.dorbenor.fuelTracker.domain.repository.FuelRepository
import ir.dorbenor.persianCalendar.PersianCalendar
import ir.dorbenor.ticketing.domain.entity.ResponseEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.Calendar
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class FuelTrackerViewModel @Inject constructor(
    val fuelRepository: FuelRepository,
    val carRepository: CarRepository,
    val calendarRepository: CalendarRepository,
    val dateFormatterUseCase: DateFormatterUseCase,
    val alertUseCase: ShowAlertUseCase,
    val ioDispatcher: CoroutineDispatcher,
    val appRepository: AppRepository
) : ViewModel() {

    /**
     * Every method replaces this value with a copied FuelUiState instead of changing fields in
     * place, so collectors see each change as a new emission.
     */
    var uiState: MutableStateFlow<FuelUiState> = MutableStateFlow(FuelUiState())

    init {
        // Runs in the constructor, so loading starts as soon as the instance is created.
        initialize()
    }

    internal fun filterFuelsByLicense() {
        viewModelScope.launch(block = FuelTrackerViewModelFilterFuelsByLicenseClosure(this))
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing one error and
     * returning false. The date and price checks read uiState, not the model. For example,
     * fuelLiter 0 together with mileage 0 reports only the fuel-liter message. A null fuelLiter
     * does not match the first branch.
     */
    fun checkDataEntry(model: FuelModel): Boolean {
        when {
            model.fuelLiter == 0 -> {
                showError("مقدار بنزین وارد نشده است.")
                return false
            }

            // A mileage of zero and a missing mileage are rejected the same way.
            model.mileage == 0 || model.mileage == null -> {
                showError("مقدار کیلومتر وارد نشده است.")
                return false
            }

            model.license.isNullOrBlank() || model.license == null -> {
                showError("پلاک وارد نشده است.")
                return false
            }

            uiState.value.currentSelectedDate == null -> {
                showError("تاریخ سوخت گیری وارد نشده است.")
                return false
            }

            // The selected price is the pair's first element, which setSelectedFuelPrice sets.
            uiState.value.fuelPricesModel.first == null -> {
                showError("قیمت سوخت انتخاب نشده است.")
                return false
            }

            else -> {
                return true
            }
        }
    }

    /**
     * The Loading copy is taken before any launch. The launched blocks, fetchFuels and getToday
     * then run concurrently, each copying uiState.value at its own time, so the order in which
     * their emissions land depends on when each one suspends.
     */
    fun initialize() {
        val loadingState = uiState.value.copy(
            fuels = UiState.Loading,
        )
        viewModelScope.launch(block = FuelTrackerViewModelShowLoadingClosure(this, loadingState))
        viewModelScope.launch(block = FuelTrackerViewModelFetchFuelPricesClosure(this))
        viewModelScope.launch(block = FuelTrackerViewModelCollectCarsDataClosure(this))
        fetchFuels()
        getToday()
        viewModelScope.launch(block = FuelTrackerViewModelGetCurrencyFormatClosure(this))
    }

    fun getToday() {
        viewModelScope.launch {
            // The cast requires the injected CalendarRepository to be CalendarRepositoryImpl; any
            // other implementation throws inside this coroutine.
            val today = (calendarRepository as CalendarRepositoryImpl).getToday()
            val newState = uiState.value.copy(currentSelectedDate = today)
            uiState.emit(newState)
        }
    }

    /**
     * The copy is taken at call time, and the coroutine only emits it.
     */
    fun resetCarExpandedItems() {
        val newUiState = uiState.value.copy(
            expandedFuelSelectItems = arrayListOf()
        )
        viewModelScope.launch {
            uiState.emit(newUiState)
        }
    }

    /**
     * Marks the chosen price as current, closes the price sheet and rebuilds the price list so
     * that only entries with the same price have isSelected true. For example, list prices 100 and
     * 150 with 150 chosen give false, true. Matching is by price value, so entries with equal
     * prices are selected together. The current list's value and its data are unwrapped with !!,
     * so both must already be loaded.
     */
    fun setSelectedFuelPrice(fuelPriceModel: FuelPriceModel) {
        val selectedFuelPrice = fuelPriceModel.copy(
            isSelected = true
        )
        val isCurrentListExist = uiState.value.fuelPricesModel.second.value?.data

        // If the current data is missing or not a List, selectedList stays null.
        val selectedList = if ((isCurrentListExist != null) && isCurrentListExist is List<FuelPriceModel>) {
            isCurrentListExist.map {
                if (fuelPriceModel.price == it.price) {
                    it.copy(
                        isSelected = true
                    )
                } else {
                    it.copy(
                        isSelected = false
                    )
                }
            }
        } else null

        val fuelPricesModel = uiState.value.fuelPricesModel.copy(
            first = selectedFuelPrice,
            second = UiState.Success(
                uiState.value.fuelPricesModel.second.value!!.copy(
                    data = selectedList!!
                )
            )
        )
        val newState = uiState.value.copy(
            fuelPricesModel = fuelPricesModel,
            isFuelPricesSheetVisible = false
        )
        viewModelScope.launch {
            uiState.emit(newState)
        }
    }

    fun setAddNewSheetVisibility(state: Boolean) {
        val newState = uiState.value.copy(
            isAddNewFuelSheetVisible = state
        )
        viewModelScope.launch {
            uiState.emit(newState)
        }
    }

    fun setCalendarSheetVisibility(state: Boolean) {
        val newState = uiState.value.copy(
            isCalendarSheetVisible = state
        )
        viewModelScope.launch {
            uiState.emit(newState)
        }
    }

    /**
     * Unlike the other setters, this one copies the state inside the coroutine, so it reads the
     * value at the time the coroutine runs.
     */
    fun setCarSelectionSheetVisibility(value: Boolean) {
        viewModelScope.launch {
            val newState = uiState.value.copy(
                isCarSelectionSheetVisible = value
            )
            uiState.emit(newState)
        }
    }

    fun setDeleteFuelSheetVisibility(state: Boolean) {
        val newState = uiState.value.copy(
            isDeleteFuelSheetVisible = state
        )
        viewModelScope.launch {
            uiState.emit(newState)
        }
    }

    /**
     * Success replaces fuels with the mapped list; any other result is treated as an error and
     * shown.
     */
    fun fetchFuels() {
        viewModelScope.launch {
            when (val result = fuelRepository.fetchFuels()) {
                is DataResult.Success -> {
                    val list = (result.value as ResponseEntity<List<FuelModel>>).data
                    val mappedList = list.map {
                        val persianDate = if (it.submittedAt != null) {
                            val parsedDate = dateFormatterUseCase.parseToDate(it.submittedAt)
                            // Works on a clone, so setTimeInMillis does not move the repository's
                            // shared persianCalendar.
                            val calendar =
                                (calendarRepository as CalendarRepositoryImpl).persianCalendar.clone() as PersianCalendar
                            calendar.setTimeInMillis(parsedDate.time)
                            // Produces year, month and day joined by the calendar's delimiter,
                            // then a space and hour:minute:second, with every part passed through
                            // formatToMilitary. One is added to persianMonth before it is
                            // formatted.
                            val calendarMapped =
                                "${calendar.formatToMilitary(calendar.persianYear)}${calendar.delimiter}${
                                    calendar.formatToMilitary(
                                        calendar.persianMonth + 1
                                    )
                                }${calendar.delimiter}${
                                    calendar.formatToMilitary(calendar.persianDay)
                                } ${calendar.formatToMilitary(calendar.get(Calendar.HOUR_OF_DAY))}:${
                                    calendar.formatToMilitary(calendar.get(Calendar.MINUTE))
                                }:${calendar.formatToMilitary(calendar.get(Calendar.SECOND))}"
                            calendarMapped
                        } else {
                            // Records without submittedAt keep a null Persian date.
                            null
                        }
                        it.copy(
                            submittedAtPersianFormat = persianDate
                        )
                    }

                    val newState = uiState.value.copy(
                        fuels = UiState.Success(
                            ResponseEntity(
                                data = mappedList
                            )
                        )
                    )
                    uiState.emit(newState)
                    // The filter is launched only after the mapped list has been emitted, so it
                    // reads the new data.
                    filterFuelsByLicense()
                }

                else -> {
                    // Every non-Success result is cast to Error here; its message is shown and
                    // fuels is set to the Error state.
                    val error = result as DataResult.Error
                    showError("${error.errorBody.errorMessage}")
                    val newState = uiState.value.copy(fuels = UiState.Error(error.errorBody))
                    uiState.emit(newState)
                }
            }
        }
    }

    /**
     * Returns without calling the repository when validation fails or no price is selected. The
     * selected date's Gregorian millis pass through dateFormatterUseCase to become submittedAt,
     * and the selected price becomes fuelLiterPrice. Only a Success result reloads the list and
     * closes the add sheet.
     */
    suspend fun addFuel(model: FuelModel) {
        if (checkDataEntry(model).not()) {
            return
        }

        val date = dateFormatterUseCase(uiState.value.currentSelectedDate?.formattedGregorianDate?.time as Long)
        // checkDataEntry has already rejected a null selected price, so this elvis guards a second
        // time.
        val priceDetail = uiState.value.fuelPricesModel.first?.price ?: return

        val newModel = model.copy(
            submittedAt = date,
            fuelLiterPrice = priceDetail
        )

        val fetchFuelFlag = when (val result = fuelRepository.addFuel(newModel)) {
            is DataResult.Error -> {
                showError("${result.errorBody.errorMessage}")
                false
            }

            is DataResult.Success -> {
                true
            }

            else -> {
                false
            }
        }

        if (fetchFuelFlag) {
            fetchFuels()
            setAddNewSheetVisibility(false)
        }
    }

    /**
     * A model without an id is ignored. On success it clears the expanded items, launches the
     * reset-for-edit block, sets the date back to today and reloads the list, and these steps run
     * as separate coroutines.
     */
    suspend fun deleteFuel(model: FuelModel) {
        val id = model.id ?: return

        when (val result = fuelRepository.deleteFuel(id)) {
            is DataResult.Error -> {
                showError("${result.errorBody.errorMessage}")
            }

            is DataResult.Success -> {
                resetCarExpandedItems()
                viewModelScope.launch(block = FuelTrackerViewModelResetCurrentFuelForEditClosure(this))
                getToday()
                fetchFuels()
            }

            else -> {
            }
        }
    }

    /**
     * Validates input and builds the model the same way as addFuel, but it also keeps the record's
     * id and sends an update. On success it follows the same reset sequence as deleteFuel and also
     * closes the add sheet.
     */
    suspend fun updateFuel(model: FuelModel) {
        if (checkDataEntry(model).not()) {
            return
        }

        val date = dateFormatterUseCase(uiState.value.currentSelectedDate?.formattedGregorianDate?.time as Long)
        val priceDetail = uiState.value.fuelPricesModel.first?.price ?: return

        val newModel = model.copy(
            fuelLiterPrice = priceDetail,
            // the total price is only kept when no liter amount was entered
            fuelTotalPrice = if (model.fuelLiter != 0) null else model.fuelTotalPrice,
            submittedAt = date
        )

        // The id comes from the incoming model, because copy keeps it; a null id throws at the !!.
        when (val result = fuelRepository.updateFuel(newModel.id!!, newModel)) {
            is DataResult.Error -> {
                showError("${result.errorBody.errorMessage}")
            }

            is DataResult.Success -> {
                setAddNewSheetVisibility(false)
                resetCarExpandedItems()
                viewModelScope.launch(block = FuelTrackerViewModelResetCurrentFuelForEditClosure(this))
                getToday()
                fetchFuels()
            }

            else -> {
            }
        }
    }

    fun setFuelPriceSheetVisibility(state: Boolean) {
        val newState = uiState.value.copy(
            isFuelPricesSheetVisible = state
        )
        viewModelScope.launch {
            uiState.emit(newState)
        }
    }

    /**
     * Every error in this class, both validation messages and repository error messages, is shown
     * through this single call.
     */
    fun showError(description: String) {
        alertUseCase(
            AlertModel(
                message = description,
                type = 2
            ), 3500L
        )
    }
}
