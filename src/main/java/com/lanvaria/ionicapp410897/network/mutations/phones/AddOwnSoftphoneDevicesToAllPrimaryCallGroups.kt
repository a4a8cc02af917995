/*
 * Builds the fixed GraphQL mutation that asks the server to add the caller's own softphone devices
 * to all primary call groups, and selects each returned group's name, uid, extension, isPrimary
 * flag and locationUid along with its devices' fields. The operation takes no variables, so get()
 * returns a plain String with no input JSON.
 */
package com.lanvaria.ionicapp410897.network.mutations.phones

object AddOwnSoftphoneDevicesToAllPrimaryCallGroups {
    fun get(): String {
        val query =
            "mutation VoiceAddOwnSoftphoneDevicesToAllPrimaryCallGroupsAndroid {\n" +
             "             voiceAddOwnSoftphoneDevicesToAllPrimaryCallGroups {\n" +
             "                   devices {\n" +
             "                            uid\n" +
             "                            displayName\n" +
             "                            extension\n" +
             "                            locationUid\n" +
             "                            type\n" +
             "                    }\n" +
             "                    name\n" +
             "                    uid\n" +
             "                    extension\n" +
             "                    isPrimary\n" +
             "                    locationUid\n" +
             "            }\n" +
             "}"

        return query
    }
}
