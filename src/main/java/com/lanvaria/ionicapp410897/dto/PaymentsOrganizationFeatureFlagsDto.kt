/*
 * Wraps the organization's feature flags; the single flag may be null.
 */
package com.lanvaria.ionicapp410897.dto

data class PaymentsOrganizationFeatureFlagsDto(val enrolledInPodiumLite: Boolean?)
