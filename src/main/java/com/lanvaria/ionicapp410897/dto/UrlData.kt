/*
 * Holds one nullable createPresignedUrl string; null means no URL was given.
 */
package com.lanvaria.ionicapp410897.dto

data class UrlData(
    val createPresignedUrl: String?
)
