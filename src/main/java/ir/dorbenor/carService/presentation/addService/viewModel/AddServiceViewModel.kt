/*
 * Backs the screen for adding, editing or deleting one car service record, keeping all screen data
 * in a single AddServiceUiState flow. The optional "id" saved-state argument chooses the mode:
 * without it a fetch block is launched, with it the existing service is loaded together with
 * service types and remind options. Setters and sheet toggles copy the current state and emit the
 * copy from viewModelScope. registerService, updateService and deleteService call the repository,
 * show an alert and, on success, set navigateUp so the screen can leave.
 */
package ir.dorbenor.carService.presentation.addService.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.carService.data.model.RemindOption
import ir.dorbenor.carService.domain.repository.CarServiceRepository
import ir.dorbenor.carService.domain.useCase.DateFormatterUseCase
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.repository.CalendarRepository
import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AddServiceViewModel @Inject constructor(
    val carRepository: CarRepository,
    val carServiceRepository: CarServiceRepository,
    val calendarRepository: CalendarRepository,
    val alertUseCase: ShowAlertUseCase,
    val savedStateHandle: SavedStateHandle,
    val ioDispatcher: CoroutineDispatcher,
    val dateFormatterUseCase: DateFormatterUseCase,
) : ViewModel() {

    /**
     * Every update builds a copy of the current value, so a field that is not named in copy()
     * keeps its previous content.
     */
    val uiState: MutableStateFlow<AddServiceUiState> = MutableStateFlow(AddServiceUiState())

    init {
        fetchServiceInfo()
        // Runs after fetchServiceInfo has started its coroutines, with a block built from this
        // view model.
        viewModelScope.launch(block = AddServiceViewModelCollectCarsDataClosure(this))
    }

    fun fetchServiceInfo() {
        val serviceId = savedStateHandle.get<String>("id")
        // A missing "id" takes the new-service path; any present id must parse as an Int, or
        // toInt() throws inside the coroutine.
        if (serviceId == null) viewModelScope.launch(block = AddServiceViewModelFetchDataClosure(this)) else {
            viewModelScope.launch {
                // currentService is shown as Loading until the fetched service replaces it on the
                // success branch.
                uiState.emit(uiState.value.copy(currentService = UiState.Loading))
                //-create async tasks:
                val serviceTypesJob = viewModelScope.async(
                    block = AddServiceViewModelFetchServiceInfoFetchServiceTypesClosure1x1x1(this@AddServiceViewModel)
                )
                // Both deferred blocks start at once and are awaited below, so anything they write
                // into uiState is in place before serviceTypes and remindOptions are read.
                val remindOptionsJob = viewModelScope.async(
                    block = AddServiceViewModelFetchServiceInfoFetchRemindOptionsClosure1x1x1(this@AddServiceViewModel)
                )
                //-wait for all fetching services to finish:
                serviceTypesJob.await()
                remindOptionsJob.await()
                //-fetch service data:
                val resource = carServiceRepository.fetchService(serviceId.toInt())
                when (resource) {
                    is DataResult.Error -> {
                        alertUseCase.invoke(message = "Error", duration = 3500L)
                    }

                    is DataResult.Success -> {
                        val selectedServices = resource.value.data.selectedServices
                        // Pairs each known service type with whether the fetched service selected
                        // it; for types [A, B, C] and selected [B] this gives [(A,false),
                        // (B,true), (C,false)]. The result is null when serviceTypes holds no
                        // value.
                        val selectedServiceTypes = uiState.value.serviceTypes.value?.map {
                            if (selectedServices.contains(it)) it to true
                            else it to false
                        }
                        viewModelScope.launch(
                            block = AddServiceViewModelUpdateSelectedServiceTypesStateClosure1x1(
                                this@AddServiceViewModel,
                                selectedServiceTypes
                            )
                        )
                        // When the stored reminder id matches no loaded remind option, find
                        // returns null and setRemindOption is not called.
                        resource.value.data.reminderOptionId?.let { //-get selected id:
                            val selectedId = it.toInt()
                            val selectedRemindOption: RemindOption? =
                                uiState.value.remindOptions.value?.second?.find { it.id == selectedId }
                            selectedRemindOption?.let(::setRemindOption)
                        }
                        // Keeps the second part of the carInfo pair and replaces only the selected
                        // car with one built from the stored license; license!! throws if the
                        // service has none.
                        val newCarInfoPair: Pair<Car?, DataResult<List<Car>>?> =
                            uiState.value.carInfo.copy(resource.value.data.license!!.let {
                                Car(license = it)
                            })
                        uiState.emit(uiState.value.copy(carInfo = newCarInfoPair, currentService = UiState.Success(resource.value.data)))
                    }
                }
            }
        }
    }

    /**
     * Checks license, then service date, then selected services, in that order; the first one that
     * is missing shows its own alert and returns before any request is sent.
     */
    suspend fun registerService() {

        if (uiState.value.currentService.value?.license == null) {
            alertUseCase.invoke(message = "شماره پلاک تعیین نشده‌است.", duration = 3500L)
            return
        }

        if (uiState.value.currentService.value?.servicedAt == null) {
            alertUseCase.invoke(message = "تاریخ سرویس تعیین نشده‌است.", duration = 3500L)
            return
        }

        // isNullOrEmpty rejects both a null list and an empty one.
        if (uiState.value.currentService.value!!.selectedServices.isNullOrEmpty()) {
            alertUseCase.invoke(message = "نوع سرویس تعیین نشده‌است!", duration = 3500L)
            return
        }

        when (val result =
            carServiceRepository.postNewService(uiState.value.currentService.value!!)) {

            is DataResult.Error -> {
                // Cancelled requests end silently; other errors show message, then errorMessage,
                // then the built-in text, whichever is first non-null.
                if (!result.errorBody.isCancellationException) {
                    alertUseCase.invoke(
                        message = result.errorBody.message ?: result.errorBody.errorMessage
                        ?: "ثبت سرویس با خطا مواجه شد.",
                        duration = 3500L
                    )
                }
            }

            is DataResult.Success -> {
                // navigateUp is set before the success alert is shown.
                uiState.emit(uiState.value.copy(navigateUp = true))
                alertUseCase(message = "ثبت سرویس با موفقیت انجام شد.", duration = 3500L)
            }
        }
    }


    /**
     * Sends the current service as it is, with none of the checks that registerService makes; a
     * missing or non-numeric id, or a null currentService, throws.
     */
    suspend fun updateService() {
        val serviceId = savedStateHandle.get<String>("id")?.toInt()!!
        val newService = uiState.value.currentService.value!!
        when (val result = carServiceRepository.updateService(serviceId, newService)) {

            is DataResult.Error -> {
                if (!result.errorBody.isCancellationException) {
                    alertUseCase.invoke(
                        message = result.errorBody.message ?: result.errorBody.errorMessage
                        ?: "ثبت سرویس با خطا مواجه شد.",
                        duration = 3500L
                    )
                }
            }

            is DataResult.Success -> {
                uiState.emit(uiState.value.copy(navigateUp = true))
                alertUseCase(message = "ثبت سرویس با موفقیت انجام شد.", duration = 3500L)
            }
        }
    }

    /**
     * Unlike register and update, any error alerts here, cancellation included, and the alert
     * comes before navigateUp on success.
     */
    suspend fun deleteService() {
        val serviceId = savedStateHandle.get<String>("id")?.toInt()!!
        val result: DataResult<Any> = carServiceRepository.deleteService(serviceId)
        when (result) {
            is DataResult.Error -> alertUseCase(
                message = result.errorBody.message ?: result.errorBody.errorMessage
                ?: "حذف سرویس با خطا مواجه شد.",
                duration = 3500L
            )

            is DataResult.Success -> {
                alertUseCase(message = "حذف سرویس با موفقیت انجام شد.", duration = 3500L)
                uiState.emit(uiState.value.copy(navigateUp = true))
            }
        }
    }

    /**
     * Needs remindOptions and currentService to both hold values, or !! throws. Only the option
     * whose id matches is marked selected: choosing id 2 from options 1, 2, 3 gives selected flags
     * false, true, false. The chosen option becomes the first part of the pair.
     */
    fun setRemindOption(remindOption: RemindOption) {
        //-update remind options state:
        val updatedRemindOptions: UiState.Success<Pair<RemindOption, List<RemindOption>>> =
            UiState.Success(
                (uiState.value.remindOptions.value!!.second.map {
                    if (it.id == remindOption.id) it.copy(selected = true)
                    else it.copy(selected = false)
                }).let { remindOption to it })
        //-update current service state:
        val updatedCurrentService =
            uiState.value.currentService.value!!.copy(reminderOptionId = remindOption.id)
        // The new state is built right away from the current value, but it is emitted later from a
        // launched coroutine.
        val newState = uiState.value.copy(
            currentService = UiState.Success(updatedCurrentService),
            remindOptions = updatedRemindOptions
        )
        viewModelScope.launch {
            uiState.emit(newState)
        }
    }

    /**
     * Replaces the whole current service with the given model and marks it Success.
     */
    fun updateServiceDetail(service: CarServiceModel) {
        viewModelScope.launch { uiState.emit(uiState.value.copy(currentService = UiState.Success(service))) }
    }

    /**
     * The flipped value is read when the call is made and emitted from a launched coroutine; the
     * other sheet toggles below work the same way.
     */
    fun toggleServiceTypeSelectionSheet() {
        val newState =
            uiState.value.copy(isServiceTypesSheetVisible = !uiState.value.isServiceTypesSheetVisible)
        viewModelScope.launch {
            uiState.emit(newState)
        }
    }

    /**
     * Flips only the car selection sheet flag.
     */
    fun toggleCarSelectionSheetVisible() {
        val newUiState =
            uiState.value.copy(isCarSelectionSheetVisible = !uiState.value.isCarSelectionSheetVisible)
        viewModelScope.launch {
            uiState.emit(newUiState)
        }
    }

    /**
     * Flips only the calendar sheet flag.
     */
    fun toggleCalenderSheetVisible() {
        val newState =
            uiState.value.copy(isCalendarSheetVisible = !uiState.value.isCalendarSheetVisible)
        viewModelScope.launch {
            uiState.emit(newState)
        }
    }

    /**
     * Flips only the remind sheet flag.
     */
    fun toggleRemindSheetVisibility() {
        val newState =
            uiState.value.copy(isRemindServiceSheetVisible = uiState.value.isRemindServiceSheetVisible.not())
        viewModelScope.launch {
            uiState.emit(newState)
        }
    }

}
