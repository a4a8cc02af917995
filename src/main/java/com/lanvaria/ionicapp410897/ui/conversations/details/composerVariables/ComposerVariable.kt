/*
 * Models a variable as a start and end index range; Known carries only that range, while Unknown
 * also keeps the variable's name.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composerVariables

/**
 * Sealed class for composer variables
 */
sealed class ComposerVariable {
    abstract val startIndex: Int
    abstract val endIndex: Int

    data class Known(
        override val startIndex: Int,
        override val endIndex: Int
    ) : ComposerVariable()

    data class Unknown(
        override val startIndex: Int,
        override val endIndex: Int,
        val name: String
    ) : ComposerVariable()

    companion object {
        /**
         * Compile-time constant reachable as ComposerVariable.ACCEPTED_VARIABLE_NO_DATA.
         */
        const val ACCEPTED_VARIABLE_NO_DATA = "val:acceptedNoData"
    }
}
