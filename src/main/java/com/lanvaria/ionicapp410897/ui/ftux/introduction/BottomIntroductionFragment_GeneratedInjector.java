/*
 * Declares the method Hilt's component calls to inject a BottomIntroductionFragment.
 */
package com.lanvaria.ionicapp410897.ui.ftux.introduction;

public interface BottomIntroductionFragment_GeneratedInjector {
  void injectBottomIntroductionFragment(BottomIntroductionFragment bottomIntroductionFragment);
}
