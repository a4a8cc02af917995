/*
 * Receives the result of Twilio Voice registration and only reports it: success is a debug log,
 * and a failure is logged locally and sent to Datadog with the product tag.
 */
package com.lanvaria.ionicapp410897.ui.phones

import com.lanvaria.ionicapp410897.DataDogWrapper
import com.twilio.voice.RegistrationException
import com.twilio.voice.RegistrationListener

import javax.inject.Inject

import timber.log.Timber

class TwilioRegistrationListener @Inject constructor(private val dataDogWrapper: DataDogWrapper) : RegistrationListener {
    override fun onRegistered(accessToken: String, fcmToken: String) {
        Timber.tag("Phones:TwilioWrapper").d("onRegistered")
    }

    /**
     * The access and FCM tokens are not passed to either log call, and the local log of the
     * failure uses debug level.
     */
    override fun onError(registrationException: RegistrationException, accessToken: String, fcmToken: String) {
        Timber.tag("Phones:TwilioWrapper").d(registrationException, "onRegistered error")
        dataDogWrapper.logError(
            "error calling Voice.register()",
            registrationException,
            mapOf("product" to "phones")
        )
    }
}
