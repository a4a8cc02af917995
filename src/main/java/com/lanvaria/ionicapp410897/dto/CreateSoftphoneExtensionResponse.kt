/*
 * Response envelope whose nullable data holds the softphone extension result.
 */
package com.lanvaria.ionicapp410897.dto

data class CreateSoftphoneExtensionResponse(
    val data: CreateExtensionResponse?
)
