/*
 * Payment account fields; each defaults to null, so any may be omitted.
 */
package com.lanvaria.ionicapp410897.dto

data class PaymentAccount(
    val affirmEnabled: Boolean? = null,
    val country: String? = null,
    val isLimited: Boolean? = null,
    val name: String? = null,
    val uid: String? = null
)
