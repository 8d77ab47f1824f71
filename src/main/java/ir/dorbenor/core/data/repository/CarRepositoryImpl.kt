/*
 * Keeps the user's car list and header image in observable state, fed by remote calls and a local
 * store. Add, update and delete call the remote source and, on success, refetch the whole list
 * into a private flow before invoking the caller's callback. A collector started at construction
 * combines that list with the locally stored current car id, then publishes the selected car
 * together with the list. A second collector mirrors the stored header image url. The injected
 * coroutine scope owns both collectors, so they run as long as that scope does.
 */
package ir.dorbenor.core.data.repository

import ir.dorbenor.core.data.datasource.car.CarLocalDataSource
import ir.dorbenor.core.data.datasource.car.CarRemoteDataSource
import ir.dorbenor.core.data.model.AllCarsResponse
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.entity.car.CarMainMenu
import ir.dorbenor.core.domain.entity.car.CarResponse
import ir.dorbenor.core.domain.entity.car.MessageResponse
import ir.dorbenor.core.domain.repository.CarRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combineTransform
import javax.inject.Inject

class CarRepositoryImpl @Inject constructor(
    private val carRemoteDataSource: CarRemoteDataSource,
    internal val carLocalDataSource: CarLocalDataSource,
    private val coroutineScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher
) : CarRepository {

    /**
     * Raw list result; null means not fetched yet or reset. Only fetchCars and resetFlows write
     * it, and the first init collector reads it.
     */
    private val _carsFlow: MutableStateFlow<DataResult<List<Car>>?> = MutableStateFlow(null)
    /**
     * Pair of selected car and list result, derived from _carsFlow and the stored id, except when
     * resetFlows clears it directly.
     */
    internal val _carsInfoFlow: MutableStateFlow<Pair<Car?, DataResult<List<Car>>?>> =
        MutableStateFlow(null to null)
    override val carsInfoFlow: StateFlow<Pair<Car?, DataResult<List<Car>>?>> = _carsInfoFlow

    internal val _headerImageUrlFlow = MutableStateFlow<DataResult<String?>>(DataResult.Success(null))
    override val headerImageUrlFlow: StateFlow<DataResult<String?>> = _headerImageUrlFlow

    /**
     * Both collectors start at construction, so changes in the local store reach the public flows
     * without any call from outside.
     */
    init {
        coroutineScope.launch {
            // Pairs the stored current car id with the latest cars result
            combineTransform(
                carLocalDataSource.observeCurrentCarId(), _carsFlow,
            ) { id, cars -> emit(id to cars) }
                .collectLatest { (currentCarId, carsResult) ->
                    when (carsResult) {
                        is DataResult.Error,
                        null -> {
                            // On error or missing data there is no selected car, but the error
                            // itself still passes through so observers can show it.
                            _carsInfoFlow.emit(null to carsResult)
                        }

                        is DataResult.Success<List<Car>> -> {
                            val cars = carsResult.value
                            // The stored id counts only when it is a success value. Otherwise, or
                            // when no car has that id, the first car is chosen, and an empty list
                            // gives null. Example: cars with ids 3 and 7 and stored id 9 select
                            // car 3.
                            val selectedCar = cars.find { it.id == (currentCarId as? DataResult.Success)?.value } ?: cars.firstOrNull()
                            _carsInfoFlow.emit(selectedCar to DataResult.Success(cars))
                        }
                    }
                }
        }

        coroutineScope.launch {
            carLocalDataSource.observeHeaderImageUrl()
                .collectLatest { imageUrlResult -> _headerImageUrlFlow.emit(imageUrlResult) }
        }
    }

    /**
     * Puts all three flows back to their initial values; the stored car id and header url in the
     * local source stay untouched.
     */
    override suspend fun resetFlows() {
        withContext(ioDispatcher) {
            _carsFlow.emit(null)
            _carsInfoFlow.emit(null to null)
            _headerImageUrlFlow.emit(DataResult.Success(null))
        }
    }

    override suspend fun addCar(
        car: Car,
        onSucceed: ((CarResponse) -> Unit)?,
        onFailed: ((ApiErrorBody) -> Unit)?
    ) {
        withContext(ioDispatcher) {
            val result = carRemoteDataSource.addCar(car)

            when (result) {
                is DataResult.Success<CarResponse> -> {
                    // Refetching before the callback means the private list already holds the
                    // server state when onSucceed runs. A failed refetch lands in _carsFlow as an
                    // error, not in onFailed.
                    fetchCars()
                    onSucceed?.invoke(result.value)
                }

                is DataResult.Error -> onFailed?.invoke(result.errorBody)
            }
        }
    }

    override suspend fun updateCar(
        carId: Int,
        updatedCar: Car,
        onSucceed: (suspend () -> Unit)?,
        onFailed: (suspend (ApiErrorBody) -> Unit)?
    ) {
        withContext(ioDispatcher) {
            val result = carRemoteDataSource.updateCar(carId, updatedCar)

            when (result) {
                is DataResult.Success<CarResponse> -> {
                    // Same refetch-then-notify order as addCar, here with suspending callbacks.
                    fetchCars()
                    onSucceed?.invoke()
                }

                is DataResult.Error -> onFailed?.invoke(result.errorBody)
            }
        }
    }

    override suspend fun deleteCar(
        carId: Int,
        onSucceed: ((String) -> Unit)?,
        onFailed: ((ApiErrorBody) -> Unit)?
    ) {
        withContext(ioDispatcher) {
            val result = carRemoteDataSource.deleteCar(carId)

            when (result) {
                is DataResult.Success<MessageResponse> -> {
                    // Only the server's message text reaches the caller.
                    fetchCars()
                    onSucceed?.invoke(result.value.message)
                }

                is DataResult.Error -> onFailed?.invoke(result.errorBody)
            }
        }
    }

    override suspend fun fetchCars() {
        withContext(ioDispatcher) {
            val result = carRemoteDataSource.fetchCars()

            // The response wrapper is unpacked so the flow holds just the list; errors are
            // forwarded unchanged.
            when (result) {
                is DataResult.Success<AllCarsResponse> ->
                    _carsFlow.emit(DataResult.Success(result.value.data))

                is DataResult.Error -> _carsFlow.emit(result)
            }
        }
    }

    override suspend fun fetchDefaultMainMenu(): DataResult<CarMainMenu> {
        return withContext(ioDispatcher) {
            carRemoteDataSource.fetchDefaultMainMenu()
        }
    }

    override suspend fun fetchMainMenu(carId: Int): DataResult<CarMainMenu> {
        return withContext(ioDispatcher) {
            val result = carRemoteDataSource.fetchMainMenu(carId)

            // Storage happens only for a successful menu whose image url differs from the header
            // flow's current success value; the result is returned either way.
            if (result is DataResult.Success<CarMainMenu> &&
                result.value.image.url != _headerImageUrlFlow.value.let { it as? DataResult.Success }?.value
            )
                withContext(ioDispatcher) {
                    // The stored value joins url and theme with a slash, and the init collector
                    // then republishes it through headerImageUrlFlow.
                    carLocalDataSource.storeHeaderImageUrl(result.value.image.url + "/" + result.value.image.theme)
                }

            result
        }
    }

    /**
     * Writing the id makes the first init collector reselect the current car from the last fetched
     * list.
     */
    override suspend fun storeCurrentCarId(carId: Int) {
        withContext(ioDispatcher) {
            carLocalDataSource.storeCurrentCarId(carId)
        }
    }
}
