/*
 * Decides how each contact-support tap is handled: help-center taps always publish an event, while
 * text and call taps publish one only during support hours and otherwise switch the screen state
 * to LATE_NIGHT. Events go out through LiveData for the fragment to run, and state goes out
 * through a StateFlow that the screen collects.
 */
package com.lanvaria.ionicapp410897.ui.settings.contactSupport

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.Utils
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class ContactSupportViewModel @Inject constructor(
    private val eventFactory: ContactSupportEventFactory,
    private val stateFactory: ContactSupportStateFactory
) : ViewModel() {

    // live data
    private val eventPublisher = MutableLiveData<FragmentUIEvent<ContactSupportFragment>>()
    val eventObservable: LiveData<FragmentUIEvent<ContactSupportFragment>> = eventPublisher

    // state flow
    private val viewState = MutableStateFlow(stateFactory.createInitialModel())
    /**
     * Keeps the upstream shared for five seconds after the last collector leaves, and starts from
     * the current value so new collectors get the state at once.
     */
    val observableModel: StateFlow<ContactSupportState> = viewState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        viewState.value
    )

    fun onTextSupport() {
        // Hours are read in the Denver zone, so the device's own time zone does not change the
        // result.
        val zonedDateTimeSelf = ZonedDateTime.now(ZoneId.of("America/Denver"))
        val zonedDateTimeOpen = zonedDateTimeSelf.withHour(6)
        val zonedDateTimeClose = zonedDateTimeSelf.withHour(18)

        // Only hours are compared, so the window runs from 6:00 through 18:59; for example, 18:40
        // publishes the event, while 19:05 or 5:30 sets LATE_NIGHT.
        if (zonedDateTimeSelf.hour >= zonedDateTimeOpen.hour && zonedDateTimeSelf.hour <= zonedDateTimeClose.hour) {
            eventPublisher.value = eventFactory.contactTextSupport()
        } else {
            viewState.update { currentState ->
                stateFactory.updateStateWithSupportOptionsState(currentState, Utils.ContactSupportOptionsState.LATE_NIGHT)
            }
        }

    }

    fun onCallSupport() {
        val zonedDateTimeSelf = ZonedDateTime.now(ZoneId.of("America/Denver"))
        var zonedDateTimeOpen = zonedDateTimeSelf.withHour(6)
        var zonedDateTimeClose = zonedDateTimeSelf.withHour(18)

        if (zonedDateTimeSelf.hour >= zonedDateTimeOpen.hour && zonedDateTimeSelf.hour <= zonedDateTimeClose.hour) {
            eventPublisher.value = eventFactory.callSupport()
        } else {
            viewState.update { currentState ->
                stateFactory.updateStateWithSupportOptionsState(currentState, Utils.ContactSupportOptionsState.LATE_NIGHT)
            }
        }

    }

    fun onVisitHelpCenter() {
        eventPublisher.value = eventFactory.visitHelpCenterEvent()
    }


}
