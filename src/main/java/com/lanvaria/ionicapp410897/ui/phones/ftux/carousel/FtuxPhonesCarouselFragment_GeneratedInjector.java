/*
 * Declares the single entry point a Hilt component implements to inject dependencies into a
 * FtuxPhonesCarouselFragment.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.carousel;

public interface FtuxPhonesCarouselFragment_GeneratedInjector {
  void injectFtuxPhonesCarouselFragment(FtuxPhonesCarouselFragment fragment);
}
