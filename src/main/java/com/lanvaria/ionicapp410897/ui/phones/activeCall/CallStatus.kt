/*
 * Enumerates the stages a call can be in, carrying no extra data.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

enum class CallStatus {
    Idle,

    Ringing,

    Connected,

    Reconnecting,

    Disconnected,

    Transferring,

    Transferred
}
