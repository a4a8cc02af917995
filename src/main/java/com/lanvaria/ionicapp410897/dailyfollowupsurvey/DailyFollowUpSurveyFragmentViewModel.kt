/*
 * Drives the follow-up survey screen: UI callbacks fold text and option changes into a StateFlow
 * of the model with atomic updates. Submit sends the latest answers and the current location uid
 * to Amplitude, then posts a close event through LiveData for the fragment to observe.
 */
package com.lanvaria.ionicapp410897.dailyfollowupsurvey

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DailyFollowUpSurveyFragmentViewModel @Inject constructor(
    private val modelFactory: DailyFollowUpSurveyFragmentModelFactory,
    private val eventFactory: DailyFollowUpSurveyFragmentEventFactory,
    private val locationManager: LocationManager,
    private val amplitudeWrapper: AmplitudeWrapper
) : ViewModel() {

    private var hasStarted = false
    private val eventPublisher = MutableLiveData<FragmentUIEvent<DailyFollowUpSurveyFragment>>()
    val observableEvents: LiveData<FragmentUIEvent<DailyFollowUpSurveyFragment>> = eventPublisher
    private val mutableModel = MutableStateFlow(modelFactory.createInitialState())
    val obsevableModel: StateFlow<DailyFollowUpSurveyFragmentModel> = mutableModel

    fun onStart() {
        if (hasStarted) return
        hasStarted = true
    }

    fun onTextChanged(updatedText: String) {
        mutableModel.update { model ->
            model.copy(freeFormResponseText = updatedText)
        }
    }

    /**
     * List plus keeps selection order; for example, selecting A then C gives [A, C], and that
     * order is what is submitted.
     */
    fun onOptionSelected(option: String) {
        mutableModel.update { model ->
            model.copy(selectedOptions = model.selectedOptions + option)
        }
    }

    /**
     * List minus drops only the first match, so an option listed twice needs two deselects to
     * disappear.
     */
    fun onOptionDeselected(option: String) {
        mutableModel.update { model ->
            model.copy(selectedOptions = model.selectedOptions - option)
        }
    }

    fun onSubmitClicked() {
        viewModelScope.launch {
            // The payload comes from one snapshot of the model, taken before the location lookup
            // and the tracking call.
            val eventJson = mutableModel.value.getEventJson()
            val currentLocationUid = locationManager.getCurrentLocationUid()
            amplitudeWrapper.trackEvent(
                "notification settings survey responded",
                currentLocationUid,
                eventJson
            )
            // The close event is published only after trackEvent returns; if either earlier call
            // throws, the coroutine ends and no close event is sent.
            eventPublisher.value = eventFactory.createCloseEvent()
        }
    }
}
