package com.lanvaria.ionicapp410897.ui.phones.callDetails

/**
 * What a call cell shows under its direction and duration.
 */
enum class CallCellType { Call, VoiceMail, Payment }
