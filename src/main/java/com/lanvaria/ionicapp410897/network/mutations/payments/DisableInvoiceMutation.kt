/*
 * Builds the mutation that disables an invoice with a note, returning the disabled invoice's uid
 * and line items.
 */
package com.lanvaria.ionicapp410897.network.mutations.payments

import org.json.JSONObject

object DisableInvoiceMutation {

    fun get(invoiceUid: String, note: String): Pair<String, JSONObject> {

        val query = """
mutation DisableInvoiceAndroid(${'$'}input: PaymentsDisableInvoiceInput!) {
  disabledInvoice: paymentsDisableInvoice(input: ${'$'}input) {
    uid
    lineItems {
      amount
      description
    }
  }
}
"""

        val vars = JSONObject().apply {
            // This is fixed to CANCEL_ALL, so every call sends that recurring-invoice action.
            put("cancelRecurringInvoiceAction", "CANCEL_ALL")
            put("invoiceUid", invoiceUid)
            put("note", note)
        }
        return query to vars
    }
}
