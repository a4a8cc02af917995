/*
 * Holds the GraphQL data object parsed by PermissionsRepo; a missing linkAuthorization leaves it
 * null.
 */
package com.lanvaria.ionicapp410897.data.permissions

data class LinkAuthorizationResponse(
    val linkAuthorization: UserPermissionsDto?
)
