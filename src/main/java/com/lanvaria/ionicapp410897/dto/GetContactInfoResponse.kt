/*
 * Top-level wrapper whose nullable data carries the found contact.
 */
package com.lanvaria.ionicapp410897.dto

data class GetContactInfoResponse(
    val data: GetContactInfoResponseData?
)
