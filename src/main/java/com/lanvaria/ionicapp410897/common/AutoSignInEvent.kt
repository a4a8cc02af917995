/*
 * A payload-free marker object; it can be matched by identity alone.
 */
package com.lanvaria.ionicapp410897.common

object AutoSignInEvent
