/*
 * Holds a mutable, nullable list of Tag, so holders can change it in place.
 */
package com.lanvaria.ionicapp410897.dto

data class TagResponse (
    val tags: MutableList<Tag>?
)
