/*
 * Declares the hook through which Hilt injects dependencies into a SearchFragment.
 */
package com.lanvaria.ionicapp410897.ui.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
