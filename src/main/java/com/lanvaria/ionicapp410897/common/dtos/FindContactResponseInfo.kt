package com.lanvaria.ionicapp410897.common.dtos

import com.lanvaria.ionicapp410897.entities.GeneralContactEntity

/**
 * The "data" of FindContact: the one contact found.
 */
data class FindContactResponseInfo(
    val findContact: GeneralContactEntity
)
