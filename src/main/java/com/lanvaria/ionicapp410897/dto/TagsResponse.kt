/*
 * Wraps TagResponse under data, adding one more nullable level before the tag list.
 */
package com.lanvaria.ionicapp410897.dto

data class TagsResponse (
    val data: TagResponse?
)
