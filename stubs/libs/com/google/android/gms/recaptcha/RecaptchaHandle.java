// Stand-in for GMS reCAPTCHA (play-services-recaptcha), which no registry serves: only the members the app calls.
package com.google.android.gms.recaptcha;

public final class RecaptchaHandle {
    boolean closed;

    RecaptchaHandle() {
    }
}
