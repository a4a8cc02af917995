/*
 * Holds one nullable location name, the same shape as LastItemLocation.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class Location(val name: String?)
