/*
 * One received typing event: local time, sender uid and user.
 */
package com.lanvaria.ionicapp410897.data.liveEvents

import com.lanvaria.ionicapp410897.dto.UserDto

data class TypingMessage(val receivedTime: Long, val userUid: String, val user: UserDto)
