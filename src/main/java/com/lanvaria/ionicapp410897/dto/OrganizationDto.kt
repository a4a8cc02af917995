/*
 * Pairs a nullable business name with a nested PackageDto; backticks let the Kotlin keyword
 * `package` serve as a property name.
 */
package com.lanvaria.ionicapp410897.dto

data class OrganizationDto(
    val businessName: String? ,
    val `package`: PackageDto?
)
