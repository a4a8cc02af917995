/*
 * Outermost status wrapper; data may be null, so check it before reading the nested status.
 */
package com.lanvaria.ionicapp410897.dto

data class AccountStatusResponse(val data: AccountStatusResponseData?)
