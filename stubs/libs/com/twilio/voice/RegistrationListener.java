// Stand-in for Twilio Voice's RegistrationListener: only the members the app calls (see Voice).
package com.twilio.voice;

public interface RegistrationListener {
    void onRegistered(String accessToken, String fcmToken);

    void onError(RegistrationException registrationException, String accessToken, String fcmToken);
}
