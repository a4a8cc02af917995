/*
 * Builds each new DialerViewState by copying the previous one with one or two fields changed, so a
 * state is never edited in place. The digit, delete and clear steps change the typed number, and
 * the location and contact steps set selections. Picking a contact also overwrites the number, and
 * clearing also drops the contact.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer

import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.phones.VoicePhoneNumberEntity
import com.lanvaria.ionicapp410897.ui.phones.callHistory.PhonesContactModel

import javax.inject.Inject

class DialerViewStateFactory @Inject constructor() {

    fun createInitialState(): DialerViewState =
        DialerViewState()

    /**
     * Appends the input exactly as given, so a multi-character string such as "+1" is added whole:
     * "12" plus "3" gives "123".
     */
    fun updateStateWithDigit(
        previousState: DialerViewState,
        char: String
    ): DialerViewState = previousState.copy(
        phoneNumber = previousState.phoneNumber + char
    )

    fun updateStateWithMultipleNumbers(
        previousState: DialerViewState,
        hasMultiplePhoneNumbers: Boolean
    ): DialerViewState = previousState.copy(
        hasMultiplePhoneNumbers = hasMultiplePhoneNumbers
    )

    /**
     * Drops the last character: for "123", lastIndex is 2 and substring(0, 2) yields "12".
     */
    fun updateStateWithDeletedChar(
        previousState: DialerViewState
    ): DialerViewState = previousState.copy(
        phoneNumber = previousState.phoneNumber
            .substring(0, previousState.phoneNumber.lastIndex)
    )

    fun updateStateWithClearedNumber(
        previousState: DialerViewState
    ): DialerViewState = previousState.copy(
        phoneNumber = ""
        , selectedContact = null
    )

    /**
     * Because voicePhoneNumber defaults to null, choosing a location without passing a number
     * clears the earlier outgoing number.
     */
    fun updateStateWithSelectedLocation(
        previousState: DialerViewState,
        location: LocationModel,
        voicePhoneNumber: VoicePhoneNumberEntity? = null
    ): DialerViewState = previousState.copy(
        selectedLocation = location,
        selectedPodiumPhoneNumber = voicePhoneNumber
    )

    /**
     * A null contact clears the selection and keeps the typed number; otherwise the contact's
     * number replaces what was typed.
     */
    fun updateStateWithSelectedContact(
        previousState: DialerViewState,
        contact: PhonesContactModel?
    ): DialerViewState = previousState.copy(
        selectedContact = contact,
        phoneNumber = contact?.phoneNumber ?: previousState.phoneNumber
    )

    fun updateStateWithPhoneNumber(
        previousState: DialerViewState,
        phoneNumber: String
    ): DialerViewState = previousState.copy(
        phoneNumber = phoneNumber
    )
}
