/*
 * Outermost bulk-create wrapper; when data is null there is no result to read.
 */
package com.lanvaria.ionicapp410897.dto.contacts

data class BulkCreateContactsResponse(
    val data: BulkCreateContactsResponseData?
)
