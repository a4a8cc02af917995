/*
 * Carries the platform name, platform version and message text, each nullable.
 */
package com.lanvaria.ionicapp410897.dto

data class UpdateCallDto(
	val platformUsed: String?,
	val platformVersion: String?,
	val message: String?,
)
