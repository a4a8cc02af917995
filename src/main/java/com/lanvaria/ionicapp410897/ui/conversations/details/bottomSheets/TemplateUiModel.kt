/*
 * Holds one template's display data, including an optional attachment URL.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets

data class TemplateUiModel(
    val uid: String,
    val title: String,
    val text: String,
    val isFavorite: Boolean,
    val attachmentUrl: String?,
    val type: String,
)
