/*
 * Wraps a nullable UpdateCallResponseData payload in a single data field.
 */
package com.lanvaria.ionicapp410897.dto

data class UpdateCallResponse(val data: UpdateCallResponseData?)
