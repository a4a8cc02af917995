/*
 * Nullable account status record, reached through AccountStatusResponse.data and then
 * AccountStatusResponseData.accountStatus.
 */
package com.lanvaria.ionicapp410897.dto

data class AccountStatus(val organizationUid: String?, val reason: String?, val status: String?)
