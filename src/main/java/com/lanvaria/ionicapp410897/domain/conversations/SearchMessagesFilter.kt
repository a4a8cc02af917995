/*
 * Lists the date ranges a message search can be limited to, each tied to a string resource for its
 * label.
 */
package com.lanvaria.ionicapp410897.domain.conversations

import androidx.annotation.StringRes
import com.lanvaria.ionicapp410897.R

enum class SearchMessagesFilter(@StringRes val resourceId: Int){
    Anytime(R.string.anytime),
    Today(R.string.today),
    Yesterday(R.string.yesterday),
    LastWeek(R.string.last_7_days),
    LastMonth(R.string.last_30_days)
}
