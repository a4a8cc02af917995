/*
 * Holds the nullable integer returned when a softphone extension is created.
 */
package com.lanvaria.ionicapp410897.dto

data class CreateExtensionResponse(
    val voiceCreateSoftphoneExtension: Int?
)
