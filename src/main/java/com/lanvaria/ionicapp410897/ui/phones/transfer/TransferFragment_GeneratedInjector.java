package com.lanvaria.ionicapp410897.ui.phones.transfer;

/**
 * Fills in the members of a TransferFragment that already exists.
 */
public interface TransferFragment_GeneratedInjector {
  void injectTransferFragment(TransferFragment transferFragment);
}
