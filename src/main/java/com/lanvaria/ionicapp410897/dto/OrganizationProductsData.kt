/*
 * Holds a nullable list of product strings alongside nullable key, message, response, status and
 * title strings.
 */
package com.lanvaria.ionicapp410897.dto

data class OrganizationProductsData(
    val products: List<String>?,
    val key: String?,
    val message: String?,
    val response: String?,
    val status: String?,
    val title: String?
)
