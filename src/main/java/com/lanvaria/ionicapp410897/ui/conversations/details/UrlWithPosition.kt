/*
 * Pairs a URL string with its start and end indexes.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

data class UrlWithPosition(
    val url: String,
    val startIndex: Int,
    val endIndex: Int
)
