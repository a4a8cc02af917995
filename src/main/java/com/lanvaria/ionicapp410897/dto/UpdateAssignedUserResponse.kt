/*
 * Outer wrapper whose nullable data field carries the assigned-user update result.
 */
package com.lanvaria.ionicapp410897.dto

data class UpdateAssignedUserResponse(
	val data: UpdateAssignedUserResponseData?,
)
