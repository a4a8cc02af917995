/*
 * Holds the signed-in user's profile as an immutable value with a default for every field, and
 * derives a display name from the optional first and last names.
 */
package com.lanvaria.ionicapp410897.entities

import com.lanvaria.ionicapp410897.dto.PaymentAccount

data class CurrentUserEntity(
  val uid: String = "",
  val firstName: String? = null,
  val lastName: String? = null,
  val countryCodes: List<String>? = listOf(),
  val paymentAccounts: List<PaymentAccount>? = listOf(),
  val organizationName: String? = null,
  val organizationUid: String = "",
  val notificationSecretKey: String? = null,
  val email: String? = null,
  val role: String? = null,
  val roleSlug: String? = null,
  val avatarUrl: String? = null,
  val acceptedLatestTerms: Boolean? = null,
  val termsLastAcceptedAt: String? = null,
  val isFromAustralia: Boolean? = false,
  val userGroupUids: List<String>? = listOf(),
  val isAvailableOnMessenger: Boolean = false
) {
  /**
   * Human-friendly display name that avoids the literal "null" showing when one or both
   * of [firstName] / [lastName] are missing.
   */
  val displayName: String
    get() = when {
      // Both names must be non-blank to be joined, e.g. "Ann" and "Lee" give "Ann Lee".
      !firstName.isNullOrBlank() && !lastName.isNullOrBlank() -> "$firstName $lastName"
      !firstName.isNullOrBlank() -> firstName
      // Only null is checked here, so a blank last name such as "  " is returned unchanged when
      // the first name is missing.
      lastName != null -> lastName
      else -> ""
    }
}
