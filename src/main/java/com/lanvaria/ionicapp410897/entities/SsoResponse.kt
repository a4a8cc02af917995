/*
 * Outer response layer whose nullable data field holds UserSsoDetails.
 */
package com.lanvaria.ionicapp410897.entities

data class SsoResponse(
	val data: UserSsoDetails?
)
