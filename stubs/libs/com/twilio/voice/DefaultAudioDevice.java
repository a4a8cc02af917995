// Stand-in for Twilio Voice's DefaultAudioDevice: only the members the app calls (see Voice).
package com.twilio.voice;

public final class DefaultAudioDevice {
    private boolean hardwareAcousticEchoCanceler = true;
    private boolean hardwareNoiseSuppressor = true;

    public void setUseHardwareAcousticEchoCanceler(boolean use) {
        hardwareAcousticEchoCanceler = use;
    }

    public void setUseHardwareNoiseSuppressor(boolean use) {
        hardwareNoiseSuppressor = use;
    }
}
