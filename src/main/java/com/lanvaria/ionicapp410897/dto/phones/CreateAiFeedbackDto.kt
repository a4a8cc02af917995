package com.lanvaria.ionicapp410897.dto.phones

/**
 * The AiFeedback branch of createAiFeedback: only its uid is selected.
 */
data class CreateAiFeedbackDto(
    val uid: String?
)
