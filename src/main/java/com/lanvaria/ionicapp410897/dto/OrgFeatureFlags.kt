/*
 * Two non-nullable Boolean flags for messenger prescreen content and sender guardrails.
 */
package com.lanvaria.ionicapp410897.dto

data class OrgFeatureFlags(
  val messengerPrescreenContentEnabled: Boolean,
  val messengerSenderGuardrailsEnabled: Boolean
)
