/*
 * Builds the query that lists a location's service charges. Each charge has its name, uid, active
 * and deleted flags, type, classification, flat amount and percentage rate.
 */
package com.lanvaria.ionicapp410897.network.queries

import org.json.JSONObject

object GetServicesChargesByLocation {

    fun get(locationUid: String): Pair<String, JSONObject> {
        // The input type is marked non-null with !, so the request needs this input.
        // getServiceChargesByLocation is read without union fragments, so there is no
        // UnexpectedResponse branch.
        val query = """
            query GetServiceChargesByLocationAndroid(${'$'}input: GetServiceChargesByLocationInput!) { 
                        getServiceChargesByLocation(input: ${'$'}input) { 
                            active 
                            deleted 
                            name 
                            uid 
                            serviceChargeType 
                            flatChargeAmount 
                            serviceChargeClassification 
                            percentageChargeRate 
                            uid 
                        } 
                     }
        """.trimIndent()

        val variables = JSONObject()
            .put("locationUid", locationUid)

        return Pair(query, variables)
    }

}
