/*
 * Wraps the paginated templates result; when it is null, TemplatesRepo returns an Error.
 */
package com.lanvaria.ionicapp410897.data

data class TemplatesV2Data(
    val templatesPaginated: TemplatesV212Paginated?
)
