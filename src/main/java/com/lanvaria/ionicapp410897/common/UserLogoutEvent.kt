package com.lanvaria.ionicapp410897.common

// Signals that the user has logged out.
object UserLogoutEvent
