/*
 * Three nullable CountsDto values, one each for all, currentUser and unassigned.
 */
package com.lanvaria.ionicapp410897.dto

data class MyCountsDto (
        val all:CountsDto?,
        val currentUser:CountsDto?,
        val unassigned:CountsDto?
)
