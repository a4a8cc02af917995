/*
 * Builds ContactValidator instances for Dagger: each get() call asks the stored provider for a
 * PhoneAndEmailValidator and passes it to the constructor through newInstance.
 */
package com.lanvaria.ionicapp410897.ui.contacts.formValidation;

import com.lanvaria.ionicapp410897.utils.PhoneAndEmailValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactValidator_Factory implements Factory<ContactValidator> {
  private final Provider<PhoneAndEmailValidator> phoneAndEmailValidatorProvider;

  public ContactValidator_Factory(Provider<PhoneAndEmailValidator> phoneAndEmailValidatorProvider) {
    this.phoneAndEmailValidatorProvider = phoneAndEmailValidatorProvider;
  }

  @Override
  public ContactValidator get() {
    // The provider is queried on every call, so whether several validators share one
    // PhoneAndEmailValidator depends on how that provider is scoped, not on this class.
    return newInstance(phoneAndEmailValidatorProvider.get());
  }

  public static ContactValidator_Factory create(
      Provider<PhoneAndEmailValidator> phoneAndEmailValidatorProvider) {
    return new ContactValidator_Factory(phoneAndEmailValidatorProvider);
  }

  public static ContactValidator newInstance(PhoneAndEmailValidator phoneAndEmailValidator) {
    return new ContactValidator(phoneAndEmailValidator);
  }
}
