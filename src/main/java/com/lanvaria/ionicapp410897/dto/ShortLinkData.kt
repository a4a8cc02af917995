/*
 * Holds the returned short link, which may be null.
 */
package com.lanvaria.ionicapp410897.dto

data class ShortLinkData(val shortLink: String?)
