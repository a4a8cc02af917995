/*
 * Declares the one method through which a ReviewDetailFragment receives its injected dependencies.
 */
package com.lanvaria.ionicapp410897.ui.reviews.detail;

public interface ReviewDetailFragment_GeneratedInjector {
  void injectReviewDetailFragment(ReviewDetailFragment ReviewDetailFragment);
}
