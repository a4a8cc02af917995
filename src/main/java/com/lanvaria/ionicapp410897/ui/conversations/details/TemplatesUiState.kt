/*
 * Groups the template lists and the loading and search flags into one immutable value; isLoading
 * defaults to true, so a new state counts as loading.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets.TemplateUiModel

data class TemplatesUiState(
    val allUnfilteredTemplates: List<TemplateUiModel> = emptyList(),
    val otherTemplates: List<TemplateUiModel> = emptyList(),
    val favoriteTemplates: List<TemplateUiModel> = emptyList(),
    val searchedTemplates: List<TemplateUiModel> = emptyList(),
    val isLoading: Boolean = true,
    val isSearching: Boolean = false,
    val lastClickedTemplateUid: String?=null,
) {
    /**
     * This is computed once at construction and ignores allUnfilteredTemplates and
     * searchedTemplates, so a state holding only search results still reports empty.
     */
    val isEmpty: Boolean = otherTemplates.isEmpty() && favoriteTemplates.isEmpty()
}
