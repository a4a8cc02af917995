/*
 * Opens the fullscreen media destination for an Instagram story, packing the media and author
 * details into one Bundle and animating with a slide-up entry and a slide-down exit.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.domain.conversations.MediaMessageType
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToFullscreenInstagramStoryEvent(
    private val mediaUrl: String?,
    private val mediaType: MediaMessageType,
    private val contactName: String,
    private val userName: String?,
    private val userAvatarUrl: String?
) : FragmentUIEvent<ConversationDetailFragment>() {
    override fun doExecute(fragment: ConversationDetailFragment, navController: NavController) {
        // Unlike most events here, this targets a destination id with plain navigate rather than
        // an action through safeNavigate, and bundleOf keeps the nullable values as explicit nulls
        // under their keys.
        navController.navigate(
            R.id.fragmentFullScreenMedia,
            bundleOf(
                "arg:mediaUrl" to mediaUrl,
                "arg:mediaType" to mediaType,
                "arg:contactName" to contactName,
                "arg:userName" to userName,
                "arg:userAvatarUrl" to userAvatarUrl
            ),
            NavOptions.Builder()
                .setEnterAnim(R.anim.slide_up)
                .setExitAnim(R.anim.nav_default_exit_anim)
                .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                .setPopExitAnim(R.anim.slide_down)
                .build()
        )
    }
}
