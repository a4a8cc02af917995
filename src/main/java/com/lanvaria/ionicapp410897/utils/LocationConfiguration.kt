/*
 * Holds one constant, a limit of 30 per page.
 */
package com.lanvaria.ionicapp410897.utils

enum class LocationConfiguration(val size: Int) {
  MAX_PER_PAGE(30),
}
