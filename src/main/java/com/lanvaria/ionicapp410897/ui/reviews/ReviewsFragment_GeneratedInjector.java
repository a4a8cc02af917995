/*
 * Declares the one method through which a ReviewsFragment receives its injected dependencies.
 */
package com.lanvaria.ionicapp410897.ui.reviews;

public interface ReviewsFragment_GeneratedInjector {
  void injectReviewsFragment(ReviewsFragment ReviewsFragment);
}
