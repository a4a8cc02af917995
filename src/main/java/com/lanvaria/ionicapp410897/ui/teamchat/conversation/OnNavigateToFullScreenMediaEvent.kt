/*
 * Navigation event that opens the full-screen media destination and hands it the media URL and
 * media type as Bundle strings, which the destination reads back by these keys.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import android.os.Bundle
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OnNavigateToFullScreenMediaEvent(private val videoUrl: String?, private val mediaType: String): FragmentUIEvent<TeamchatConversationFragment>() {
    override fun doExecute(fragment: TeamchatConversationFragment, navController: NavController) {
        val args = Bundle()
        // videoUrl may be null, and putString then stores a null value under the key.
        args.putString("KEY_FULLSCREEN_MEDIA_URL", videoUrl)
        args.putString("KEY_FULLSCREEN_MEDIA_TYPE", mediaType)
        navController.navigate(R.id.action_teamchatConversation_to_fullscreenMedia, args)
    }
}
