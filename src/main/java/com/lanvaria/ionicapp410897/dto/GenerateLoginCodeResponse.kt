/*
 * Top-level wrapper whose nullable data carries the login code result.
 */
package com.lanvaria.ionicapp410897.dto

data class GenerateLoginCodeResponse(
    val data: GenerateLoginCodeResponseData?
)
