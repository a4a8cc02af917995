/*
 * Returns the fixed GraphQL mutation that asks the server to generate a softphone access token,
 * selecting only accessToken.
 */
package com.lanvaria.ionicapp410897.network.mutations.phones

object GenerateSoftphoneAccessTokenMutation {

    fun get(): String{

        var mutation =
            "mutation GenerateSoftphoneAccessTokenAndroid {\n" +
            "    generateSoftphoneAccessToken {\n" +
            "        accessToken\n" +
            "    }\n" +
            "}"

        return mutation
    }

}
