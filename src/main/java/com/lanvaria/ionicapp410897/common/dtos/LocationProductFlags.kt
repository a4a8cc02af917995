/*
 * Holds one nullable flag, which Gson maps from key aiAgentEnabled.
 */
package com.lanvaria.ionicapp410897.common.dtos

import com.google.gson.annotations.SerializedName

data class LocationProductFlags(
    @SerializedName("aiAgentEnabled") val aiAgentEnabled: Boolean? = null
)
