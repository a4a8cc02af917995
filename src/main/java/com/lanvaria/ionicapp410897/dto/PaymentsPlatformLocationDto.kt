/*
 * Holds one payments platform location as immutable values; every field may be null except the
 * readers and serviceCharges lists, which are always present.
 */
package com.lanvaria.ionicapp410897.dto

/**
 * As a data class, two instances are equal only when all twenty-three properties match, and copy
 * can replace any subset of them.
 */
data class PaymentsPlatformLocationDto(
    val country: String?,
    val countryLongName: String?,
    val displayName: String?,
    val featureFlags: PaymentPlatformFeatureFlags?,
    val formattedAddress: String?,
    val hasCreatedInvoice: Boolean?,
    val hasMobileReader: Boolean?,
    val hasReader: Boolean?,
    val hasStationaryReady: Boolean?,
    val mobileReader: PaymentPlatformMobileReader?,
    val name: String?,
    val organizationUid: String?,
    val phoneNumber: String?,
    val readers: List<PaymentPlatformReaders>,
    val serviceCharges: List<ServiceChargeDto>,
    val settings: PaymentPlatformSettings?,
    val timeZone: String?,
    val uid: String?,
    val key: String?,
    val message: String?,
    val response: String?,
    val status: String?,
    val title: String?,
)
