/*
 * Lists the two display states for a call: missed or answered.
 */
package com.lanvaria.ionicapp410897.dto.phones

enum class CallDisplayStatus {
    MISSED_CALL, ANSWERED
}
