/*
 * Drives the contact-selection step of a payment flow. All screen data lives in one view state
 * held by a MutableStateFlow, and every load and user action replaces it through the view-state
 * factory. observableModel combines that state with recently viewed conversations, which the first
 * init block filters to accessible locations. The second init block loads the invoice amount, the
 * selected contact and the newest contacts, and onResume reloads the first two. onContinueClicked
 * writes the chosen contact back to paymentRepo, then emits a navigation event through
 * eventPublisher.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.data.LocationsRepo
import com.lanvaria.ionicapp410897.data.contacts.ContactsRepo
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo
import com.lanvaria.ionicapp410897.data.conversations.RecentlyViewedConversationModel
import com.lanvaria.ionicapp410897.entities.ContactEntity
import com.lanvaria.ionicapp410897.entities.Schedule
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.lanvaria.ionicapp410897.ui.search.SearchContactsSort
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class PaymentSelectContactViewModel @Inject constructor(
    private val eventFactory: PaymentSelectContactEventFactory,
    private val viewStateFactory: PaymentSelectContactFragmentViewStateFactory,
    private val paymentRepo: PaymentRepo,
    private val contactsRepo: ContactsRepo,
    private val conversationsRepo: ConversationsRepo,
    private val locationManager: LocationManager,
    private val amplitudeWrapper: AmplitudeWrapper,
    private val locationsRepo: LocationsRepo,
) : ViewModel() {

    /**
     * Read once, when the object is built, and used only for the initial state; the other methods
     * read paymentRepo.paymentData again on each call.
     */
    private val paymentData = paymentRepo.paymentData
    /**
     * Rewritten inside the combine lambda of observableModel and also read by getRecentContacts,
     * so both paths share this field.
     */
    private var recentContactsFromConversations: List<ContactEntity> = listOf()
    /**
     * Stays empty until the newest-contacts search succeeds, and stays empty if it fails.
     */
    private var recentContacts: List<ContactEntity> = listOf()

    private val liveRecentConversations: MutableStateFlow<List<RecentlyViewedConversationModel>> =
        MutableStateFlow(listOf())

    private val viewState: MutableStateFlow<PaymentSelectContactViewState> = MutableStateFlow(
        viewStateFactory.createInitialState(
            paymentData?.paymentItems ?: emptyMap()
        )
    )

    /**
     * Any emission from either flow rebuilds the conversation contacts and merges them into the
     * state. With WhileSubscribed(5000), this work runs only while something collects, and it
     * stops 5 seconds after the last collector leaves.
     */
    val observableModel: StateFlow<PaymentSelectContactViewState> = viewState
        .combine(liveRecentConversations) { state, recentConversations ->
            handleRecentConversations(recentConversations)

            viewStateFactory.updateStateWithRecentContacts(
                state,
                recentContactsFromConversations,
                recentContacts
            )
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = viewState.value
        )

    init {
        viewModelScope.launch {
            // Fetched once before collecting starts, so later changes to the accessible locations
            // are not seen by this collector.
            val accessibleUids = locationsRepo.searchAllLocationUids()

            conversationsRepo.recentlyViewedConversations.collect { conversations ->
                // Recent conversations from locations that are no longer accessible are dropped from the cache
                val accessibleConversations = conversations.mapNotNull {
                    // A conversation with no location uid is also dropped, unless accessibleUids
                    // contains null.
                    if (it.conversation.location?.uid !in accessibleUids) {
                        (it.conversation.id ?: it.conversation.uid)?.let { id ->
                            conversationsRepo.deleteCachedRecentConversation(id)
                        }
                        return@mapNotNull null
                    } else {
                        return@mapNotNull it
                    }
                }
                liveRecentConversations.update { accessibleConversations }
            }
        }
    }


    private val eventPublisher: MutableLiveData<FragmentUIEvent<SelectContactFragment>> = MutableLiveData()
    val eventObservable: LiveData<FragmentUIEvent<SelectContactFragment>> = eventPublisher

    init {
        // Invoice and selected contact are read from paymentRepo, while the recent contacts come
        // from a network search.
        getInvoiceAmount()
        getSelectedContact()
        getRecentContacts()
    }

    fun searchContacts(searchQuery: String) {
        viewModelScope.launch {
            // If the search query is blank, return an empty list
            if (searchQuery.isBlank()) {
                viewState.update { viewStateFactory.updateStateWithSearchResults(it, listOf()) }
                return@launch
            }

            // Loading is shown before the request, and either result branch below replaces it.
            viewState.update { viewStateFactory.updateStateWithLoading(it) }

            contactsRepo.searchContacts(searchQuery).also { result ->
                when (result) {
                    is NetworkResult.Success -> {
                        viewState.update { viewStateFactory.updateStateWithSearchResults(it, result.data) }
                    }
                    is NetworkResult.Error -> {
                        // An error shows the same empty list as a blank query.
                        viewState.update { viewStateFactory.updateStateWithSearchResults(it, listOf()) }
                    }
                }
            }
        }
    }

    /**
     * Re-reads the values from paymentRepo, since they are read from it again on every call.
     */
    fun onResume() {
        getInvoiceAmount()
        getSelectedContact()
    }

    private fun getInvoiceAmount() {
        viewModelScope.launch {
            val paymentSelectedData = paymentRepo.paymentData
            val paymentScheduleV2 = paymentRepo.paymentScheduleV2
            // Falls back to "$0.00" when there is no payment data.
            val paymentAmountTotal = paymentSelectedData?.paymentAmountTotalCurrency ?: "$0.00"
            // Zero or negative charges become null. For example, a charge of 0 passes null to the
            // factory.
            val servicesChargeTotal = getServiceChargesTotal()?.takeIf { it > 0 }
            val repeatsOnDayFormatted =
                paymentScheduleV2?.takeIf { it.schedule == Schedule.RECURRING }?.repeatsOnDayFormatted
            val frequency = paymentScheduleV2?.takeIf { it.schedule == Schedule.RECURRING }?.frequency

            viewState.update {
                viewStateFactory.updateStateWithInvoiceData(
                    it,
                    paymentAmountTotal,
                    servicesChargeTotal,
                    repeatsOnDayFormatted,
                    frequency
                )
            }
        }
    }

    private fun getSelectedContact() {
        // Inside run, this is the entity. When it is null, the state is left as it is, so a
        // selection made earlier in the view is not cleared.
        paymentRepo.paymentData?.selectedContactEntity?.run {
            viewState.update { viewStateFactory.updateStateWithSelectedContact(it, this) }
        }
    }

    private fun handleRecentConversations(conversations: List<RecentlyViewedConversationModel>) {
        recentContactsFromConversations =
            conversations.map { recentAdvancedConversation ->
                recentAdvancedConversation.conversation.run {
                    ContactEntity.create(
                        fullName = name ?: email ?: PhoneNumberFormatter.format(phoneNumber) ?: phoneNumber ?: "",
                        email = email,
                        phone = phoneNumber,
                        conversationId = id ?: "",
                        conversationUid = uid ?: "",
                        avatarImageUrl = avatarUrl
                    )
                }
            }
    }

    private fun getRecentContacts() {
        viewModelScope.launch {
            // An empty search with Newest sort returns the most recently created contacts.
            contactsRepo.searchForContacts(
                search = "",
                cursor = null,
                sort = SearchContactsSort.Newest
            ).also { result ->
                when (result) {
                    is NetworkResult.Success -> {
                        recentContacts = result.data.items.map { it.toContactEntity() }
                        // Wait until we get the contacts to show the recycler view options
                        viewState.update {
                            // Uses whatever conversation contacts exist at this moment, which may
                            // still be empty. The combine merges them again whenever it next
                            // emits.
                            viewStateFactory.updateStateWithRecentContacts(
                                it,
                                recentContactsFromConversations,
                                recentContacts
                            )
                        }
                    }

                    is NetworkResult.Error -> {
                        // In case of error, only show the recent ones from conversations.
                    }
                }
            }
        }
    }

    private fun getServiceChargesTotal() = paymentRepo.paymentData?.servicesChargesAmount

    fun onClickNewContacts(text: String) {
        // currentLocationUid is passed on even when it is null.
        eventPublisher.value = eventFactory.createOnNavigateCreateContact(text = text, paymentRepo.currentLocationUid)
    }

    fun onContactClicked(contact: ContactEntity, phoneNumberOrEmail: String) {
        val newContact = ContactEntity.create(
            fullName = contact.fullName,
            email = if (phoneNumberOrEmail.contains("@")) phoneNumberOrEmail else null,
            phone = if (!phoneNumberOrEmail.contains("@")) phoneNumberOrEmail else null,
            id = contact.id,
            facebook = contact.facebook,
            google = contact.google,
            conversationId = contact.conversationId,
            conversationUid = contact.conversationUid,
            channelUniqueIdentifier = phoneNumberOrEmail,
            avatarImageUrl = contact.avatarImageUrl,
            uid = contact.uid
        )
        // Changes only the view state; paymentRepo gets the contact in onContinueClicked.
        viewState.update { viewStateFactory.updateStateWithSelectedContact(it, newContact) }
    }

    fun onClearContactClicked() {
        viewState.update { viewStateFactory.updateStateWithSelectedContact(it, null) }
        // Clearing the selection also resets the alternate name to "".
        viewState.update { viewStateFactory.updateStateWithUpdatedAlternateContactName(it, "") }
    }

    fun onAlternateContactNameUpdated(alternateContactName: String) {
        viewState.update {
            viewStateFactory.updateStateWithUpdatedAlternateContactName(it, alternateContactName)
        }
    }

    fun onContinueClicked() {
        // Reads the raw state, because only the selection and the alternate name are needed.
        val contact = viewState.value.selectedContact
        val alternateContactName = viewState.value.alternateContactName

        // With no contact selected, paymentRepo is left unchanged, but the continue event is still
        // emitted.
        if (contact != null) {
            paymentRepo.setSelectedContact(contact, alternateContactName)
        }

        eventPublisher.value = eventFactory.createOnContinueClicked()

        viewModelScope.launch {
            // Falls back to the location manager's current location when paymentRepo has none;
            // this call suspends, so it runs in the coroutine.
            val locationUid = paymentRepo.currentLocationUid ?: locationManager.getCurrentLocationUid()
            amplitudeWrapper.trackEvent("mobile payment summary continue to payment tapped", locationUid)
        }
    }
}
