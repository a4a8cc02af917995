/*
 * Lazy-list item content that draws one template row. It passes the stored click callback on
 * unchanged.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets.Template
import com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets.TemplateUiModel

private class TemplateItem(
    private val template: TemplateUiModel,
    private val onTemplateClicked: (String, String, String) -> Unit
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun LazyItemScope.invoke() {
        // onTemplateClicked receives three strings, and Template decides what they hold.
        Template(template, onTemplateClicked)
    }
}
