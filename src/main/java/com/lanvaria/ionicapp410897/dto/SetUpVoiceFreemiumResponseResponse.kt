/*
 * Top-level wrapper, where both data and its nested result may be null.
 */
package com.lanvaria.ionicapp410897.dto

data class SetUpVoiceFreemiumResponseResponse(val data: SetUpVoiceFreemiumResponseData?)
