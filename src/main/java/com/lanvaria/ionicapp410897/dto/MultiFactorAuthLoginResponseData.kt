/*
 * Middle layer whose nullable passwordlessLoginV2 field carries the token-bearing DTO.
 */
package com.lanvaria.ionicapp410897.dto

data class  MultiFactorAuthLoginResponseData(
        val passwordlessLoginV2:MultiFactorAuthLoginResponseDto?)
