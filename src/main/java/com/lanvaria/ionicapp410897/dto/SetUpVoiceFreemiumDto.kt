/*
 * Voice freemium setup result, where every field is optional and defaults to null.
 */
package com.lanvaria.ionicapp410897.dto

data class SetUpVoiceFreemiumDto(val ext: Int? = null, val key: String? = null, val message: String? = null,
                                 val title: String? = null)
