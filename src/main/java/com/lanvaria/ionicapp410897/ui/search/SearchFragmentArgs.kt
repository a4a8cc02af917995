/*
 * Holds the single boolean argument of the search destination and converts it to and from a Bundle
 * or a SavedStateHandle, both under the key "isAllLocations". A missing key reads back as false on
 * either path, so the args can be built from empty arguments.
 */
package com.lanvaria.ionicapp410897.ui.search

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SearchFragmentArgs(
  val isAllLocations: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isAllLocations", this.isAllLocations)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isAllLocations", this.isAllLocations)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchFragmentArgs {
      bundle.classLoader = SearchFragmentArgs::class.java.classLoader
      val __isAllLocations : Boolean
      if (bundle.containsKey("isAllLocations")) {
        __isAllLocations = bundle.getBoolean("isAllLocations")
      } else {
        __isAllLocations = false
      }
      return SearchFragmentArgs(__isAllLocations)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchFragmentArgs {
      val __isAllLocations : Boolean?
      if (savedStateHandle.contains("isAllLocations")) {
        __isAllLocations = savedStateHandle["isAllLocations"]
        // A SavedStateHandle can hold an explicit null under the key, which the Bundle path cannot
        // yield for a boolean read, so that case throws instead of falling back to false.
        if (__isAllLocations == null) {
          throw IllegalArgumentException("Argument \"isAllLocations\" of type boolean does not support null values")
        }
      } else {
        __isAllLocations = false
      }
      return SearchFragmentArgs(__isAllLocations)
    }
  }
}
