/*
 * Wraps the team chat send result under a nullable data field.
 */
package com.lanvaria.ionicapp410897.dto

data class SendTeamchatMessageResponse(val data: SendTeamchatMessageResponseData?)
