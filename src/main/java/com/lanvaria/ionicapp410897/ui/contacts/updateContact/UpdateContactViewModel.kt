/*
 * Drives the update-contact screen: one state flow holds the editable form, and LiveData carries
 * one-off events (hide keyboard, navigate back, error snack bar) to the fragment. A contact
 * arrives through getContactInformation, either straight from the bundle or through a lookup when
 * it has no UID. updateContactInformation then copies that contact's name, first phone, first
 * email and tags into the form fields. Edits come in through onEvent and tagClicked, and Submit
 * runs updateContact only when validation leaves no error flag set. Every state change is built by
 * the state factory from the current state.
 */
package com.lanvaria.ionicapp410897.ui.contacts.updateContact

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ResourcesProvider
import com.lanvaria.ionicapp410897.data.contacts.ContactsRepo
import com.lanvaria.ionicapp410897.dto.Tag
import com.lanvaria.ionicapp410897.entities.CustomAttribute
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.ui.contacts.formValidation.ContactValidator
import com.lanvaria.ionicapp410897.ui.contacts.formValidation.UIEvent
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter
import com.lanvaria.ionicapp410897.utils.Utils
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UpdateContactViewModel @Inject constructor(
    private val stateFactory: UpdateContactStateFactory,
    private val dataDogWrapper: DataDogWrapper,
    private val contactsRepo: ContactsRepo,
    private val eventFactory: UpdateContactEventFactory,
    private val resourcesProvider: ResourcesProvider,
    private val contactValidator: ContactValidator

) : ViewModel() {

    /**
     * Holds the latest one-off event for the fragment; it is assigned from viewModelScope
     * coroutines, which run on the main thread as LiveData's value setter requires.
     */
    private val eventPublisher = MutableLiveData<FragmentUIEvent<UpdateContactFragment>>()
    val eventObservable: LiveData<FragmentUIEvent<UpdateContactFragment>>
        get() = eventPublisher
    private val viewState = MutableStateFlow(stateFactory.createInitialState())
    /**
     * Stays null until a contact is loaded; validateInputs reads it to tell whether the contact
     * already had a phone number.
     */
    private var originalContact: GeneralContactEntity? = null
    /**
     * Kept so each new search cancels the previous one and only the latest query writes to the
     * state.
     */
    private var searchJob: Job? = null

    /**
     * Keeps the upstream active for 5 seconds after the last collector leaves, so a brief gap such
     * as a configuration change does not restart it.
     */
    val observableState: StateFlow<UpdateContactViewState> = viewState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = viewState.value
    )

    init {
        // getTags launches its own coroutine, so this outer one only starts it and finishes at
        // once.
        viewModelScope.launch {
            getTags()
        }
    }

    /**
     * Reads the general contact parcelable from the bundle arguments.
     */
    fun getContactInformation(arguments: Bundle?) {
        // Missing arguments or a missing "CONTACT_OBJECT" entry are only logged, and the form
        // keeps its initial state.
        val contact = arguments?.getParcelable<GeneralContactEntity?>("CONTACT_OBJECT")
        if (contact == null) {
            dataDogWrapper.logError("In update contact with no bundle arguments")
            return
        }
        /**
         * If we don't have a UID for the contact we retrieve it by using the ChannelId
         */

        val  identifier = contact.channelId

        // A null or blank UID triggers a lookup by channel id; otherwise attributes come from the
        // repository's map keyed by channel id, and that lookup is null when no entry exists.
        if (contact.uid.isNullOrBlank()) {
            findContact(identifier)
        } else {
            viewState.update {
                stateFactory.updateStateWithContact(
                    it,
                    contact,
                    contactsRepo.attributesByContactId[contact.channelId],
                    false
                )
            }
            originalContact = contact
            // Must follow the state update because it reads the contact from viewState.value
            // rather than from a parameter.
            updateContactInformation()
        }
    }

    fun onEvent(uiEvent: UIEvent) {
        when (uiEvent) {
            is UIEvent.PhoneNumberChanged -> {
                viewState.update {
                    // Falls back to the raw input when the formatter returns null, so typing is
                    // never discarded.
                    stateFactory.updateStateWithPhoneNumber(it, PhoneNumberFormatter.formatForEntry(uiEvent.phoneNumber)?: uiEvent.phoneNumber)
                }
            }
            is UIEvent.NameChanged -> {
                viewState.update {
                    stateFactory.updateStateWithName(it, uiEvent.name, viewState.value.originalIdentifier)
                }
            }
            is UIEvent.EmailAddressChanged -> {
                viewState.update {
                    stateFactory.updateStateWithEmail(it, uiEvent.emailAddress)
                }
            }
            is UIEvent.Submit -> {
                // validateInputs updates the state synchronously, so the flags read on the next
                // line come from this validation.
                validateInputs()
                if (!viewState.value.hasNameError && !viewState.value.hasPhoneNumberError && !viewState.value.hasEmailAddressError && !viewState.value.hasDateError) {
                    updateContact()
                }
            }
            else -> {}
        }
    }

    private fun validateInputs() {
        val nameError = viewState.value.name.isBlank() || viewState.value.name.length > 1
        // The third argument is true only when the loaded contact's first phone number is
        // non-blank; missing phone or email values are passed as empty strings.
        val phoneError = contactValidator.validatePhoneNumber(viewState.value.phoneNumber?: "", viewState.value.emailAddress?: "", !originalContact?.phoneNumbers?.firstOrNull().isNullOrBlank())
        val emailError = contactValidator.validateEmailAddress(viewState.value.emailAddress?: "", viewState.value.phoneNumber?: "", !originalContact?.phoneNumbers?.firstOrNull().isNullOrBlank())
        val listOfErrorDates = mutableListOf<Int>()
        val attributes = viewState.value.customAttributes
        // A non-empty Date value is an error when it does not parse as "MMddyyyy" or is not
        // exactly 8 characters. For example, "1231202" fails the length check, while null or empty
        // values are never flagged. Recorded indices are positions in the full attribute list, not
        // only among dates.
        if (attributes?.any { it is CustomAttribute.TextBased.Date } == true) {
            attributes.forEachIndexed { index, customAttribute ->
                if (customAttribute is CustomAttribute.TextBased.Date) {
                    val date = customAttribute.value?.let { Utils.toDateForConversation(it, "MMddyyyy") }
                    if (!customAttribute.value.isNullOrEmpty() && (date == null || (customAttribute.value?.length != 8))) {
                        listOfErrorDates.add(index)
                    }
                }
            }
        }
        viewState.update { stateFactory.updateStateWithInputError(it, !nameError, !phoneError, !emailError, listOfErrorDates) }
    }

    /**
     * Toggles a tag: if its uid is already selected, the first matching uid and the first matching
     * label are removed; otherwise both are appended to the ends of their lists.
     */
    fun tagClicked(tagUid: String, tagLabel: String) {
        if (viewState.value.selectedTagsUid.contains(tagUid)) {
            viewState.update { stateFactory.updateStateWithSelectedTags(it, viewState.value.selectedTagsUid.toMutableList().also { it.remove(tagUid) }, viewState.value.selectedTagsLabel.toMutableList().also { it.remove(tagLabel) }) }
        } else {
            viewState.update { stateFactory.updateStateWithSelectedTags(it, (viewState.value.selectedTagsUid + tagUid).toMutableList(), (viewState.value.selectedTagsLabel + tagLabel).toMutableList()) }
        }
    }

    private fun getTags() {
        viewModelScope.launch {
            // On failure the tag list is shown as empty rather than as an error.
            when (val networkResult = contactsRepo.getTags()) {
                is NetworkResult.Success -> {
                    viewState.update { stateFactory.updateStateWithTags(it, networkResult.data) }
                }
                is NetworkResult.Error -> {
                    viewState.update { stateFactory.updateStateEmptyTags(it) }
                }
            }
        }
    }

    fun onHideKeyboard() {
        eventPublisher.value = eventFactory.createHideKeyboardEvent()
    }

    fun onClearSearch() {
        // Restores the full loaded tag list, or an empty list if none has loaded.
        viewState.update { stateFactory.updateStateWithTags(it, viewState.value.tags ?: listOf())  }
    }

    fun searchTags(searchQuery: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            if (searchQuery.isNotBlank()) {
                viewState.update {
                    stateFactory.updateStateWithSearchingTags(it)
                }
                // Filters the full stored list each time, so successive queries do not narrow an
                // earlier result.
                val searchedTags = filterTagsList(searchQuery, viewState.value.tags ?: listOf())
                if (searchedTags.isEmpty()) {
                    viewState.update {
                        stateFactory.updateStateEmptyTags(it)
                    }
                } else {
                    viewState.update {
                        stateFactory.updateStateWithSearchedTags(it, searchedTags)
                    }
                }
            } else {
                viewState.update {
                    stateFactory.updateStateWithTags(it, viewState.value.tags ?: listOf())
                }
            }
        }
    }

    /**
     * Matches a trimmed query case-insensitively against either the label or the uid. For example,
     * " vip " matches a tag labelled "VIP Clients". A blank query returns an empty list, not the
     * input.
     */
    fun filterTagsList(searchQuery: String, list: List<Tag>): List<Tag> {
        if (searchQuery.isNotBlank()) {
            val query = searchQuery.trim()
            return list.filter { it.label?.contains(query, true) == true || it.uid?.contains(query, true) == true }
        }
        return listOf()
    }

    /**
     * The loading flag and keyboard hiding happen synchronously before any network call; the
     * attributes are captured before the coroutine starts.
     */
    fun updateContact() {
        viewState.update { stateFactory.updateStateWithLoading(it, true) }
        onHideKeyboard()
        val customAttributes = viewState.value.customAttributes

        viewModelScope.launch {
            // Attributes are sent only when there are some, and their result is not inspected, so
            // the core update runs either way.
            if (!customAttributes.isNullOrEmpty()) {
                val contact = viewState.value.contact
                contactsRepo.updateContactAttributes(
                    contact.uid ?: "",
                    contact.channelId,
                    contact.name ?: "",
                    contact.phoneNumbers ?: emptyList(),
                    contact.emails ?: emptyList(),
                    customAttributes,
                    contact.locationUids ?: emptyList()
                )
            }
            // Identifies the contact by channel id, or by UID when the channel id is blank.
            when (val networkResult = contactsRepo.updateContact(
                viewState.value.name,
                viewState.value.phoneNumber,
                viewState.value.emailAddress,
                viewState.value.contact.channelId
                    .ifBlank { viewState.value.contact.uid ?: "" }
            )) {
                is NetworkResult.Success -> {
                    // Tag saving runs in its own coroutine, and the navigate-back event is emitted
                    // without waiting for it; updateContactTags clears the loading flag later.
                    updateContactTags(viewState.value.contact.uid?: "", viewState.value.selectedTagsUid)
                    eventPublisher.value = eventFactory.createOnNavigateBackEvent(viewState.value.name, viewState.value.phoneNumber, viewState.value.emailAddress, viewState.value.selectedTagsLabel)
                }

                is NetworkResult.Error -> {
                    // On failure the loading flag is cleared here because no tag update follows.
                    viewState.update { stateFactory.updateStateWithLoading(it, false) }
                    eventPublisher.value =
                        eventFactory.createShowErrorSnackBarEvent(resourcesProvider.getString(R.string.generic_network_error))
                }
            }
        }
    }

    /**
     * Clears the loading flag on both outcomes and shows a snack bar only on error.
     */
    private fun updateContactTags(contactUid: String, tagsUid: List<String>) {
        viewModelScope.launch {
            when (val networkResult = contactsRepo.updateContactTags(contactUid, tagsUid)) {
                is NetworkResult.Success -> {
                    viewState.update { stateFactory.updateStateWithLoading(it, false) }
                }

                is NetworkResult.Error -> {
                    viewState.update { stateFactory.updateStateWithLoading(it, false) }
                    eventPublisher.value =
                        eventFactory.createShowErrorSnackBarEvent(resourcesProvider.getString(R.string.generic_network_error))
                }
            }
        }
    }

    /**
     * The lookup sets loading itself, and any exception from findContact switches the state to an
     * error instead of crashing the coroutine.
     */
    fun findContact(identifier: String) {
        viewModelScope.launch {

            viewState.update { stateFactory.updateStateWithLoading(it, true) }
            try {
                // An identifier containing "@" goes in the third argument position and any other
                // identifier in the fourth; the first two arguments are always null.
                val contactWithAttributes = contactsRepo.findContact(
                    null,
                    null,
                    if (identifier.contains("@")) identifier else null,
                    if (!identifier.contains("@")) identifier else null
                )

                viewState.update {
                    // Attributes are converted with toUiModel, and null entries or null
                    // conversions are dropped.
                    stateFactory.updateStateWithContact(it, contactWithAttributes, contactWithAttributes.attributes?.mapNotNull { attribute ->
                        attribute?.toUiModel()
                    }, false)
                }
                // Set only after a successful lookup, so a failed lookup leaves it null.
                originalContact = contactWithAttributes
                updateContactInformation()

            } catch (e: Exception) {
                viewState.update {
                    stateFactory.updateStateWithError(it, false)
                }
            }


        }
    }

    /**
     * Copies each field from the loaded contact only when it is present, so absent fields keep
     * whatever the form already held.
     */
    fun updateContactInformation() {
        if (viewState.value.contact.name?.isNotBlank() == true) {
            viewState.update {
                // The name is non-blank here, so the original identifier passed alongside it is
                // the name itself.
                stateFactory.updateStateWithName(it, viewState.value.contact.name ?: "", viewState.value.contact.name ?: viewState.value.contact.phoneNumbers?.firstOrNull() ?: viewState.value.contact.emails?.firstOrNull() ?: "")
            }
        }
        if (viewState.value.contact.phoneNumbers?.isNotEmpty() == true) {
            viewState.update {
                stateFactory.updateStateWithPhoneNumber(it, viewState.value.contact.phoneNumbers?.first() ?: "")
            }
        }
        if (viewState.value.contact.emails?.isNotEmpty() == true) {
            viewState.update {
                stateFactory.updateStateWithEmail(it, viewState.value.contact.emails?.first() ?: "")
            }
        }

        if (viewState.value.contact.tags?.isNotEmpty() == true) {
            // Each tag is appended to the current selection one update at a time, and null uids or
            // labels are skipped by mapNotNull.
            viewState.value.contact.tags?.forEach { tag ->
                viewState.update { stateFactory.updateStateWithSelectedTags(
                    it,
                    (viewState.value.selectedTagsUid + tag?.tagUid).mapNotNull { uid -> uid }
                        .toMutableList(),
                    (viewState.value.selectedTagsLabel + tag?.label).mapNotNull { label -> label }
                        .toMutableList()
                ) }
            }

        }
    }

}
