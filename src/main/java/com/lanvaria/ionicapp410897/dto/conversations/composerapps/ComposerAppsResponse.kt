/*
 * Wraps a nullable list of ComposerApp entries; callers must handle null.
 */
package com.lanvaria.ionicapp410897.dto.conversations.composerapps

data class ComposerAppsResponse(
    val composerApps: List<ComposerApp>?
)
