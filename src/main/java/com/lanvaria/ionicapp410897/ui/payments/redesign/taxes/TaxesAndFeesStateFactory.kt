/*
 * Builds each new TaxesAndFeesModel for the taxes screen, either from scratch or by copying a
 * previous state with some fields changed. Callers replace the state object rather than mutate it.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.taxes

import com.lanvaria.ionicapp410897.entities.SendFromBusinessLocation
import javax.inject.Inject

class TaxesAndFeesStateFactory @Inject constructor() {

    fun createInitialState() = TaxesAndFeesModel()

    /**
     * Starts a fresh state. The error flag is cleared and disabledServiceCharges falls back to its
     * empty default, which drops any earlier exclusions.
     */
    fun updateState(
        locationName: String,
        list: List<ServiceChargesByLocationModel>
    ) = TaxesAndFeesModel(
        locationName = locationName,
        isError = false,
        serviceChargesByLocationList = list
    )

    fun updateIsError(
        isError: Boolean,
        previousState: TaxesAndFeesModel
    ) = previousState.copy(isError = isError)

    fun updateSelectedLocation(
        previousState: TaxesAndFeesModel,
        selectedLocation: SendFromBusinessLocation,
        serviceCharges: List<ServiceChargesByLocationModel>,
        disabledServiceCharges: List<String>
    ) = previousState.copy(
        locationName = selectedLocation.locationName,
        serviceChargesByLocationList = serviceCharges,
        disabledServiceCharges = disabledServiceCharges
    )

    fun updateDisabledServiceCharges(
        previousState: TaxesAndFeesModel,
        serviceUid: String,
        isDisabled: Boolean,
    ): TaxesAndFeesModel {
        // Works on a copy so the previous state's list stays as it was. For example, [a] with uid
        // b and isDisabled true gives [a, b]. The reverse call removes only the first b found, and
        // adding a uid already present stores it twice.
        val mutableList = previousState.disabledServiceCharges.toMutableList()
        if (isDisabled) {
            mutableList.add(serviceUid)
        } else {
            mutableList.remove(serviceUid)
        }
        return previousState.copy(disabledServiceCharges = mutableList.toList())
    }
}
