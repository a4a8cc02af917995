/*
 * Holds nullable presigned URL data with a non-null, reassignable file name.
 */
package com.lanvaria.ionicapp410897.dto

data class PresignedUrlResponse(
    val data: UrlData?,
    var fileName: String
)
