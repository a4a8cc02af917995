/*
 * Returns true only when the phone plan fetched for the given location is both freemium and at its
 * limit.
 */
package com.lanvaria.ionicapp410897.domain.phones

import com.lanvaria.ionicapp410897.data.phones.PhonesRepo
import com.lanvaria.ionicapp410897.dto.phones.PhonesPlanModel
import com.lanvaria.ionicapp410897.network.NetworkResult

import javax.inject.Inject

class ShouldShowFreemiumLimitHitUseCase @Inject constructor(
    private val phonesRepo: PhonesRepo
) {

    suspend operator fun invoke(selectedLocationUid: String?): Boolean {
        // A null location uid is sent to the repository as an empty string rather than skipping
        // the call.
        val phonesPlanResult = phonesRepo.getPhonesPlan(selectedLocationUid.orEmpty())
        val phonesPlan: PhonesPlanModel? = when (phonesPlanResult) {
            is NetworkResult.Success -> phonesPlanResult.data
            is NetworkResult.Error -> null
        }
        // A failed fetch yields false, so a network error never reports the limit as hit.
        if (phonesPlan == null) {
            return false
        }
        return phonesPlan.isFreemium && phonesPlan.hasReachedLimit
    }
}
