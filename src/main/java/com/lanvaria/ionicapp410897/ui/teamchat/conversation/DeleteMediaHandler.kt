/*
 * A stateless callback that passes the given composer media state to the view model's
 * delete-from-composer call.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import com.lanvaria.ionicapp410897.ui.conversations.details.ComposerMediaState

class DeleteMediaHandler(
    private val viewModel: TeamchatConversationViewModel
) : (ComposerMediaState) -> Unit {
    override fun invoke(media: ComposerMediaState) {
        viewModel.deleteMediaFromComposer(media)
    }
}
