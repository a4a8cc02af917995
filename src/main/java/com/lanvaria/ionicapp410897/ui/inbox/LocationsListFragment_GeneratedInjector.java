/*
 * Declares one method that receives a LocationsListFragment instance so an implementer can inject
 * into it.
 */
package com.lanvaria.ionicapp410897.ui.inbox;

public interface LocationsListFragment_GeneratedInjector {
  void injectLocationsListFragment(LocationsListFragment locationsListFragment);
}
