/*
 * Nests the login code result under its own field, which may be null.
 */
package com.lanvaria.ionicapp410897.dto

data class GenerateLoginCodeResponseData(
    val generateLoginCode: GenerateLoginCodeDto?,
)
