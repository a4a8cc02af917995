/*
 * Bus marker event that makes FirebaseAnalyticsWrapper refresh the user properties.
 */
package com.lanvaria.ionicapp410897.common

object UserInitiatedSignInEvent
