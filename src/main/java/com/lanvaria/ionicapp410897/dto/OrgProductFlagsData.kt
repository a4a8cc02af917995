/*
 * Wraps a non-nullable OrgProductFlags, so only its inner flag may be null.
 */
package com.lanvaria.ionicapp410897.dto

data class OrgProductFlagsData(
  val organizationProductFlags: OrgProductFlags
)
