/*
 * Kinds of icon a transfer list item can show, each with a lowercase string key.
 */
package com.lanvaria.ionicapp410897.ui.phones.transfer

enum class ItemIconType(val type: String) {
    USER_AVATAR("user_avatar"),
    PHONE_NUMBER("phone_number"),
    CALL_GROUP("call_group"),
    DESK_PHONE("desk_phone"),
    PRIVATE_PHONE_NUMBER("private_phone_number"),
}
