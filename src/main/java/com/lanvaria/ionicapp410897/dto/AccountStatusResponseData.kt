/*
 * Middle layer linking AccountStatusResponse.data to the nullable AccountStatus record it holds.
 */
package com.lanvaria.ionicapp410897.dto

data class AccountStatusResponseData(val accountStatus: AccountStatus?)
