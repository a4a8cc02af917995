/*
 * Holds a template item's uid, attachment content type and URL, body and type.
 */
package com.lanvaria.ionicapp410897.data

data class TemplateItemDto(
    val uid: String?,
    val attachmentContentType: String?,
    val attachmentUrl: String?,
    val body: String?,
    val type: String?
)
