package com.lanvaria.ionicapp410897.data

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Team chat's data; its cached state (added with the team-chat screens) is dropped on logout.
 */
@Singleton
class TeamchatRepo @Inject constructor() {
    fun clearData() {
    }
}
