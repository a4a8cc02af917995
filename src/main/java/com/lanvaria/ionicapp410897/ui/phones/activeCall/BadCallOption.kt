/*
 * Lists the reasons a call can be reported as bad, each tied to the string resource used as its
 * label.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

import androidx.annotation.StringRes
import com.lanvaria.ionicapp410897.R

enum class BadCallOption(@StringRes val titleId: Int) {
    CALL_DROPPED(R.string.the_call_dropped),
    DELAY_IN_HEARING(R.string.delay_in_hearing_caller),
    CALLER_SOUNDED_ROBOTIC(R.string.caller_sounded_robotic),
    PROBLEMS_TRANSFERRING(R.string.problems_transferring_the_call),
    /**
     * Left out of BadCallModel's default option list.
     */
    OTHER(R.string.other)
}
