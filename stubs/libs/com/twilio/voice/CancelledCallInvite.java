// Stand-in for Twilio Voice's CancelledCallInvite: only the members the app calls (see Voice).
package com.twilio.voice;

public final class CancelledCallInvite {
    private final String callSid;

    CancelledCallInvite(String callSid) {
        this.callSid = callSid;
    }

    public String getCallSid() {
        return callSid;
    }
}
