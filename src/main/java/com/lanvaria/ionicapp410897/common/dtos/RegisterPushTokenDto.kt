package com.lanvaria.ionicapp410897.common.dtos

// ------- REGISTER PUSH TOKEN -------

data class RegisterPushTokenDto(
    val subscriptionUid: String
)
