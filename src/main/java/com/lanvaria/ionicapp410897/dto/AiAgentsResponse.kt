/*
 * Wraps AiAgentsData, so the agent list sits two nullable levels below this object.
 */
package com.lanvaria.ionicapp410897.dto

data class AiAgentsResponse(
    val aiAgents: AiAgentsData?
)
