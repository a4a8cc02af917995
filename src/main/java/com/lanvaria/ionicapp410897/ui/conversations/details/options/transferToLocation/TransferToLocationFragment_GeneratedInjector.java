/*
 * Declares the method Hilt calls to inject dependencies into a TransferToLocationFragment.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.transferToLocation;

public interface TransferToLocationFragment_GeneratedInjector {
  void injectTransferToLocationFragment(TransferToLocationFragment transferToLocationFragment);
}
