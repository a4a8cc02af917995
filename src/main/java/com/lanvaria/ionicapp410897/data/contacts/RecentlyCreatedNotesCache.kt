/*
 * Holds one mutable list of ContactEventModel items, shared by every injection site through the
 * singleton scope.
 */
package com.lanvaria.ionicapp410897.data.contacts

import com.lanvaria.ionicapp410897.entities.ContactEventModel

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecentlyCreatedNotesCache @Inject constructor() {
  val notes = mutableListOf<ContactEventModel>()
}
