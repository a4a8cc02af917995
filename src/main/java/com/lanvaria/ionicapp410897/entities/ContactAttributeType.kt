package com.lanvaria.ionicapp410897.entities

/**
 * Define the types of [ContactAttribute] supported.
 */
enum class ContactAttributeType {
    /**
     * Constant names are written to parcels, so renaming one breaks reading.
     */
    BOOLEAN,
    DATETIME,
    SINGLE_SELECT,
    MULTI_SELECT,
    INTEGER,
    FLOAT,
    STRING,
    UUID
}
