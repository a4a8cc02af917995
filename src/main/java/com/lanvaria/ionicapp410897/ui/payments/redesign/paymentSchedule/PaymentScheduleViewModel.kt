/*
 * Holds the payment schedule being edited and turns each user choice into a new immutable state.
 * Each on...Clicked handler runs the matching factory method through viewState.update, then writes
 * the resulting PaymentScheduleV2 back to paymentRepo. Most handlers also send an analytics event.
 * The state starts from the schedule already held in paymentRepo. Screens read
 * observableViewState, and the repo stays in step with it because every handler updates the flow
 * before copying its value to the repo.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.ResourcesProvider
import com.lanvaria.ionicapp410897.entities.PaymentDuration
import com.lanvaria.ionicapp410897.entities.PaymentScheduleFrequency
import com.lanvaria.ionicapp410897.entities.PaymentScheduleV2
import com.lanvaria.ionicapp410897.entities.Schedule
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.lanvaria.ionicapp410897.utils.Utils
import com.lanvaria.ionicapp410897.utils.formatToString

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.joda.time.DateTime

class PaymentScheduleViewModel @Inject constructor(
    private val stateFactory: PaymentScheduleViewStateFactory,
    private val resourcesProvider: ResourcesProvider,
    private val paymentRepo: PaymentRepo,
    private val locationManager: LocationManager,
    private val amplitudeWrapper: AmplitudeWrapper
) : ViewModel() {

    /**
     * Private mutable source of truth. Only this class writes to it, always through update, so
     * each change is built from the current value.
     */
    private val viewState = MutableStateFlow(PaymentScheduleViewState())
    /**
     * Shared as a StateFlow that keeps the upstream active for 5000 ms after the last collector
     * leaves. It starts from the current value, so collectors never wait for a first emission.
     */
    val observableViewState: StateFlow<PaymentScheduleViewState> = viewState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        viewState.value
    )

    /**
     * Seeds the state from the schedule stored in paymentRepo, or from a default PaymentScheduleV2
     * when the repo has none.
     */
    init {
        viewModelScope.launch {
            viewState.update { stateFactory.updateState(it, paymentRepo.paymentScheduleV2 ?: PaymentScheduleV2()) }
        }
    }

    /**
     * Copies the latest schedule into the repo. Callers run it after their update so that the repo
     * receives the changed value, not the previous one.
     */
    private fun setPaymentDataInRepo() {
        paymentRepo.paymentScheduleV2 = viewState.value.paymentScheduleV2
    }

    fun onOneTimeClicked() {
        viewState.update { stateFactory.updateStateSchedule(it, Schedule.ONE_TIME) }
        setPaymentDataInRepo()
    }

    fun onRecurringClicked() {
        viewState.update { stateFactory.updateStateSchedule(it, Schedule.RECURRING) }
        setPaymentDataInRepo()
        trackEvent("mobile payment payment method adjusted to recurring")
    }

    fun onEndDateClicked(endDate: DateTime?) {
        viewState.update { stateFactory.updateStateWithEndDate(it, endDate) }
        setPaymentDataInRepo()
        trackEvent("mobile payment payment schedule adjusted")
    }

    fun onFrequencyClicked(updatedFrequency: PaymentScheduleFrequency) {
        viewState.update { stateFactory.updateStateFrequency(it, updatedFrequency) }
        // The new frequency is already stored at this point, so getRepeatsOnDay formats with it.
        // Switching to weekly with a stored day above 7, for example 15, resets the day to 1.
        // Otherwise the stored day becomes today's day of month, or for yearly today's day of year
        // minus one (on day 32 that stores 31). In that case the text is formatted from the day
        // held before this change.
        if (updatedFrequency == PaymentScheduleFrequency.WEEKLY && viewState.value.paymentScheduleV2.repeatsOnDay > 7) {
            viewState.update { stateFactory.updateStateWithRepeatsOnDay(it, 1, getRepeatsOnDay(1)) }
        } else {
            viewState.update {
                stateFactory.updateStateWithRepeatsOnDay(
                    it,
                    if (updatedFrequency == PaymentScheduleFrequency.YEARLY) DateTime().dayOfYear - 1 else DateTime().dayOfMonth,
                    getRepeatsOnDay(viewState.value.paymentScheduleV2.repeatsOnDay)
                )
            }
        }
        setPaymentDataInRepo()
        trackEvent("mobile payment payment schedule adjusted")
    }

    /**
     * Builds the display text for the repeat day from the stored frequency. Weekly looks up a
     * weekday string resource for newDay, and monthly uses the next occurrence of today's day of
     * month. Quarterly uses the next quarter day, and any other frequency uses the date one year
     * from now. Only the weekly branch uses newDay, and a null formatted date becomes an empty
     * string.
     */
    private fun getRepeatsOnDay(newDay: Int): String {
        return when (viewState.value.paymentScheduleV2.frequency) {
            PaymentScheduleFrequency.WEEKLY -> resourcesProvider.getString(Utils.getDayOfWeekResourceIdFromInt(newDay))
            PaymentScheduleFrequency.MONTHLY -> Utils.getNextDayOfMonth(DateTime().dayOfMonth, DateTime())
                .formatToString("MMM d, yyyy") ?: ""
            PaymentScheduleFrequency.QUARTERLY -> Utils.getNextQuarterDay(DateTime())
                .formatToString("MMM d, yyyy") ?: ""
            else -> DateTime().plusYears(1).formatToString("MMM d, yyyy") ?: ""
        }
    }

    /**
     * Stores the chosen day together with its display text, and the text is derived from the
     * frequency already in the state.
     */
    fun onRepeatsOnClicked(newDay: Int) {
        viewState.update { stateFactory.updateStateWithRepeatsOnDay(it, newDay, getRepeatsOnDay(newDay)) }
        setPaymentDataInRepo()
        trackEvent("mobile payment payment schedule adjusted")
    }

    /**
     * Both branches pass the chosen duration unchanged. The factory fills in an end date only when
     * none is set.
     */
    fun onDurationClicked(updatedDuration: PaymentDuration) {
        if (updatedDuration == PaymentDuration.ON_SELECTED_DATE) {
            viewState.update {
                stateFactory.updateStateWithDuration(
                    it,
                    updatedDuration
                )
            }
        } else {
            viewState.update {
                stateFactory.updateStateWithDuration(
                    it,
                    updatedDuration
                )
            }
        }
        setPaymentDataInRepo()
        trackEvent("mobile payment payment schedule adjusted")
    }

    /**
     * Sends the event asynchronously in viewModelScope. It is tagged with the repo's location uid
     * or, when that is null, the uid from locationManager.
     */
    private fun trackEvent(eventName: String) {
        viewModelScope.launch {
            amplitudeWrapper.trackEvent(
                eventName,
                paymentRepo.currentLocationUid ?: locationManager.getCurrentLocationUid()
            )
        }
    }
}
