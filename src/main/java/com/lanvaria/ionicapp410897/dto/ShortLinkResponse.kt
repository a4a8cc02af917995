/*
 * Top-level wrapper around the short link payload, where data may be null.
 */
package com.lanvaria.ionicapp410897.dto

data class ShortLinkResponse(val data: ShortLinkData?)
