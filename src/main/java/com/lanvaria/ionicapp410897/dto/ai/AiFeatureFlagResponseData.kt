/*
 * Nests the AI feature flags object, which may be null, inside a response payload.
 */
package com.lanvaria.ionicapp410897.dto.ai

data class AiFeatureFlagResponseData(
    val aiFeatureFlags: AiFeatureFlagsDto?
)
