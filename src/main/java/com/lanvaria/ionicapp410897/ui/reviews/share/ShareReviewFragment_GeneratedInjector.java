/*
 * Declares the method Hilt uses to inject dependencies into a ShareReviewFragment.
 */
package com.lanvaria.ionicapp410897.ui.reviews.share;

public interface ShareReviewFragment_GeneratedInjector {
  void injectShareReviewFragment(ShareReviewFragment shareReviewFragment);
}
