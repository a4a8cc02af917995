/*
 * Two-value flag for whether something is expanded or collapsed.
 */
package com.lanvaria.ionicapp410897.ui.common

enum class States {
  EXPANDED,
  COLLAPSED
}
