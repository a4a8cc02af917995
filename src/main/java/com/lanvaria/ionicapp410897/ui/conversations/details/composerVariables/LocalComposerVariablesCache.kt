package com.lanvaria.ionicapp410897.ui.conversations.details.composerVariables

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Helper class to provide container entities with composer variables
 */
@Singleton
class LocalComposerVariablesCache @Inject constructor() {
    val variables = mutableListOf<ComposerVariable>()
    /**
     * Stays null until a save writes it. As a singleton, it is shared app-wide.
     */
    var variablesToReplace: Map<String, String?>? = null
}
