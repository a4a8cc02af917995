/*
 * Describes one AI agent; every field is nullable, so enabled can be true, false or null.
 */
package com.lanvaria.ionicapp410897.dto

data class AiAgentDto(
    val uid: String?,
    val locationUid: String?,
    val enabled: Boolean?,
    val aiUserUid: String?,
    val persona: String?
)
