/*
 * Builds the mutation that creates an invoice from line items and payment options, returning the
 * query text and its variables. The server returns the invoice uid, its line items and a payment
 * intent client secret. Nullable arguments go straight to JSONObject.put, and org.json removes a
 * key whose value is null. As a result, options left null are absent from the input rather than
 * sent as null.
 */
package com.lanvaria.ionicapp410897.network.mutations.payments

import com.lanvaria.ionicapp410897.dto.LineItemInputDto
import com.lanvaria.ionicapp410897.dto.PaymentMethodType
import com.lanvaria.ionicapp410897.dto.RecurringInvoiceInputDto
import org.json.JSONArray
import org.json.JSONObject

object CreateInvoiceMutation {

    fun get(
        accountUid: String?,
        allowBankAccount: Boolean?,
        allowCreditCard: Boolean?,
        allowDebitCard: Boolean?,
        allowBuyNowPayLaterAffirm: Boolean?,
        allowCustomerSaveCardOnFile: Boolean?,
        channelIdentifier: String,
        customerName: String,
        excludedServiceChargeUids: List<String>? = null,
        expiresAt: String? = null,
        invoiceNumber: String?,
        lineItems: List<LineItemInputDto>,
        locationUid: String,
        messageToCustomer: String? = null,
        paymentMethodType: PaymentMethodType,
        readerUid: String? = null,
        recurring: RecurringInvoiceInputDto? = null,
        subjectLine: String?,
        preventPaymentRequestMessage: Boolean = false
    ): Pair<String, JSONObject> {
        val query = """
            mutation CreateInvoice(${'$'}input: PaymentsCreateInvoiceInput) {
                createdInvoice: paymentsCreateInvoice(input: ${'$'}input) {
                    lineItems {
                        amount
                        description
                    }
                    paymentIntentClientSecret
                    uid
                }
            }
        """.trimIndent()

        // Each LineItemInputDto becomes an object with amount, description and requiresShipping,
        // kept in list order. An empty list still gives an empty array, which is sent.
        val literalItems = JSONArray().apply {
            lineItems.forEach { li ->
                put(JSONObject().apply {
                    put("amount", li.amount)
                    put("description", li.description)
                    put("requiresShipping", li.requiresShipping)
                })
            }
        }

        // A null list stays null, so the key is left out below; an empty list still sends an empty
        // array.
        val excludedArray = excludedServiceChargeUids?.let { JSONArray(it) }

        val vars = JSONObject().apply {
            put("accountUid", accountUid)
            put("allowBankAccount", allowBankAccount)
            put("allowCreditCard", allowCreditCard)
            put("allowCustomerSaveCardOnFile", allowCustomerSaveCardOnFile)
            put("allowDebitCard", allowDebitCard)
            put("allowBuyNowPayLaterAffirm", allowBuyNowPayLaterAffirm)
            // allowTip and serverSidePaymentMethodRequest are fixed at false, and no argument
            // controls them.
            put("allowTip", false)
            put("channelIdentifier", channelIdentifier)
            put("customerName", customerName)
            put("expiresAt", expiresAt)
            put("excludedServiceChargeUids", excludedArray)
            put("invoiceNumber", invoiceNumber)
            put("lineItems", literalItems)
            put("locationUid", locationUid)
            put("messageToCustomer", messageToCustomer)
            put("paymentMethodType", paymentMethodType)
            put("readerUid", readerUid)
            // A null recurring leaves the key out; otherwise toJSONInput supplies the nested
            // recurring input.
            put("recurring", recurring?.toJSONInput())
            put("serverSidePaymentMethodRequest", false)
            put("subjectLine", subjectLine)
            put("preventPaymentRequestMessage", preventPaymentRequestMessage)
        }

        return query to vars
    }


}
