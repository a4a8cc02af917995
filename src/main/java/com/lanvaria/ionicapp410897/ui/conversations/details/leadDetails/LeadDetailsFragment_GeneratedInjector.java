/*
 * Declares the member-injection entry point that fills a LeadDetailsFragment's injected fields.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.leadDetails;

public interface LeadDetailsFragment_GeneratedInjector {
  void injectLeadDetailsFragment(LeadDetailsFragment leadDetailsFragment);
}
