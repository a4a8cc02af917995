/*
 * Lists the five account states a payments location can report during verification.
 */
package com.lanvaria.ionicapp410897.dto

enum class PaymentsLocationAccountStatusDto {
  DISABLED,
  INCOMPLETE,
  NEEDS_INFO,
  PENDING_VERIFICATION,
  VERIFIED,
}
