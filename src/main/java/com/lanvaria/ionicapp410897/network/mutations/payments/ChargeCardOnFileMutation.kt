/*
 * Builds the mutation that charges a saved payment method for an invoice at a location, returning
 * the query text and its input variables. The response field is aliased to paymentIntent and is a
 * union. A PaymentsPaymentIntent carries status and lastPaymentError, while an UnexpectedResponse
 * carries message, response and status, so callers must check which shape came back before reading
 * fields.
 */
package com.lanvaria.ionicapp410897.network.mutations.payments

import org.json.JSONObject

object ChargeCardOnFileMutation {

    fun get(
        invoiceUid: String,
        paymentMethodId: String,
        locationUid: String
    ): Pair<String, JSONObject> {
        val query = """
            mutation ChargeCardOnFileAndroid(${'$'}input: PaymentsChargeCardOnFileInput!) {
                paymentIntent: paymentsChargeCardOnFile(input: ${'$'}input) {
                    ... on PaymentsPaymentIntent  {
                        canceledAt
                        id
                        lastPaymentError {
                            code
                            message
                        }
                        livemode
                        status
                    }
                    
                    ... on UnexpectedResponse {
                        message
                        response
                        status
                    }
                }
            }
        """.trimIndent()

        val vars = JSONObject().apply {
            put("invoiceUid", invoiceUid)
            put("paymentMethodId", paymentMethodId)
            put("locationUid", locationUid)
        }
        return query to vars
    }
}
