/*
 * Turns a location and an assigned user into JSON strings with Gson and back, so these nested
 * values fit in one text value; each method passes null through as null without calling Gson.
 */
package com.lanvaria.ionicapp410897.data.conversations

import com.google.gson.Gson
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.entities.AssignedUser

class ConversationConverters {
    fun toLocation(data: String?): LocationModel? {
        if (data == null) {
            return null
        }
        // Malformed JSON makes Gson throw here instead of returning null.
        return Gson().fromJson(data, LocationModel::class.java)
    }

    fun fromLocation(location: LocationModel?): String? {
        if (location == null) {
            return null
        }
        return Gson().toJson(location)
    }

    fun toAssignedUser(data: String?): AssignedUser? {
        if (data == null) {
            return null
        }
        return Gson().fromJson(data, AssignedUser::class.java)
    }

    fun fromAssignedUser(assignedUser: AssignedUser?): String? {
        if (assignedUser == null) {
            return null
        }
        return Gson().toJson(assignedUser)
    }
}
