/*
 * Drives PolicePenaltyViewModel directly, with a car flow the test sets and a repository that
 * records every inquiry it is asked to create, then reads the form's input state back. The car
 * repository comes from fake with only getCarsInfoFlow answered, so its other members return Unit
 * or false. One test types values, one pushes a chosen car through the flow, and one calls
 * createNewPolicePenaltyInquiry and checks which calls reached the repository.
 */
package ir.dorbenor.policePenalty.presentation.viewModel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import ir.dorbenor.app.presentation.AlertHandler
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.core.presentation.util.MoshiConvertor
import ir.dorbenor.policePenalty.domain.entity.constants.PolicePenaltyConstantResponse
import ir.dorbenor.policePenalty.domain.entity.inquiry.PolicePenaltyInquiryResponse
import ir.dorbenor.policePenalty.domain.repository.PolicePenaltyRepository
import ir.dorbenor.testing.fake
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The police-penalty form's rule: the owner's national code (10 characters) and mobile (11 digits from 09) are
 * judged as typed and as the chosen car brings them, and a form with either wrong is never sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PolicePenaltyInputTest {
    /**
     * The pair is (chosen car, result of the car list); null to null means nothing is chosen or
     * loaded, and assigning value later is how a test makes the view model see a selection.
     */
    private val cars = MutableStateFlow<Pair<Car?, DataResult<List<Car>>?>>(null to null)
    /**
     * Each entry holds one createPolicePenaltyInquiry call's arguments in order (owner name,
     * national code, phone); an entry missing after a call means the view model refused before the
     * repository.
     */
    private val sent = mutableListOf<List<String>>()
    private val viewModel = PolicePenaltyViewModel(
        carRepository = fake("getCarsInfoFlow" to cars),
        ppRepository = object : PolicePenaltyRepository {
            // The constants fetch always fails, so anything the view model loads from it takes its
            // error path.
            override suspend fun fetchPolicePenaltyConstants(): DataResult<PolicePenaltyConstantResponse> = DataResult.Error(ApiErrorBody())
            override suspend fun createPolicePenaltyInquiry(carOwnerName: String, nationalCode: String, phone: String): DataResult<PolicePenaltyInquiryResponse> {
                // Recorded before answering, so the call counts even though the result is an
                // error.
                sent += listOf(carOwnerName, nationalCode, phone)
                return DataResult.Error(ApiErrorBody())
            }
        },
        previousInquiryRepository = fake(),
        showAlertUseCase = ShowAlertUseCase(AlertHandler(CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined)),
        moshiConvertor = MoshiConvertor(Moshi.Builder().build()),
    )

    /**
     * No lifecycle clears this view model, so cancelling its scope stops its collectors, the car
     * flow's among them, after each test.
     */
    @After fun stop() = viewModel.viewModelScope.cancel()

    /**
     * Runs what is queued on Robolectric's main looper, so a main-thread collector handles the new
     * car value before the assertions read the state.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Order: national code, its verdict, mobile, its verdict, matching the expected lists below.
     */
    private fun verdicts() = viewModel.uiState.value.inputState.let { listOf(it.nationalCode, it.isNationalCodeCorrect, it.phoneNumber, it.isPhoneNumberCorrect) }

    @Test
    fun typedValuesAreJudged() = runBlocking {
        // Nine characters, one short of the ten the code needs.
        viewModel.onNationalCodeValueChanged("001234567")
        // Ten digits without the leading 0, so it fails the 09-and-11-digits rule.
        viewModel.onPhoneNumberValueChanged("9121112233")
        assertEquals(listOf("001234567", false, "9121112233", false), verdicts())
        viewModel.onNationalCodeValueChanged("0012345679")
        viewModel.onPhoneNumberValueChanged("09121112233")
        assertEquals(listOf("0012345679", true, "09121112233", true), verdicts())
    }

    @Test
    fun theChosenCarFillsTheFormWithItsOwnersData() {
        // owner_mobile has only 10 digits, so the form takes it as it is but judges it wrong,
        // while the national code passes.
        val car = Car(id = 7, license = "221245611", nationalCode = "0012345679", owner_mobile = "0912111223")
        cars.value = car to DataResult.Success(listOf(car))
        idle()
        assertEquals(car, viewModel.uiState.value.carsInfo.first)
        assertEquals(listOf("0012345679", true, "0912111223", false), verdicts())
    }

    @Test
    fun aWrongCodeOrMobileIsNotSent() = runBlocking {
        val navController = NavController(ApplicationProvider.getApplicationContext())
        // Refused for the 9-character code; the next call is refused for a mobile that starts 08
        // and has 10 digits.
        viewModel.createNewPolicePenaltyInquiry("221245611", "001234567", "09121112233", navController)
        viewModel.createNewPolicePenaltyInquiry("221245611", "0012345679", "0812111223", navController)
        assertEquals(emptyList<List<String>>(), sent)
        viewModel.createNewPolicePenaltyInquiry("221245611", "0012345679", "09121112233", navController)
        // The accepted call reaches the repository with its values unchanged.
        assertEquals(listOf(listOf("221245611", "0012345679", "09121112233")), sent)
    }
}
