/*
 * Declares the hook a Dagger component implements to inject SelectContactFragment's fields.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.contact;

public interface SelectContactFragment_GeneratedInjector {
    void injectSelectContactFragment(SelectContactFragment selectContactFragment);
}
