/*
 * Wraps a non-null CreateAiFeedbackDto in the createAiFeedback property.
 */
package com.lanvaria.ionicapp410897.dto.phones

data class CreateAiFeedbackResponse(
    val createAiFeedback: CreateAiFeedbackDto
)
