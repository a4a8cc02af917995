/*
 * Works out the user's country for call transfer, trying the active call's location, then the
 * network country, then the first device locale, and upper-cases the result. It also maps that
 * country to a numeric dialing prefix.
 */
package com.lanvaria.ionicapp410897.ui.phones.transfer

import android.content.Context
import android.telephony.TelephonyManager
import com.lanvaria.ionicapp410897.ui.phones.CallsManager
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull

@Reusable
class ActiveCallCountryCodeHelper @Inject constructor(
    @ApplicationContext
    private val applicationContext: Context,
    private val callsManager: CallsManager,
    private val optionalTelecomManager: Optional<TelephonyManager>
) {
    /**
     * Blank values are skipped at each step, and any exception yields null; e.g. no call location
     * and network "ca" gives "CA".
     */
    fun getUserCountryCode(): String? = try {
        val callLocation = callsManager.getActiveCall()
            ?.location
            ?.country
            ?.takeUnless { it.isBlank() }

        // Falls back to the network country, then to the device locale
        val country = callLocation
            ?: optionalTelecomManager.getOrNull()?.networkCountryIso
                ?.takeUnless { it.isBlank() }
            ?: applicationContext
                .resources
                .configuration
                .locales
                .get(0)
                .country

        country?.uppercase(Locale.ROOT)
    } catch (exception: Exception) {
        null
    }

    /**
     * Only US and CA give "1" and AU gives "61"; every other country, or null, gives an empty
     * string.
     */
    fun getNumericCountryCode(): String {
        return when (getUserCountryCode()) {
            "US", "CA" -> "1"
            "AU" -> "61"
            else -> ""
        }
    }
}
