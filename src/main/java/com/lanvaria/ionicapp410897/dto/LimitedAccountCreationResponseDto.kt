/*
 * Wraps nullable LimitedAccountData; as a plain class it gets no generated equals, copy or
 * toString.
 */
package com.lanvaria.ionicapp410897.dto

class LimitedAccountCreationResponseDto (
    val data: LimitedAccountData?
)
