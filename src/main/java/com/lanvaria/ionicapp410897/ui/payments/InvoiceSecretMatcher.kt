package com.lanvaria.ionicapp410897.ui.payments

import com.lanvaria.ionicapp410897.dto.InvoiceDto

/**
 * Checks whether invoice's payment intent client secret matches provided value.
 */
internal class InvoiceSecretMatcher(
    private val clientSecret: String
) : Function1<InvoiceDto, Boolean> {
    override fun invoke(invoice: InvoiceDto): Boolean {
        // The match is exact and case-sensitive, and a null invoice secret never matches because
        // clientSecret is non-null.
        return invoice.paymentIntentClientSecret == clientSecret
    }
}
