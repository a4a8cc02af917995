/*
 * Returns a variable-free GraphQL mutation that asks the server to create a softphone extension,
 * selecting no result fields.
 */
package com.lanvaria.ionicapp410897.network.mutations.phones

object CreateSoftphoneExtensionMutation {
    fun get(): String {
        var query =
            "mutation VoiceCreateSoftphoneExtensionAndroid {\n" +
                    "              voiceCreateSoftphoneExtension \n" +
                    "}"
        return query
    }

}
