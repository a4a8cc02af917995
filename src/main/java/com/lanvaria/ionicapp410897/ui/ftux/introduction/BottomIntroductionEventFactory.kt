/*
 * Hands out a new OnBackPressed event typed for BottomIntroductionFragment. The no-argument
 * @Inject constructor lets Hilt build this factory directly.
 */
package com.lanvaria.ionicapp410897.ui.ftux.introduction

import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import javax.inject.Inject

class BottomIntroductionEventFactory @Inject constructor() {
    fun createOnNavigateBackEvent(): FragmentUIEvent<BottomIntroductionFragment> = OnBackPressed()
}
