// Stand-in for GMS reCAPTCHA (play-services-recaptcha), which no registry serves: only the members the app calls.
package com.google.android.gms.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaClient {
    Task<RecaptchaHandle> init(String siteKey);

    Task<RecaptchaResultData> execute(RecaptchaHandle handle, RecaptchaAction action);

    Task<Boolean> close(RecaptchaHandle handle);
}
