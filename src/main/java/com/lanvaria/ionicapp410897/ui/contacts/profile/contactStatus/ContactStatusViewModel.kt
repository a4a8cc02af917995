/*
 * Holds the status picker's state. On creation it fetches the open and closed statuses once, and
 * the state factory folds either that result or an error into a single StateFlow. Tapping a status
 * marks it selected and publishes a navigate-back event through LiveData. setContact seeds the
 * preselected status from the fragment arguments.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile.contactStatus

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.data.contacts.ContactsRepo
import com.lanvaria.ionicapp410897.dto.ContactStatus
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ContactStatusViewModel @Inject constructor(
    private val eventFactory: ContactStatusEvents,
    private val stateFactory: ContactStatusStateFactory,
    private val contactsRepo: ContactsRepo
): ViewModel() {
    private val eventPublisher = MutableLiveData<FragmentUIEvent<ContactStatusFragment>>()
    val eventObservable : LiveData<FragmentUIEvent<ContactStatusFragment>> = eventPublisher

    private val viewState = MutableStateFlow(stateFactory.createInitialState())
    /**
     * The upstream stops 5 seconds after the last collector leaves, which lets it survive brief
     * configuration changes. Seeding with the current value means new collectors get a state at
     * once.
     */
    val observableModel: StateFlow<ContactStatusViewState>
        = viewState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = viewState.value
    )

    init {
        viewModelScope.launch {
            val result = contactsRepo.fetchAllContactStatesList()
            // Every non-Success result takes the error branch. A Success whose data is null still
            // counts as success and gives two empty lists.
            if (result is NetworkResult.Success) {
                viewState.update {
                    stateFactory.updateStateWithStatuses(it,
                        result.data?.openStatuses ?: emptyList(),
                        result.data?.closedStatuses ?: emptyList()
                    )
                }

            } else {
                viewState.update {
                    stateFactory.updateStateWithError(it)
                }
            }
        }
    }

    fun onClickStatusItem(item: ContactStatus) {
        viewState.update {
            stateFactory.updateItemSelected(it, item)
        }
        // The selection is stored before the event is posted. Assigning value is a LiveData
        // setValue, so this must run on the main thread.
        eventPublisher.value = eventFactory.navigateBack(item)
    }

    fun setContact(arguments: Bundle?) {
        // A missing bundle or key yields null, which clears any earlier selection.
        val cs = arguments?.getParcelable<ContactStatus>("contactStatus")
        viewState.update { currentState ->
            currentState.copy(
                itemSelected = cs
            )
        }
    }
}
