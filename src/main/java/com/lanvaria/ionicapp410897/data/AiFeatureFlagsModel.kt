/*
 * Two AI reply feature flags, both off by default, plus whether either is on.
 */
package com.lanvaria.ionicapp410897.data

data class AiFeatureFlagsModel(
    val longRepliesEnabled: Boolean = false,
    val quickRepliesEnabled: Boolean = false
) {
    val anyEnabled = longRepliesEnabled || quickRepliesEnabled
}
