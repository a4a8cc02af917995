/*
 * Holds two nullable AI feature switches and converts them into a model whose flags are never
 * null.
 */
package com.lanvaria.ionicapp410897.dto.ai

import com.lanvaria.ionicapp410897.data.AiFeatureFlagsModel

data class AiFeatureFlagsDto(
    val generateLongResponseEnabled: Boolean?,
    val generateQuickRepliesEnabled: Boolean?
){
    /**
     * A null flag becomes false, so a missing value leaves that feature off.
     */
    fun toModel(): AiFeatureFlagsModel {
        return AiFeatureFlagsModel(
            generateLongResponseEnabled ?: false,
            generateQuickRepliesEnabled ?: false
        )
    }
}
