/*
 * Declares the member-injection entry point that fills a FieldsFragment's injected fields.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composerVariables;

public interface FieldsFragment_GeneratedInjector {
  void injectFieldsFragment(FieldsFragment fieldsFragment);
}
