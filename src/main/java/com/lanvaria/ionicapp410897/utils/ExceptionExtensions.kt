/*
 * Both return the localized message, then the plain message, else an empty string.
 */
package com.lanvaria.ionicapp410897.utils

fun Exception.getLocalizedMessageOrEmpty() = this.localizedMessage ?: message ?: ""

fun Throwable.getLocalizedMessageOrEmpty() = localizedMessage ?: message ?: ""
