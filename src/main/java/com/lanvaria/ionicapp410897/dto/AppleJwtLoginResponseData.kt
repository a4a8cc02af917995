/*
 * Holds one non-null appleJwtLogin, reached through AppleJwtLoginResponse.data.
 */
package com.lanvaria.ionicapp410897.dto

data class AppleJwtLoginResponseData(
    val appleJwtLogin: AppleJwtLogin

)
