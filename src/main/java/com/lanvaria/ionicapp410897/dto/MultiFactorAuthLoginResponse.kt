/*
 * Outer layer holding nullable MultiFactorAuthLoginResponseData, so readers null-check each nested
 * level.
 */
package com.lanvaria.ionicapp410897.dto

data class MultiFactorAuthLoginResponse (
        val data:MultiFactorAuthLoginResponseData?)
