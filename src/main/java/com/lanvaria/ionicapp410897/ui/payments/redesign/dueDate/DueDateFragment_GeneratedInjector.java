/*
 * Declares the hook a Dagger component implements to inject DueDateFragment's fields.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.dueDate;

public interface DueDateFragment_GeneratedInjector {
    void injectDueDateFragment(DueDateFragment dueDateFragment);
}
