package com.lanvaria.ionicapp410897.data.phones

/** Registers the phone account and the Twilio wrapper when phones are enabled. */
internal suspend fun PhonesRepo.setupTwilioRegistration(phonesEnabled: Boolean) {
    if (!phonesEnabled) return
    // The phone account is registered before the Twilio wrapper.
    phoneAccountHelper.registerAccount()
    twilioWrapper.register()
}
