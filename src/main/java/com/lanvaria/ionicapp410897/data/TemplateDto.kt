package com.lanvaria.ionicapp410897.data

import com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets.TemplateUiModel

/**
 * One template as the templates queries return it. A template without a uid has no model.
 */
data class TemplateDto(
    val uid: String?,
    val title: String?,
    val text: String?,
    val isFavorite: Boolean?,
    val attachmentUrl: String?,
    val type: String?,
) {
    fun toModel(): TemplateUiModel? = uid?.let {
        TemplateUiModel(
            uid = it,
            title = title.orEmpty(),
            text = text.orEmpty(),
            isFavorite = isFavorite ?: false,
            attachmentUrl = attachmentUrl,
            type = type.orEmpty(),
        )
    }
}
