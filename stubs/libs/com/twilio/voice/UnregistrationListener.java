// Stand-in for Twilio Voice's UnregistrationListener: only the members the app calls (see Voice).
package com.twilio.voice;

public interface UnregistrationListener {
    void onUnregistered(String accessToken, String fcmToken);

    void onError(RegistrationException registrationException, String accessToken, String fcmToken);
}
