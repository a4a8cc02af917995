/*
 * Declares the hook Hilt's component uses to inject an AssignToFragment.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.assignTo;

public interface AssignToFragment_GeneratedInjector {
  void injectAssignToFragment(AssignToFragment assignToFragment);
}
