/*
 * Fills the inAppRatingWrapper field of a ConversationsListFragment that already exists. Android
 * creates fragments itself, so Dagger cannot pass this dependency through a constructor and sets
 * the field afterwards.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList;

import dagger.internal.InjectedFieldSignature;
import com.lanvaria.ionicapp410897.utils.InAppRatingWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationsListFragment_MembersInjector implements MembersInjector<ConversationsListFragment> {
  private final Provider<InAppRatingWrapper> inAppRatingWrapperProvider;

  public ConversationsListFragment_MembersInjector(
      Provider<InAppRatingWrapper> inAppRatingWrapperProvider) {
    this.inAppRatingWrapperProvider = inAppRatingWrapperProvider;
  }

  public static MembersInjector<ConversationsListFragment> create(
      Provider<InAppRatingWrapper> inAppRatingWrapperProvider) {
    return new ConversationsListFragment_MembersInjector(inAppRatingWrapperProvider);
  }

  @Override
  public void injectMembers(ConversationsListFragment instance) {
    // The provider is asked again on every injection, so each fragment instance triggers its own
    // get call.
    injectInAppRatingWrapper(instance, inAppRatingWrapperProvider.get());
  }

  /**
   * Assigns the field directly, so inAppRatingWrapper must stay non-private and in this package.
   * The annotation records which field is the target.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.conversations.conversationsList.ConversationsListFragment.inAppRatingWrapper")
  public static void injectInAppRatingWrapper(ConversationsListFragment instance,
      InAppRatingWrapper inAppRatingWrapper) {
    instance.inAppRatingWrapper = inAppRatingWrapper;
  }
}
