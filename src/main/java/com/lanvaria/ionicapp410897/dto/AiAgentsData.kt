/*
 * Groups a nullable AiAgentDto list with three nullable text fields carried alongside it.
 */
package com.lanvaria.ionicapp410897.dto

data class AiAgentsData(
    val agents: List<AiAgentDto>?,
    val message: String?,
    val key: String?,
    val title: String?
)
