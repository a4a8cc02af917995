/*
 * A single nullable enrolledInTeamchat flag gives three states: true, false or null.
 */
package com.lanvaria.ionicapp410897.dto

data class OrgProductFlags(
  val enrolledInTeamchat: Boolean?
)
