/*
 * Middle layer holding nullable UserSsoDetailsData between SsoResponse and the values.
 */
package com.lanvaria.ionicapp410897.entities

data class UserSsoDetails(
	val userSsoDetails: UserSsoDetailsData?
)
