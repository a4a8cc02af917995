/*
 * Receives the result of Twilio Voice unregistration and only reports it: success is a debug log,
 * and a failure is logged locally at error level and sent to Datadog.
 */
package com.lanvaria.ionicapp410897.ui.phones

import com.lanvaria.ionicapp410897.DataDogWrapper
import com.twilio.voice.RegistrationException
import com.twilio.voice.UnregistrationListener

import javax.inject.Inject

import timber.log.Timber

class TwilioUnregistrationListener @Inject constructor(private val dataDogWrapper: DataDogWrapper) : UnregistrationListener {
    override fun onUnregistered(accessToken: String, fcmToken: String) {
        Timber.tag("Phones:TwilioWrapper").d("onUnregistered")
    }

    override fun onError(registrationException: RegistrationException, accessToken: String, fcmToken: String) {
        Timber.tag("Phones:TwilioWrapper").e(registrationException, "onUnregistered error")
        // The access and FCM tokens are left out of the Datadog entry, which carries only the
        // exception and the product tag.
        dataDogWrapper.logError(
            "error calling Voice.unregister()",
            registrationException,
            mapOf("product" to "phones")
        )
    }
}
