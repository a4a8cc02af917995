/*
 * Enumerates call kinds; each one carries the string resource id used as its title, and @StringRes
 * lets lint check that id.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.annotation.StringRes
import com.lanvaria.ionicapp410897.R

enum class CallType(@StringRes val titleResId: Int) {
    Inbound(R.string.inbound_call),
    Outbound(R.string.outbound_call),
    Missed(R.string.missed_call_caps),
    Voicemail(R.string.voicemail),
    Abandoned(R.string.abandoned_call),
    Unknown(R.string.abandoned_call)
}
