/*
 * Single-argument callback that passes each search string unchanged to the view model's
 * searchTemplates.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

internal class TemplateSearchHandler(
    private val viewModel: ConversationDetailViewModel
) : (String) -> Unit {

    override fun invoke(searchString: String) {
        viewModel.searchTemplates(searchString)
    }

}
