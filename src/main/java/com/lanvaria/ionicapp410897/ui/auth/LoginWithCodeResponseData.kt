/*
 * Holds the result of a code login: an error flag and an optional message.
 */
package com.lanvaria.ionicapp410897.ui.auth

data class LoginWithCodeResponseData(
  val isError: Boolean,
  val message: String?,
)
