/*
 * Lists the two call directions a call can have: inbound or outbound.
 */
package com.lanvaria.ionicapp410897.dto.phones

enum class CallDirection {
    INBOUND, OUTBOUND
}
