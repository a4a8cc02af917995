/*
 * Wraps a template model and its three-string click callback as a lazy-list item, whose composable
 * invoke draws it by passing both to Template.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets.Template
import com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets.TemplateUiModel

private class EmptyConversationTemplateItem(
    private val template: TemplateUiModel,
    private val onTemplateClicked: (String, String, String) -> Unit
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // The click callback goes to Template unchanged.
        Template(template, onTemplateClicked)
    }
}
