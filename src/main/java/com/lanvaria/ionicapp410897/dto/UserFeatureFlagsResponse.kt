/*
 * Top-level wrapper whose nullable data field holds the feature flag payload.
 */
package com.lanvaria.ionicapp410897.dto

data class UserFeatureFlagsResponse(val data: UserFeatureFlagResponseData?)
