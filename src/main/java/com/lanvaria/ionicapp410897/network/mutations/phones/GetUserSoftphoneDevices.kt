/*
 * Although it sits with the mutations, get() returns a GraphQL query rather than a mutation. The
 * query lists the current user's softphone devices with their uid, display name, extension,
 * location uid and type, and it needs no variables.
 */
package com.lanvaria.ionicapp410897.network.mutations.phones

object GetUserSoftphoneDevices {
    fun get(): String{

        var query =
            "query VoiceGetUserSoftphoneDevicesAndroid {\n" +
                     "    voiceUserSoftphoneDevices{\n" +
                     "        displayName\n" +
                     "        extension\n" +
                     "        locationUid\n" +
                     "        type\n" +
                     "        uid  \n" +
                     "    }\n" +
                     "}"

        return query
    }

}
