/*
 * Holds the nullable avatar URL of the user on a last item.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class LastItemUser(val avatarUrl: String?)
