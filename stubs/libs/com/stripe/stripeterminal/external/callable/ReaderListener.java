// Stand-in for Stripe Terminal, which no registry serves: only the members the app calls.
package com.stripe.stripeterminal.external.callable;

import com.stripe.stripeterminal.external.models.ReaderDisplayMessage;
import com.stripe.stripeterminal.external.models.ReaderInputOptions;
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate;
import com.stripe.stripeterminal.external.models.TerminalException;

public interface ReaderListener {
    void onRequestReaderInput(ReaderInputOptions options);

    void onRequestReaderDisplayMessage(ReaderDisplayMessage message);

    void onReportLowBatteryWarning();

    void onReportAvailableUpdate(ReaderSoftwareUpdate update);

    void onStartInstallingUpdate(ReaderSoftwareUpdate update, Cancelable cancelable);

    void onReportReaderSoftwareUpdateProgress(float progress);

    void onFinishInstallingUpdate(ReaderSoftwareUpdate update, TerminalException e);
}
