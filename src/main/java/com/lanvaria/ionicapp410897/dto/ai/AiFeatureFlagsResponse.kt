/*
 * Top-level wrapper whose nullable data field holds the AI feature flag payload.
 */
package com.lanvaria.ionicapp410897.dto.ai

data class AiFeatureFlagsResponse(
    val data: AiFeatureFlagResponseData?
)
