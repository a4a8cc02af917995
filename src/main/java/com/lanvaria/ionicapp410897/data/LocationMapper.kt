/*
 * Maps transfer locations one to one, in order, to domain models, copying uid, name and address
 * and leaving the fourth field empty.
 */
package com.lanvaria.ionicapp410897.data

import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.LocationForTransfer

object LocationMapper {
    fun mapToDomain(publicLocations: List<LocationForTransfer>): List<LocationModel> {
        return publicLocations.map {
            LocationModel(it.uid, it.name, it.address, "")
        }
    }
}
