/*
 * Two-value enum separating a single occurrence from a repeating one.
 */
package com.lanvaria.ionicapp410897.entities

enum class Schedule {
    ONE_TIME, RECURRING
}
