/*
 * Loads a single lead for the details screen and publishes it as a StateFlow. The first call to
 * getLead fetches the lead from the repository and reformats its received time. The state factory
 * then merges either the lead details or an error into the current state.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.leadDetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.data.LeadsRepo
import com.lanvaria.ionicapp410897.utils.ZonedDateParser
import com.lanvaria.ionicapp410897.utils.formatToString
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LeadDetailsViewModel @Inject constructor(
  private val stateFactory: LeadDetailViewStateFactory,
  private val dataDogWrapper: DataDogWrapper,
  private val leadsRepo: LeadsRepo,
  private val zonedDateParser: ZonedDateParser,
) : ViewModel() {

  private var hasStarted = false

  private val viewState = MutableStateFlow(LeadDetailsViewState())
  val observableState: StateFlow<LeadDetailsViewState> = viewState

  fun getLead(leadUid: String?, contactName: String?) {
    // Only the first call does any work, because the flag is set before the coroutine starts.
    // Repeated calls keep the existing state and never refetch.
    if (hasStarted) return
    hasStarted = true

    viewModelScope.launch {
      if (leadUid.isNullOrBlank()) {
        viewState.update {
          stateFactory.updateStateWithError(it)
        }
        dataDogWrapper.logError("null lead uid in LeadDetailsFragment")
        return@launch
      }
      try {
        val lead = leadsRepo.getLead(leadUid)
        // The safe call leaves formattedTime null when parsing returns null. The lead is still
        // shown in that case, just without a time.
        val formattedTime = zonedDateParser.parse(lead.receivedAt, dateFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'")?.formatToString(
          format = "MMMM d, yyyy 'at' h:mm a"
        )

        viewState.update {
          stateFactory.updateStateWithLeadDetails(it, lead, formattedTime, contactName)
        }
      } catch (exception: Exception) {
        viewState.update {
          stateFactory.updateStateWithError(it)
        }
      }
    }
  }
}
