/*
 * Builds the GraphQL query for a single payments platform location, paired with a JSON object
 * holding the location uid. On success the response covers the location's payment accounts, reader
 * feature flags, readers, service charges, settings and identity fields. Otherwise it is an
 * UnexpectedResponse with key, message, response, status and title.
 */
package com.lanvaria.ionicapp410897.network.queries.payments

import org.json.JSONObject

object PaymentPlatformLocationQuery {
    fun get(locationUid: String): Pair<String, JSONObject> {
        // ${"$"} inserts a literal dollar sign, giving the same text as ${'$'} in the other
        // queries. A bare $input would be read as Kotlin string interpolation and would not
        // compile without a matching variable.
        return Pair(
            """query PlatformLocationQueryAndroid(${"$"}input: PaymentsPlatformLocationInput) {
            paymentsPlatformLocation(input: ${"$"}input) {
                ... on PlatformLocation{
                    accounts{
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
                    country
                    countryLongName
                    displayName
                    featureFlags{
                        paymentsChargebackGuaranteeEnabled
                        paymentsMobileReadersEnabled
                        paymentsStationaryReadersEnabled    
                    }
                    formattedAddress
                    hasCreatedInvoice
                    hasMobileReader
                    hasReader
                    hasStationaryReader
                    mobileReader{
                        uid
                    }
                    name
                    organizationUid
                    phoneNumber
                    readers{
                        uid
                    }
                    serviceCharges {
                        active
                        serviceChargeType
                        flatChargeAmount
                        percentageChargeRate
                    }
                    settings {
                        stripeLocationId
                    }
                    timezone
                    uid
                }
                ... on UnexpectedResponse{
                    key
                    message
                    response
                    status
                    title
                }
    }
}""", JSONObject().put("locationUid", locationUid)
        )
    }
}
