/*
 * Paging contract with a suspending start and a plain reset.
 */
package com.lanvaria.ionicapp410897.utils

interface Pagination<Key, Item> {
  suspend fun start()
  fun reset()
}
