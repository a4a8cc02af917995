/*
 * Holds one transcript phrase: optional start and end times, editable content, and speaker.
 */
package com.lanvaria.ionicapp410897.domain.phones

data class PhraseModel(
    val startTime: String?,
    val endTime: String?,
    var content: String,
    val speaker: String
)
