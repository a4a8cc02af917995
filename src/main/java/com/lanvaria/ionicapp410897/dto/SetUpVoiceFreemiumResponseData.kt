/*
 * Carries the setup result under setUpUserForVoiceFreemium, which may be null.
 */
package com.lanvaria.ionicapp410897.dto

data class SetUpVoiceFreemiumResponseData(val setUpUserForVoiceFreemium: SetUpVoiceFreemiumDto?)
