/*
 * Mutable location record: name required; ids, reader fields and bank list nullable.
 */
package com.lanvaria.ionicapp410897.entities

data class SendFromBusinessLocation(
    var locationName: String,
    var locationId: String?,
    var readerUid: String?,
    var stripeLocationIdForReader: String?,
    var bankAccounts: List<Bank>?,
)
