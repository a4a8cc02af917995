/*
 * Builds each new card reader list state by copying the previous one and changing only the fields
 * the event touches, so callers must pass in the latest state. Readers are split by one shared
 * filter into my readers and available readers, and both section visibility flags are derived from
 * those two lists.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list

import com.stripe.stripeterminal.external.models.Reader
import javax.inject.Inject

class CardReaderListViewStateFactory @Inject constructor() {

    /**
     * CONNECTING, CONNECTED and ERROR_CONNECTING readers count as the user's own; only
     * DISCONNECTED readers fail this test.
     */
    private val myReadersFilter = {
        reader: StripeReader ->
        reader.status == StripeReaderStatus.CONNECTING
                || reader.status == StripeReaderStatus.CONNECTED
                || reader.status == StripeReaderStatus.ERROR_CONNECTING
    }

    fun updateStateWithLoading(
        previousState: CardReaderListViewState,
        isLoading: Boolean
    ): CardReaderListViewState {
        return previousState.copy(isLoading = isLoading)
    }

    fun updateStateWithError(
        previousState: CardReaderListViewState,
        isLoading: Boolean,
        stripeError: String?
    ): CardReaderListViewState {
        return previousState.copy(
            isLoading = isLoading,
            stripeError = stripeError
        )
    }

    fun updateStateWithPermissions(
        previousState: CardReaderListViewState,
        hasLocationPermission: Boolean,
        hasBluetoothPermissions: Boolean
    ): CardReaderListViewState {
        // The error is cleared only when both permissions are granted; otherwise the earlier error
        // is kept.
        return previousState.copy(
            hasLocationPermission = hasLocationPermission,
            hasBluetoothPermissions = hasBluetoothPermissions,
            stripeError = if(hasLocationPermission && hasBluetoothPermissions) null else previousState.stripeError
        )
    }

    fun updateStateWithReaders(
        previousState: CardReaderListViewState,
        readers: List<StripeReader>
    ): CardReaderListViewState {
        val myReaders = readers.filter(myReadersFilter)
        val availableReaders = readers.filterNot(myReadersFilter)
        // The available section stays visible when the user has no readers, even if the list is
        // empty. With one connected reader and none available, it is hidden.
        return previousState.copy(
            myReaders = myReaders,
            availableReaders = availableReaders,
            showMyReaders = myReaders.isNotEmpty(),
            showAvailableReaders = myReaders.isEmpty() || availableReaders.isNotEmpty()
        )
    }

    fun updateStateWithReaderStatus(
        previousState: CardReaderListViewState,
        allReaders: List<Reader>,
        reader: StripeReader?,
        status: StripeReaderStatus,
        stripeError: String? = null
    ): CardReaderListViewState {
        // The given reader is dropped by serial number and re-added below with the new status, so
        // it never appears twice.
        val stripeReaders = allReaders
            .filter { it.serialNumber != reader?.serialNumber }
            .map { StripeReader(it) }
        val myReaders = stripeReaders.filter(myReadersFilter).toMutableList()
        val availableReaders = stripeReaders.filterNot(myReadersFilter)
        // Put the given reader first in my readers, with the given status
        reader?.let { myReaders.add(0, it.copy(status = status)) }
        // A null reader keeps the screen loading. Buttons are enabled when no reader is given or
        // its connection failed.
        return previousState.copy(
            isLoading = reader == null,
            myReaders = myReaders,
            availableReaders = availableReaders,
            showMyReaders = myReaders.isNotEmpty(),
            showAvailableReaders = myReaders.isEmpty() || availableReaders.isNotEmpty(),
            enableReadersButtons = reader == null || status == StripeReaderStatus.ERROR_CONNECTING,
            stripeError = stripeError
        )
    }

}
