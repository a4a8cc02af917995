/*
 * Outer wrapper: data holds the paginated contacts result, possibly null.
 */
package com.lanvaria.ionicapp410897.common.dtos

data class SearchContactsResponse(
    val data: SearchContactsResponseData?
)
