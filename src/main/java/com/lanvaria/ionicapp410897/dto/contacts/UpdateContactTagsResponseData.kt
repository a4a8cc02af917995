/*
 * Tag-update payload where updateTags is a plain nullable string rather than a nested object.
 */
package com.lanvaria.ionicapp410897.dto.contacts

data class UpdateContactTagsResponseData(
    val updateTags: String?
)
