/*
 * Decides whether to show a 10DLC registration error popup by fetching a location's registration
 * record over GraphQL and caching it in tenDlcStatus. The string-resource getters read that cache,
 * so they reflect the most recent fetch and return the default texts before any fetch.
 * shouldShow10DlcErrorOnStart is throttled to once per local day, and only once set10DlcTimeStamp
 * has saved a timestamp. shouldShow10DlcPopupErrorForLocation skips that throttle and also updates
 * the composer-blocking and toll-free flags.
 */
package com.lanvaria.ionicapp410897

import com.google.common.annotations.VisibleForTesting
import com.google.gson.Gson
import com.lanvaria.ionicapp410897.common.FeatureFlagsWrapper
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.TenDlcDto
import com.lanvaria.ionicapp410897.dto.TenDlcStatus
import com.lanvaria.ionicapp410897.dto.TenDlcStatusResponse
import com.lanvaria.ionicapp410897.network.queries.TenDlcQuery
import javax.inject.Inject
import org.joda.time.DateTime

class TenDlcManager @Inject constructor(
    private val graphQLService: GraphQLService,
    private val dataStoreWrapper: DataStoreWrapper,
    private val dataDogWrapper: DataDogWrapper,
    private val featureFlagsWrapper: FeatureFlagsWrapper
) {

    /**
     * Written only by shouldShow10DlcPopupErrorForLocation, and true only for a phone whose
     * location asks for blocking while the feature flag is enabled.
     */
    var shouldBlockComposer = false
    private var shouldShowTollFreeMessage = false

    private var tenDlcStatus: TenDlcDto? = null

    suspend fun shouldShow10DlcErrorOnStart(
        locations: List<LocationModel>?,
        isPhone: Boolean
    ): Boolean {
        // if already shown today exit early no matter what
        if (getHasSeen10dlcToday()) {
            return false
        }

        return when {
            (locations.isNullOrEmpty() || locations.size <= 1) -> {
                // The cache is overwritten even with null, so later getters fall back to the
                // default texts.
                tenDlcStatus = locations
                    ?.firstOrNull()
                    ?.uid
                    ?.let { uid -> fetch10DlcRegistrationStatus(uid) }
                shouldShow10DlcPopupError(tenDlcStatus, isPhone)
            }
            else -> false
        }
    }

    suspend fun set10DlcTimeStamp() {
        // Saves the current instant as an ISO string, which getHasSeen10dlcToday parses back.
        dataStoreWrapper.saveString(
            DataStoreWrapper.TEN_DLC_TIME_STAMP,
            DateTime().toString()
        )
    }

    private suspend fun getHasSeen10dlcToday(): Boolean {
        val timeStamp = dataStoreWrapper.getString(
            DataStoreWrapper.TEN_DLC_TIME_STAMP
        ) ?: return false
        // Compares calendar dates in the default time zone, so a stamp from 23:50 yesterday counts
        // as not seen today.
        return DateTime(timeStamp)
            .toLocalDate() == DateTime()
            .toLocalDate()
    }

    private suspend fun fetch10DlcRegistrationStatus(location: String): TenDlcDto? {
        // Any failure here, network or parsing, is logged and turns into a null result.
        try {
            val (query, variables) = TenDlcQuery.get(
                location
            )
            val response = graphQLService.postRequest(
                query,
                variables
            )
            val resultString = response.body()
            val result = Gson().fromJson(resultString, TenDlcStatusResponse::class.java)

            // A missing tenDlcLocation is only a warning; the caller gets null just as on an
            // error.
            if (result.data?.tenDlcLocation == null) {
                dataDogWrapper.logWarning(
                    message = "TenDlcManager fetch10DlcRegistrationStatus - tenDlcLocation is null",
                    attributes = mapOf("location_uid" to location)
                )
            }

            return result.data?.tenDlcLocation
        } catch (e: Exception) {
            dataDogWrapper.logError(
                message = "TenDlcManager fetch10DlcRegistrationStatus error",
                ex = e,
                attributes = mapOf("location_uid" to location)
            )
        }
        return null
    }

    suspend fun shouldShow10DlcPopupErrorForLocation(
        locationUid: String,
        isPhone: Boolean
    ): Boolean {
        // Refetches on every call and never checks the daily timestamp.
        tenDlcStatus = fetch10DlcRegistrationStatus(locationUid)
        shouldShowTollFreeMessage = shouldShowTollFreeMessage(
            tenDlcStatus,
            isPhone
        )

        // not a phone, nothing extra to do
        if (!isPhone) {
            shouldBlockComposer = false
            return shouldShow10DlcPopupError(
                tenDlcStatus,
                isPhone
            )
        }

        // this location doesn't ask for the composer to be blocked. We just show the normal error
        if (tenDlcStatus?.shouldBlockComposer != true) {
            shouldBlockComposer = false
            return shouldShow10DlcPopupError(
                tenDlcStatus,
                isPhone
            )
        }

        // phone and the location asks for blocking; the feature flag decides whether the input is blocked
        shouldBlockComposer = featureFlagsWrapper.getComposerBlockerEnabled10Dlc()

        return shouldShow10DlcPopupError(
            tenDlcStatus,
            isPhone
        )
    }

    fun getTenDlcFirstStringRes(): Int {
        return getFirstErrorText(tenDlcStatus)
    }

    fun getTenDlcSecondStringRes(): Int {
        return getSecondErrorText(tenDlcStatus)
    }

    companion object {
        @VisibleForTesting
        fun shouldShow10DlcPopupError(
            tenDlcStatus: TenDlcDto?,
            isPhone: Boolean
        ): Boolean {
            // Only an Unknown status triggers the popup. For example, a phone with no toll-free
            // number, isTenDlcLocation null and status Unknown gives true, while the same case
            // with status Pending gives false.
            return tenDlcStatus?.hasTollFreeNumber != true && isPhone &&
                // a missing value counts as a 10DLC location
                tenDlcStatus?.isTenDlcLocation != false &&
                tenDlcStatus?.status == TenDlcStatus.Unknown
        }

        @VisibleForTesting
        fun shouldShowTollFreeMessage(
            tenDlcStatus: TenDlcDto?,
            isPhone: Boolean
        ): Boolean {
            // A smart cast after the first check makes tenDlcStatus non-null below. For example,
            // toll-free, phone, explicitly 10DLC and status Failed gives true, while Approved or
            // Pending gives false.
            return tenDlcStatus?.hasTollFreeNumber == true &&
                isPhone &&
                tenDlcStatus.isTenDlcLocation == true &&
                tenDlcStatus.status != TenDlcStatus.Approved &&
                tenDlcStatus.status != TenDlcStatus.Pending
        }

        fun getFirstErrorText(
            tenDlcStatus: TenDlcDto?
        ): Int {
            // Order matters: Pending and Failed are checked before toll-free, so a status-specific
            // text wins over the toll-free prompt.
            return when {
                (tenDlcStatus?.status == TenDlcStatus.Pending) -> R.string.your_business_registration_is_pending
                (tenDlcStatus?.status == TenDlcStatus.Failed) -> R.string.your_business_registration_failed_for_x_please

                (tenDlcStatus?.hasTollFreeNumber == true) -> R.string.register_your_business_to_get_a_local_number_that

                else -> R.string.you_cant_send_message_until_you_register
            }
        }

        fun getSecondErrorText(
            tenDlcStatus: TenDlcDto?
        ): Int {
            // A null status or any other value falls through to the generic register text.
            return when (tenDlcStatus?.status) {
                TenDlcStatus.Pending -> R.string.view_registration_status
                TenDlcStatus.Failed -> R.string.view_your_registration_status
                else -> R.string.register_your_business
            }
        }
    }
}
