/*
 * Wraps the user feature flags object in a response's data field.
 */
package com.lanvaria.ionicapp410897.dto

data class UserFeatureFlagResponseData(val userFeatureFlags: UserFeatureFlagsDto?)
