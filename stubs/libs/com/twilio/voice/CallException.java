// Stand-in for Twilio Voice's CallException: only the members the app calls (see Voice).
package com.twilio.voice;

public class CallException extends Exception {
    static final int INVALID_ACCESS_TOKEN = 20101;
    private final int errorCode;
    private final String explanation;

    CallException(int errorCode, String message, String explanation) {
        super(message);
        this.errorCode = errorCode;
        this.explanation = explanation;
    }

    public String getExplanation() {
        return explanation;
    }

    @Override
    public String toString() {
        return "CallException(" + errorCode + ", " + getMessage() + ")";
    }
}
