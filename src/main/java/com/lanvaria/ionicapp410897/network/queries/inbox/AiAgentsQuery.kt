/*
 * Supplies the AiAgents query. Its result is either a list of agents, each with uid, location,
 * enabled flag, AI user uid and persona, or an UnexpectedResponse.
 */
package com.lanvaria.ionicapp410897.network.queries.inbox

/**
 * Query to check the AI agents.
 */
internal object AiAgentsQuery {

    /**
     * Pair<QueryString, List<Pair<VarName, VarValue>>>
     */
    fun get(): Pair<String, List<Pair<String, Any>>> {

        val queryString =
            """
            query AiAgents {
                aiAgents {
                    ... on AiAgents {
                        agents {
                            uid
                            locationUid
                            enabled
                            aiUserUid
                            persona
                        }
                    }
                    ... on UnexpectedResponse {
                        message
                        key
                        title
                    }
                }
            }
        """.trimIndent()
        // The variable list is empty because the operation declares no variables.
        return Pair(queryString, listOf())
    }
}
