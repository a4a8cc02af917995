/*
 * Holds one attribute selection whose only field is a nullable label.
 */
package com.lanvaria.ionicapp410897.dto

data class SelectedAttribute(val label:String?)
