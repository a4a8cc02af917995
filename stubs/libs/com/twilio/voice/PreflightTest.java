// Stand-in for Twilio Voice's PreflightTest: only the members the app calls (see Voice). The app names its
// listener but overrides none of its callbacks, so there is no result to report here.
package com.twilio.voice;

public final class PreflightTest {
    public interface Listener {
    }
}
