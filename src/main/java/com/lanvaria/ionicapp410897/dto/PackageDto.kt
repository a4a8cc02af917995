/*
 * Holds one nullable name string; OrganizationDto nests it as its `package` property.
 */
package com.lanvaria.ionicapp410897.dto

data class PackageDto(
    val name: String?
)
