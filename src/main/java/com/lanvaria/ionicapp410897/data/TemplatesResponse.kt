/*
 * Top-level Gson target for a templates response; TemplatesRepo treats null data as an error.
 */
package com.lanvaria.ionicapp410897.data

data class TemplatesResponse(
    val data: TemplatesV2Data?
)
