/*
 * Builds the mutation that charges a keyed-in payment method for an invoice, returning the query
 * text and its input variables.
 */
package com.lanvaria.ionicapp410897.network.mutations.payments

import org.json.JSONObject

object ChargeKeyedInPaymentMutation {

    fun get(
        invoiceUid: String,
        paymentMethodId: String,
        shouldSaveCardOnFile: Boolean
    ): Pair<String, JSONObject> {
        // The result is aliased to paymentIntent and selects intent fields directly, with no union
        // fragments; errors appear as lastPaymentError's code and message.
        val query = """
            mutation ChargeKeyedInPaymentMethod(${'$'}input: PaymentsChargeKeyedInPaymentMethodInput) {
                paymentIntent: paymentsChargeKeyedInPaymentMethod(input: ${'$'}input) {
                    canceledAt
                    id
                    lastPaymentError {
                        code
                        message
                    }
                    livemode
                    status
                }
            }
        """.trimIndent()

        val vars = JSONObject().apply {
            put("invoiceUid", invoiceUid)
            put("paymentMethodId", paymentMethodId)
            // Because the parameter is a non-null Boolean, shouldSaveCardOnFile is always present
            // in the input, whether true or false.
            put("shouldSaveCardOnFile", shouldSaveCardOnFile)
        }
        return query to vars
    }

}
