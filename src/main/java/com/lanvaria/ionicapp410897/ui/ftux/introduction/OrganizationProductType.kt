/*
 * Three product tiers for an organization, from all products down to basic.
 */
package com.lanvaria.ionicapp410897.ui.ftux.introduction

enum class OrganizationProductType {
    ALL_PRODUCTS,
    MESSENGER_REVIEWS_PAYMENTS,
    BASIC
}
