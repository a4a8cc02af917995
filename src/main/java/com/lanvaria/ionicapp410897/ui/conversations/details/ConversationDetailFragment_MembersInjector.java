/*
 * Fills two fields of an already constructed ConversationDetailFragment, inAppRatingWrapper and
 * dataDogWrapper, from providers stored at construction. injectMembers() asks each provider for a
 * value on every call and passes it to a static per-field setter. Those setters can also be called
 * on their own to set just one field. This class never creates the fragment; it only assigns to
 * it.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details;

import dagger.internal.InjectedFieldSignature;
import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.utils.InAppRatingWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationDetailFragment_MembersInjector implements MembersInjector<ConversationDetailFragment> {
  private final Provider<InAppRatingWrapper> inAppRatingWrapperProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  public ConversationDetailFragment_MembersInjector(
      Provider<InAppRatingWrapper> inAppRatingWrapperProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider) {
    this.inAppRatingWrapperProvider = inAppRatingWrapperProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
  }

  public static MembersInjector<ConversationDetailFragment> create(
      Provider<InAppRatingWrapper> inAppRatingWrapperProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider) {
    return new ConversationDetailFragment_MembersInjector(inAppRatingWrapperProvider, dataDogWrapperProvider);
  }

  @Override
  public void injectMembers(ConversationDetailFragment instance) {
    // Fields are set in a fixed order, rating wrapper first. If the second provider throws, the
    // first field has already been assigned.
    injectInAppRatingWrapper(instance, inAppRatingWrapperProvider.get());
    injectDataDogWrapper(instance, dataDogWrapperProvider.get());
  }

  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.conversations.details.ConversationDetailFragment.inAppRatingWrapper")
  public static void injectInAppRatingWrapper(ConversationDetailFragment instance,
      InAppRatingWrapper inAppRatingWrapper) {
    // This writes the field directly from another class, so the field cannot be private. A null
    // argument is stored as given.
    instance.inAppRatingWrapper = inAppRatingWrapper;
  }

  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.conversations.details.ConversationDetailFragment.dataDogWrapper")
  public static void injectDataDogWrapper(ConversationDetailFragment instance,
      DataDogWrapper dataDogWrapper) {
    instance.dataDogWrapper = dataDogWrapper;
  }
}
