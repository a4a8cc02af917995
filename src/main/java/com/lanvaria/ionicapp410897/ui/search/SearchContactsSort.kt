/*
 * Contact result orderings, each paired with the string resource that labels it.
 */
package com.lanvaria.ionicapp410897.ui.search

import com.lanvaria.ionicapp410897.R

enum class SearchContactsSort(val resourceId: Int) {
    Alphabetical(R.string.alphabetical),
    Newest(R.string.newest),
    Oldest(R.string.oldest)
}
