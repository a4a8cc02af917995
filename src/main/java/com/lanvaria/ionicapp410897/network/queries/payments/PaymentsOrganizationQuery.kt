/*
 * Holds the GraphQL query for the payments organization. It covers payment method switches,
 * request limits, invoice number rules and each location's accounts, feature flags, mobile reader
 * and service charges.
 */
package com.lanvaria.ionicapp410897.network.queries.payments

object PaymentsOrganizationQuery {
    /**
     * The query declares no variables, so this returns only the query text rather than a pair with
     * an input JSON object. Nothing here selects an organization or a location.
     */
    fun get(): String {
        return """query PaymentsOrganization {
    paymentsOrganization {
        achPaymentsEnabled
        allowBankAccount
        allowCreditCard
        allowDebitCard
        canChangePaymentMethods
        debitOnlyPaymentsEnabled
        featureFlags {
            enrolledInPodiumLite
        }
        isTest
        limitedAccountUid
        limitedRequestRemaining
        locations {
            accounts {
                chargesEnabled
                country
                isLimited
                logoUrl
                name
                payoutsEnabled
                requirementsDueAt
                status
                uid
            }
            featureFlags {
                chargebackGuaranteeEnabled
                mobileReadersEnabled
                stationaryReadersEnabled
            }
            mobileReader {
                uid
            }
            address
            stripeLocationId
            name
            podiumLocationUid
            serviceCharges {
                active
                serviceChargeType
                flatChargeAmount
                percentageChargeRate
            }
        }
        paymentRequestLimit
        podiumOrganizationName
        podiumOrganizationUid
        requireInvoiceNumber
        showInvoiceNumber
        verticalName
    }
}"""
    }
}
