/*
 * Exception with no message or cause, marking an unauthorized result.
 */
package com.lanvaria.ionicapp410897.network

class UnauthorizedException : Exception()
