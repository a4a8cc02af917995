// Stand-in for Twilio Voice's RegistrationException: only the members the app calls (see Voice).
package com.twilio.voice;

public class RegistrationException extends Exception {
    private final int errorCode;

    RegistrationException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "RegistrationException(" + errorCode + ", " + getMessage() + ")";
    }
}
