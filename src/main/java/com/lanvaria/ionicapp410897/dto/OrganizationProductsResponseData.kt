/*
 * Wraps one nullable OrganizationProductsData, so callers must null-check it before reaching the
 * products.
 */
package com.lanvaria.ionicapp410897.dto

data class OrganizationProductsResponseData(
    val organizationProducts: OrganizationProductsData?
)
