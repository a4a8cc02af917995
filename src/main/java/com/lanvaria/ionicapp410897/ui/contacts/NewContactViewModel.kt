/*
 * Drives a form for creating a contact: form state lives in a StateFlow that is only ever replaced
 * through stateFactory, and one-off keyboard, toast and navigation events go out through LiveData.
 * onStart must run first; it loads tags and locations, then prefills one field from the incoming
 * bill-to text. Edits arrive through onEvent, which recomputes whether saving is allowed, and
 * Submit validates before saveContact creates the contact, polls for its uid and routes by the
 * screen the form was opened from. Tag search and selection work on the tag list already held in
 * state.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.CurrentUserRepo
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ResourcesProvider
import com.lanvaria.ionicapp410897.data.LocationsRepo
import com.lanvaria.ionicapp410897.data.contacts.ContactsRepo
import com.lanvaria.ionicapp410897.dto.Tag
import com.lanvaria.ionicapp410897.entities.ContactEntity
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.ui.contacts.formValidation.ContactValidator
import com.lanvaria.ionicapp410897.ui.contacts.formValidation.UIEvent
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.PhoneAndEmailValidator
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter
import com.lanvaria.ionicapp410897.utils.executeWithRetry
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NewContactViewModel @Inject constructor(
    private val contactsRepo: ContactsRepo,
    private val currentUserRepo: CurrentUserRepo,
    private val eventFactory: NewContactEventFactory,
    private val resourcesProvider: ResourcesProvider,
    private val stateFactory: NewContactFragmentStateFactory,
    private val amplitudeWrapper: AmplitudeWrapper,
    private val paymentRepo: PaymentRepo,
    private val dataDogWrapper: DataDogWrapper,
    private val locationManager: LocationManager,
    private val locationsRepo: LocationsRepo,
    private val phoneAndEmailValidator: PhoneAndEmailValidator,
    private val contactValidator: ContactValidator,
) : ViewModel() {

    /**
     * Single source of truth for the form; every change goes through update with a stateFactory
     * method, so concurrent coroutines (tag load, location load, save) each apply their change to
     * the latest state.
     */
    private val viewState = MutableStateFlow(stateFactory.createInitialState())
    val observableModel: StateFlow<NewContactViewState> = viewState

    /**
     * Carries one-off events for the fragment; setting value directly requires the main thread,
     * which viewModelScope coroutines run on.
     */
    private val eventPublisher = MutableLiveData<FragmentUIEvent<NewContactFragment>>()
    val eventObservable: LiveData<FragmentUIEvent<NewContactFragment>> = eventPublisher

    /**
     * Holds the latest tag-search coroutine so a new query can cancel the previous one before it
     * writes results.
     */
    private var searchJob: Job? = null
    /**
     * Public so the fragment can see it; once true, later onStart calls (for example after a
     * configuration change) do nothing, keeping the loaded and prefilled state.
     */
    var hasStarted = false

    fun onStart(
        isFromPayments: Boolean,
        isFromConversation: Boolean,
        shouldPopulateReview: Boolean,
        defaultLocationUid: String?,
        billToInfo: String,
        phoneNumber: String?,
    ) {
        // Set before any coroutine launches, so a second call made while loading is still running
        // is ignored too.
        if (hasStarted) return
        hasStarted = true

        // Tags load in their own coroutine, in parallel with the location work below, and neither
        // waits for the other.
        viewModelScope.launch {
            getTags()
        }

        viewModelScope.launch {
            // An explicit uid from navigation wins; only when it is null is the current location's
            // uid used.
            val resolvedLocationUid = defaultLocationUid ?: locationManager.getCurrentLocationUid()
            viewState.update { currentState ->
                stateFactory.updateStateWithNavInfo(
                    currentState = currentState,
                    navigatedFromPayments = isFromPayments,
                    navigatedFromConversation = isFromConversation,
                    shouldPopulateReview = shouldPopulateReview,
                    defaultPhoneNumber = phoneNumber,
                    locationUid = resolvedLocationUid
                )
            }

            // Must finish before updateWithContactInfo, which reads the selected location's
            // country to check and format a phone number.
            getLocations()
            updateWithContactInfo(billToInfo, phoneNumber)
        }
    }

    /**
     * Sorts billToInfo into exactly one field, checked in this order: a valid phone number for the
     * selected country, then any text with an at sign as email, then the separate phoneNumber
     * argument, and otherwise the whole text as the name. A bill-to text that fails the phone
     * check and has no at sign, with phoneNumber null, ends up as the name.
     */
    private fun updateWithContactInfo(billToInfo: String, phoneNumber: String?) {
        val country = viewState.value.selectedLocation?.country
        when {
            phoneAndEmailValidator.isValidPhoneNumber(billToInfo, country) -> {
                // Falls back to the raw text when the formatter returns null, so a valid number is
                // never dropped.
                val formatted = PhoneNumberFormatter.formatForEntry(
                    numberString = billToInfo,
                    country = viewState.value.selectedLocation?.country
                ) ?: billToInfo
                viewState.update { currentState ->
                    stateFactory.updateStateWithPhoneNumber(
                        currentState = currentState,
                        newPhoneNumber = formatted,
                        isValid = true
                    )
                }
            }

            billToInfo.contains("@") -> {
                viewState.update { currentState ->
                    stateFactory.updateStateWithEmail(
                        currentState = currentState,
                        newEmail = billToInfo
                    )
                }
            }

            // Reached only when billToInfo is neither a valid phone nor contains an at sign; this
            // number is stored as given, unformatted, with its validity computed for the current
            // country.
            phoneNumber != null -> {
                viewState.update { currentState ->
                    stateFactory.updateStateWithPhoneNumber(
                        currentState = currentState,
                        newPhoneNumber = phoneNumber,
                        isValid = phoneAndEmailValidator.isValidPhoneNumber(
                            phoneNumber,
                            currentState.selectedLocation?.country
                        )
                    )
                }
            }

            else -> {
                viewState.update { currentState ->
                    stateFactory.updateStateWithName(
                        currentState = currentState,
                        name = billToInfo
                    )
                }
            }
        }

        // Runs after every branch, so the form stops showing loading once prefill is done,
        // whichever field was filled.
        viewState.update { currentState ->
            stateFactory.updateStateWithLoading(
                currentState = currentState,
                isLoading = false
            )
        }
    }

    /**
     * Each event applies its own change first; the block after the when then recomputes canSave
     * for every event, Submit included.
     */
    fun onEvent(event: UIEvent) {
        when (event) {
            is UIEvent.NameChanged -> {
                viewState.update { currentState ->
                    stateFactory.updateStateWithName(currentState, event.name)
                }
            }

            is UIEvent.PhoneNumberChanged -> {
                // Formatting uses the selected location's country, so the same digits can display
                // differently after a location change.
                val formatted = PhoneNumberFormatter.formatForEntry(
                    numberString = event.phoneNumber,
                    country = viewState.value.selectedLocation?.country
                ) ?: event.phoneNumber
                viewState.update { currentState ->
                    stateFactory.updateStateWithPhoneNumber(currentState, formatted)
                }
            }

            is UIEvent.EmailAddressChanged -> {
                viewState.update { currentState ->
                    stateFactory.updateStateWithEmail(currentState, event.emailAddress)
                }
            }

            is UIEvent.LocationSelected -> {
                viewState.update { currentState ->
                    stateFactory.updateStateWithLocationNameAndUid(
                        currentState = currentState,
                        locationName = event.locationName,
                        locationUid = event.locationUidSelected
                    )
                }
            }

            is UIEvent.Submit -> {
                validateInputs()
                // Reads the flags just written by validateInputs; saving goes ahead only when
                // neither the phone nor the email field is flagged.
                val hasError = viewState.value.hasPhoneNumberError || viewState.value.hasEmailAddressError
                if (!hasError) {
                    saveContact()
                }
            }
        }

        // Saving is allowed when either field is valid on its own, so a contact needs a phone or
        // an email but not both.
        val emailValid = phoneAndEmailValidator.isValidEmail(viewState.value.emailAddress)
        val phoneValid = phoneAndEmailValidator.isValidPhoneNumber(
            viewState.value.phoneNumber,
            viewState.value.selectedLocation?.country
        )
        viewState.update { currentState ->
            stateFactory.updateStateWithCanSave(currentState, emailValid || phoneValid)
        }
    }

    /**
     * Each validator gets both fields, so one field's result can depend on the other; the results
     * are negated, so true from the validator clears the matching error flag.
     */
    private fun validateInputs() {
        val phoneNumberError = contactValidator.validatePhoneNumber(
            phoneNumber = viewState.value.phoneNumber,
            emailAddress = viewState.value.emailAddress
        )
        val emailError = contactValidator.validateEmailAddress(
            emailAddress = viewState.value.emailAddress,
            phoneNumber = viewState.value.phoneNumber
        )
        viewState.update { currentState ->
            stateFactory.updateStateWithInputError(
                currentState = currentState,
                hasPhoneNumberError = !phoneNumberError,
                hasEmailAddressError = !emailError
            )
        }
    }

    fun onHideKeyboard() {
        eventPublisher.value = eventFactory.hideKeyboardEvent()
    }

    /**
     * Restores the full tag list held in state, undoing any search filter.
     */
    fun onClearSearch() {
        viewState.update { currentState ->
            stateFactory.updateStateWithTags(currentState, viewState.value.tags ?: emptyList())
        }
    }

    /**
     * Loading is shown and the keyboard hidden right away, before the network work starts, so the
     * user gets feedback and cannot keep typing.
     */
    fun saveContact() {
        viewState.update { currentState ->
            stateFactory.updateStateWithLoading(currentState, true)
        }
        onHideKeyboard()

        viewModelScope.launch {
            try {
                // Snapshot taken before creation; these values are sent to the repo, while later
                // navigation reads the state again.
                val state = viewState.value
                val user = currentUserRepo.getUser()
                val organizationUid = user?.organizationUid
                // Without an organization uid the contact cannot be created, so this ends the same
                // way as a failed create.
                if (organizationUid.isNullOrBlank()) {
                    handleCreateError()
                    return@launch
                }

                val createResult = contactsRepo.createNewContact(
                    state.name,
                    state.phoneNumber,
                    state.emailAddress,
                    state.selectedLocationUid,
                    organizationUid,
                    state.selectedTagsUid
                )

                // createNewContact reports success as a Boolean and returns no uid, which is why
                // the uid is looked up afterwards.
                if (!createResult) {
                    handleCreateError()
                    return@launch
                }

                // May be null if every lookup fails; each route below either tolerates a null uid
                // or does not use it.
                val newContactUid = pollForCreatedContact()

                when (viewState.value.previousScreen) {
                    NewContactPreviousScreen.Payments -> {
                        navigateToNewPaymentItem()
                        // Tracked only for the payments route, after the navigation event is
                        // posted.
                        amplitudeWrapper.trackEvent("payments new contact created", state.selectedLocationUid)
                    }

                    NewContactPreviousScreen.Conversation -> {
                        navigateToNewConversation(newContactUid, viewState.value.shouldPopulateReview)
                    }

                    NewContactPreviousScreen.Dialer -> {
                        navigateToDialer()
                    }

                    else -> {
                        navigateToContactProfile(newContactUid)
                    }
                }
                // Clears loading after the navigation event has been posted; any exception above
                // skips this and handleCreateError clears loading instead.
                viewState.update { currentState ->
                    stateFactory.updateStateWithLoading(currentState, false)
                }
            } catch (e: Exception) {
                handleCreateError()
            }
        }
    }

    // Looks up the newly created contact up to three times, waiting before each attempt.
    private suspend fun pollForCreatedContact(): String? {
        // Waits 1200 ms before each lookup, so up to 3600 ms of waiting in total; the return
        // inside the loop leaves the function on the first lookup that does not throw.
        repeat(3) {
            delay(1200L)
            try {
                val state = viewState.value
                val phone = state.phoneNumber.takeIf { it.isNotBlank() }
                // A non-blank phone is the only lookup key; email is used only when the phone is
                // blank, and both are null when both fields are blank.
                val email = if (phone == null) state.emailAddress.takeIf { it.isNotBlank() } else null
                val contact = contactsRepo.findContact(
                    email = email,
                    phoneNumber = phone
                )
                return contact.uid
            } catch (_: Exception) {
            }
        }
        return null
    }

    /**
     * Shared by every failure in saveContact: clears loading and shows one generic network-error
     * toast.
     */
    private fun handleCreateError() {
        viewState.update { currentState ->
            stateFactory.updateStateWithLoading(currentState, false)
        }
        eventPublisher.value = eventFactory.showErrorToastEvent(
            resourcesProvider.getString(R.string.generic_network_error)
        )
    }

    /**
     * A failed fetch leaves the tag area in its empty state instead of failing the screen.
     */
    private suspend fun getTags() {
        when (val tagsResult = contactsRepo.getTags()) {
            is NetworkResult.Error -> {
                viewState.update { currentState ->
                    stateFactory.updateStateEmptyTags(currentState)
                }
            }
            is NetworkResult.Success -> {
                viewState.update { currentState ->
                    stateFactory.updateStateWithTags(currentState, tagsResult.data)
                }
            }
        }
    }

    fun searchTags(searchQuery: String) {
        // Cancelling first means a slower earlier search cannot overwrite the state after a newer
        // query.
        searchJob?.cancel()

        searchJob = viewModelScope.launch {
            // A non-blank query filters the stored list; a blank one shows the full list again, or
            // the empty state when no tags are stored.
            if (searchQuery.isNotBlank()) {
                viewState.update { currentState ->
                    stateFactory.updateStateWithSearchingTags(currentState)
                }
                val tags = filterTagsList(searchQuery, viewState.value.tags ?: emptyList())
                if (tags.isEmpty()) {
                    viewState.update { currentState ->
                        stateFactory.updateStateEmptyTags(currentState)
                    }
                } else {
                    viewState.update { currentState ->
                        stateFactory.updateStateWithSearchedTags(currentState, tags)
                    }
                }
            } else if (!viewState.value.tags.isNullOrEmpty()) {
                viewState.update { currentState ->
                    stateFactory.updateStateWithTags(currentState, viewState.value.tags ?: emptyList())
                }
            } else {
                viewState.update { currentState ->
                    stateFactory.updateStateEmptyTags(currentState)
                }
            }
        }
    }

    /**
     * Matching is case-insensitive on the trimmed query against either the label or the uid, and a
     * null field never matches; a query of " vip " matches a tag labelled "VIP Client".
     */
    private fun filterTagsList(searchQuery: String, list: List<Tag>): List<Tag> {
        if (searchQuery.isBlank()) return emptyList()
        val searchString = searchQuery.trim()
        val searchedList = list.filter { item ->
            item.label?.contains(searchString, true) == true ||
                item.uid?.contains(searchString, true) == true
        }
        return searchedList
    }

    private suspend fun getLocations() {
        // The search runs through executeWithRetry, and only the final result reaches the when
        // below.
        val locationsResult = executeWithRetry {
            locationsRepo.searchLocations(null, 500)
        }

        when (locationsResult) {
            is NetworkResult.Error -> {
                viewState.update { currentState ->
                    stateFactory.updateStateWithError(currentState, true)
                }
            }
            is NetworkResult.Success -> {
                // An empty success is logged and replaced by the current location, or by an empty
                // list when there is none.
                val locations = locationsResult.data.items.ifEmpty {
                    dataDogWrapper.logWarning("Empty locations list when fetching locations for new contact")
                    listOfNotNull(locationManager.getCurrentLocation())
                }

                viewState.update { currentState ->
                    stateFactory.updateStateWithLocations(currentState, locations)
                }

                // A blank selection, such as when onStart got no uid and none was known, falls
                // back to the current location's uid.
                val selectedUid = viewState.value.selectedLocationUid.ifBlank {
                    locationManager.getCurrentLocationUid()
                }
                // Picks the location matching the chosen uid, otherwise the first one; with no
                // locations the name and uid become empty strings.
                val fallbackLocation = locations.firstOrNull { it.uid == selectedUid }
                    ?: locations.firstOrNull()

                viewState.update { currentState ->
                    stateFactory.updateStateWithLocationNameAndUid(
                        currentState = currentState,
                        locationName = fallbackLocation?.name.orEmpty(),
                        locationUid = fallbackLocation?.uid.orEmpty()
                    )
                }
            }
        }
    }

    /**
     * Toggles a tag: a uid already in the selection is removed together with its label, otherwise
     * both are appended, so uids and labels stay parallel lists.
     */
    fun tagClicked(tagUid: String, tagLabel: String) {
        if (viewState.value.selectedTagsUid.contains(tagUid)) {
            viewState.update { currentState ->
                val updatedUids = viewState.value.selectedTagsUid.toMutableList().also { it.remove(tagUid) }
                val updatedLabels = viewState.value.selectedTagsLabel.toMutableList().also { it.remove(tagLabel) }
                stateFactory.updateStateWithSelectedTags(
                    currentState = currentState,
                    selectedTagIds = updatedUids,
                    selectedTagNames = updatedLabels
                )
            }
        } else {
            viewState.update { currentState ->
                val updatedUids = (viewState.value.selectedTagsUid + tagUid) as MutableList<String>
                val updatedLabels = (viewState.value.selectedTagsLabel + tagLabel) as MutableList<String>
                stateFactory.updateStateWithSelectedTags(
                    currentState = currentState,
                    selectedTagIds = updatedUids,
                    selectedTagNames = updatedLabels
                )
            }
        }
    }

    /**
     * Passes the possibly null uid from polling, together with the form values, to the
     * conversation screen.
     */
    private fun navigateToNewConversation(newContactUid: String?, shouldPopulateReview: Boolean) {
        eventPublisher.value = eventFactory.navigateToNewContactEvent(
            ContactEntity.create(
                fullName = viewState.value.name,
                email = viewState.value.emailAddress,
                phone = viewState.value.phoneNumber,
                uid = newContactUid,
                locationUid = viewState.value.selectedLocationUid
            ),
            shouldPopulateReview
        )
    }

    /**
     * When polling gave no uid, one more lookup is made; here the email is sent whenever it is
     * non-blank, even alongside a phone, unlike in pollForCreatedContact.
     */
    private fun navigateToContactProfile(newContactUid: String?) {
        viewModelScope.launch {
            try {
                val resolvedUid = if (newContactUid.isNullOrBlank()) {
                    val state = viewState.value
                    val phone = state.phoneNumber.takeIf { it.isNotBlank() }
                    val email = if (phone != null && state.emailAddress.isBlank()) {
                        null
                    } else {
                        state.emailAddress.takeIf { it.isNotBlank() }
                    }
                    val contact = contactsRepo.findContact(
                        email = email,
                        phoneNumber = phone
                    )
                    contact.uid
                } else {
                    newContactUid
                }
                eventPublisher.value = eventFactory.navigateToContactProfile(resolvedUid)
            } catch (_: Exception) {
                // Any lookup failure leaves the form by navigating back instead of opening a
                // profile.
                eventPublisher.value = eventFactory.createNavigateBackEvent()
            }
        }
    }

    private fun navigateToNewPaymentItem() {
        // Built without a uid; the payment flow receives only the name, email and phone entered on
        // the form.
        val contactEntity = ContactEntity.create(
            fullName = viewState.value.name,
            email = viewState.value.emailAddress,
            phone = viewState.value.phoneNumber,
        )

        // Stored in the payment repo before the event is posted, so the payment summary can read
        // it when it opens.
        paymentRepo.setSelectedContact(
            contact = contactEntity
        )

        eventPublisher.value = eventFactory.createNavigateToPaymentSummaryEvent()
    }

    private fun navigateToDialer() {
        // Returns to the dialer with the entered name and phone number.
        eventPublisher.value = eventFactory.createNavigateBackEvent(
            viewState.value.name,
            viewState.value.phoneNumber
        )
    }
}
