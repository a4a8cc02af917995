/*
 * Stores PaymentCollectionViewModel's fully qualified class name as a string key, paired with a
 * static field declared with that view model type.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class PaymentCollectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PaymentCollectionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.PaymentCollectionViewModel";
}
