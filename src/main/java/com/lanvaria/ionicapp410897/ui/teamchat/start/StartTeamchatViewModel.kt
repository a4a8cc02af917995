/*
 * Loads the organization's chat users, lets the screen filter and select them, and creates a
 * conversation from the selection. loadTeamchatContacts must run first, since it sets
 * currentUserUid and members, which filtering and chat creation read. Screen state lives in
 * statePublisher and is exposed as state, while navigation goes out through eventObservable.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.start

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanvaria.ionicapp410897.CurrentUserRepo
import com.lanvaria.ionicapp410897.data.TeamchatRepo
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.ui.teamchat.conversation.TeamchatUserModel
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StartTeamchatViewModel @Inject constructor(
    private val teamchatRepo: TeamchatRepo,
    private val currentUserRepo: CurrentUserRepo,
    private val eventFactory: StartTeamchatConversationFragmentEventFactory,
) : ViewModel() {
    /**
     * Set only by loadTeamchatContacts; reading it in onCreateNewChat before then throws.
     */
    lateinit var currentUserUid: String

    /**
     * Contacts without the current user; every search filter starts from this list.
     */
    var members: List<TeamchatUserModel> = emptyList()

    private val eventPublisher = MutableLiveData<FragmentUIEvent<StartConversationTeamchatFragment>>()
    val eventObservable: LiveData<FragmentUIEvent<StartConversationTeamchatFragment>> = eventPublisher

    private val statePublisher = MutableStateFlow(StartTeamchatState(isLoading = true))
    val state = statePublisher.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), statePublisher.value)

    fun loadTeamchatContacts() {
        viewModelScope.launch {
            // With no current user the coroutine stops, so isLoading stays true and currentUserUid
            // stays unset.
            val currentUser = currentUserRepo.getUser(false) ?: return@launch
            currentUserUid = currentUser.uid
            val teamchatContactsReq = teamchatRepo.getTeamchatUsers(currentUser.organizationUid)
            if (teamchatContactsReq is NetworkResult.Success) {
                // On a failed request members keeps its prior value, yet loading still ends below.
                members = teamchatContactsReq.data.filter { it.uid != currentUserUid }
            }
            // Builds a fresh state, so any selection made before loading finishes is dropped.
            statePublisher.update {
                StartTeamchatState(
                    isLoading = false,
                    filteredMembers = members,
                )
            }
        }
    }

    fun onCreateNewChat() {
        // Taken at call time: selecting uids a and b gives [a, b, currentUserUid].
        val selectedUserIds = state.value.selectedMembers.map { it.uid }.plus(currentUserUid)
        viewModelScope.launch {
            val resp = teamchatRepo.createNewTeamchat(selectedUserIds)
            if (resp is NetworkResult.Success) {
                // Only a successful create emits the event, carrying the new chat's uid; failures
                // emit nothing.
                eventPublisher.value = eventFactory.createOnStartNewChatClick(resp.data.uid)
            }
        }
    }

    fun updateSelectedMembers(newSelectedMembers: List<TeamchatUserModel>) {
        statePublisher.update {
            // Sorting by name keeps the selection order stable however members were picked.
            it.copy(selectedMembers = newSelectedMembers.sortedBy { member -> member.name })
        }
    }

    fun updateSearchFilter(filter: String) {
        val lowercaseFilter = filter.lowercase()
        // FilterType.get picks the rule from the lowercased text; phone is a prefix test on the
        // raw filter, the rest case-insensitive substring tests.
        val filteredMembers: MutableList<TeamchatUserModel> = when (FilterType.get(lowercaseFilter)) {
            is FilterType.BLANK -> ArrayList(members)
            is FilterType.EMAIL -> members.filter { (it.email ?: "").lowercase().contains(lowercaseFilter) }.toMutableList()
            is FilterType.PHONE -> members.filter { (it.phone ?: "").startsWith(filter) }.toMutableList()
            else -> members.filter { it.name.lowercase().contains(lowercaseFilter) }.toMutableList()
        }
        statePublisher.update {
            // Selected members stay listed even when they don't match the filter
            val selectedMembers = it.selectedMembers
            for (selectedMember in selectedMembers) {
                // contains relies on the model's equals; non-matching selected members are
                // appended after the matches.
                if (filteredMembers.contains(selectedMember)) continue
                filteredMembers.add(selectedMember)
            }
            it.copy(
                filteredMembers = filteredMembers
            )
        }
    }
}
