/*
 * Builds the GraphQL tax calculation query and its input JSON from a location uid, line items and
 * service charge uids to exclude. Callers send the pair and read back the service charge items and
 * a tax total.
 */
package com.lanvaria.ionicapp410897.network.queries.payments

import com.lanvaria.ionicapp410897.dto.LineItemInputDto

import org.json.JSONArray
import org.json.JSONObject

object CalculateTaxesQuery {
    fun get(
        locationUid: String,
        lineItems: List<LineItemInputDto>,
        serviceChargeUidsToExclude: List<String>
    ): Pair<String, JSONObject> {
        val query = """query CalculateTaxesAndroid(${'$'}input: CalculateTaxesInput) {
               calculateTaxes(input: ${'$'}input) {
                   serviceChargeItems {
                       amount
                       flatChargeAmount
                       name
                       percentageChargeRate
                       serviceChargeClassification
                       serviceChargeType
                       uid
                   }
                   taxTotal
               }
            }"""
        // Each line item becomes an object with amount, description and requires_shipping. An
        // empty list still sends lineItems, as an empty array.
        val arrayOfLineItems = JSONArray()
        lineItems.forEach {
            arrayOfLineItems.put(JSONObject()
                .put("amount", it.amount)
                .put("description", it.description)
                .put("requires_shipping", it.requiresShipping))
        }

        val inputJson = JSONObject()
            .put("locationUid", locationUid)
            .put("lineItems", arrayOfLineItems)

        // The exclusion list is added only when it is non-empty, so an empty list leaves
        // serviceChargeUidsToExclude out of the input entirely.
        if (serviceChargeUidsToExclude.isNotEmpty()) {
            val arrayOfServiceCharges = JSONArray()
            serviceChargeUidsToExclude.forEach { arrayOfServiceCharges.put(it) }
            inputJson.put("serviceChargeUidsToExclude", arrayOfServiceCharges)
        }

        return Pair(query, inputJson)
    }
}
