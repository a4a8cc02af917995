/*
 * Wraps LocationProductFlags under Gson key locationProductFlags; either level may be null.
 */
package com.lanvaria.ionicapp410897.common.dtos

import com.google.gson.annotations.SerializedName

data class LocationProductFlagsDto(
    @SerializedName("locationProductFlags") val locationProductFlags: LocationProductFlags? = null
)
