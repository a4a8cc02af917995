/*
 * Wraps a non-nullable OrgFeatureFlags, unlike the nullable wrappers elsewhere in this package.
 */
package com.lanvaria.ionicapp410897.dto

data class OrgFeatureFlagsData(
  val organizationFeatureFlags: OrgFeatureFlags
)
