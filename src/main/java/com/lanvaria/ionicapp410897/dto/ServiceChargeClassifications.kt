/*
 * Lists two service charge classifications: sales tax and service charge.
 */
package com.lanvaria.ionicapp410897.dto

enum class ServiceChargeClassifications {
    SALES_TAX,
    SERVICE_CHARGE
}
