/*
 * Holds one nullable avatar URL, the same shape as LastItemUser.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class MediaUserDto(val avatarUrl: String?)
