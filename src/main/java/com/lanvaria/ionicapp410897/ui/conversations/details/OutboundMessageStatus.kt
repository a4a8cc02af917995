/*
 * Names the five states an outbound message can be in.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

enum class OutboundMessageStatus {
    SENT,
    SHOW_SUCCESS,
    SENDING,
    ERROR,
    FAILED_TO_DELIVER,
}
