/*
 * Holds an id token together with a message and a status, each of them nullable.
 */
package com.lanvaria.ionicapp410897.dto

data class AppleJwtLogin(val idToken: String?, val message: String?, val status: String?)
