/*
 * Holds a user role's name and slug, either of which may be null.
 */
package com.lanvaria.ionicapp410897.dto

data class UserRole(
    val roleName: String?,
    val roleSlug: String?,
)
