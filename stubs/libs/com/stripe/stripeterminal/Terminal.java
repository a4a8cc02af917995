// Stand-in for Stripe Terminal, which no registry serves: only the members the app calls.
package com.stripe.stripeterminal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import com.stripe.stripeterminal.external.callable.Callback;
import com.stripe.stripeterminal.external.callable.Cancelable;
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback;
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider;
import com.stripe.stripeterminal.external.callable.DiscoveryListener;
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback;
import com.stripe.stripeterminal.external.callable.ReaderCallback;
import com.stripe.stripeterminal.external.callable.ReaderListener;
import com.stripe.stripeterminal.external.callable.TerminalListener;
import com.stripe.stripeterminal.external.models.ConnectionConfiguration;
import com.stripe.stripeterminal.external.models.ConnectionStatus;
import com.stripe.stripeterminal.external.models.ConnectionTokenException;
import com.stripe.stripeterminal.external.models.DeviceType;
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration;
import com.stripe.stripeterminal.external.models.PaymentIntent;
import com.stripe.stripeterminal.external.models.PaymentIntentStatus;
import com.stripe.stripeterminal.external.models.PaymentStatus;
import com.stripe.stripeterminal.external.models.Reader;
import com.stripe.stripeterminal.external.models.ReaderDisplayMessage;
import com.stripe.stripeterminal.external.models.ReaderInputOptions;
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate;
import com.stripe.stripeterminal.external.models.ReaderSupportResult;
import com.stripe.stripeterminal.external.models.TerminalException;
import com.stripe.stripeterminal.external.models.TerminalException.TerminalErrorCode;
import com.stripe.stripeterminal.log.LogLevel;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Simulates the card readers and Stripe's API: discovery reports simulated readers, and payment intents
 * come from an in-memory registry that the backend stand-in fills through {@link #registerPaymentIntent}.
 * Every operation completes on the calling thread before it returns.
 */
public final class Terminal {
    private static final String TAG = "StripeTerminal";
    private static final EnumSet<DeviceType> BLUETOOTH_TYPES = EnumSet.of(DeviceType.CHIPPER_1X,
            DeviceType.CHIPPER_2X, DeviceType.STRIPE_M2, DeviceType.WISECUBE, DeviceType.WISEPAD_3,
            DeviceType.WISEPAD_3S);
    private static final Map<String, PaymentIntent> paymentIntents = new ConcurrentHashMap<>();
    private static Terminal instance;

    private final Context context;
    private final LogLevel logLevel;
    private final ConnectionTokenProvider tokenProvider;
    private final TerminalListener listener;
    private final List<Reader> bluetoothReaders = Arrays.asList(
            new Reader("tmr_sim_m2_0001", "SIM-M2-0001", DeviceType.STRIPE_M2, 0.82f, "2.01.00.12", null),
            new Reader("tmr_sim_wp3_0002", "SIM-WP3-0002", DeviceType.WISEPAD_3, 0.35f, "1.00.03.34",
                    new ReaderSoftwareUpdate("1.00.03.40")));
    private final Reader localMobileReader =
            new Reader("tmr_sim_cots_0001", "SIM-COTS-0001", DeviceType.COTS_DEVICE, null, null, null);
    private String connectionToken;
    private Reader connectedReader;
    private ReaderListener readerListener;

    private Terminal(Context context, LogLevel logLevel, ConnectionTokenProvider tokenProvider,
                     TerminalListener listener) {
        this.context = context.getApplicationContext();
        this.logLevel = logLevel;
        this.tokenProvider = tokenProvider;
        this.listener = listener;
    }

    public static synchronized void initTerminal(Context context, LogLevel logLevel,
                                                 ConnectionTokenProvider tokenProvider,
                                                 TerminalListener listener) throws TerminalException {
        if (instance != null) {
            throw new TerminalException(TerminalErrorCode.UNSUPPORTED_OPERATION, "Terminal is already initialized", null);
        }
        instance = new Terminal(context, logLevel, tokenProvider, listener);
    }

    public static synchronized boolean isInitialized() {
        return instance != null;
    }

    public static synchronized Terminal getInstance() {
        if (instance == null) {
            throw new IllegalStateException("initTerminal must be called before getInstance");
        }
        return instance;
    }

    /** Makes a payment intent that the backend created known to {@link #retrievePaymentIntent}. */
    public static void registerPaymentIntent(String id, String clientSecret, long amount) {
        paymentIntents.put(clientSecret, new PaymentIntent(id, amount, clientSecret));
    }

    public Reader getConnectedReader() {
        return connectedReader;
    }

    public ReaderSupportResult supportsReadersOfType(DeviceType deviceType, DiscoveryConfiguration configuration) {
        if (configuration instanceof DiscoveryConfiguration.LocalMobileDiscoveryConfiguration) {
            return new ReaderSupportResult(deviceType == DeviceType.COTS_DEVICE
                    && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC));
        }
        return new ReaderSupportResult(BLUETOOTH_TYPES.contains(deviceType));
    }

    public Cancelable discoverReaders(DiscoveryConfiguration configuration, DiscoveryListener discoveryListener,
                                      Callback callback) {
        TerminalException tokenError = ensureConnectionToken();
        if (tokenError != null) {
            callback.onFailure(tokenError);
            return COMPLETED;
        }
        List<Reader> readers;
        if (configuration instanceof DiscoveryConfiguration.LocalMobileDiscoveryConfiguration) {
            if (!supportsReadersOfType(DeviceType.COTS_DEVICE, configuration).isSupported()) {
                callback.onFailure(new TerminalException(TerminalErrorCode.UNSUPPORTED_OPERATION,
                        "This device does not support local mobile payments", null));
                return COMPLETED;
            }
            readers = Collections.singletonList(localMobileReader);
        } else {
            // Bluetooth discovery here always lists these two fixed simulated readers, whatever
            // the configuration says; the real SDK lists simulated readers only when the discovery
            // configuration asks for simulation, and otherwise scans for nearby devices.
            readers = bluetoothReaders;
        }
        log("discovered " + readers.size() + " reader(s)");
        discoveryListener.onUpdateDiscoveredReaders(readers);
        callback.onSuccess();
        return COMPLETED;
    }

    public void connectBluetoothReader(Reader reader, ConnectionConfiguration.BluetoothConnectionConfiguration configuration,
                                       ReaderListener readerListener, ReaderCallback callback) {
        // The connection configuration, with its location ID, is ignored here, while the real SDK
        // registers the reader to that location when it connects.
        connect(reader, readerListener, callback);
    }

    public void connectLocalMobileReader(Reader reader,
                                         ConnectionConfiguration.LocalMobileConnectionConfiguration configuration,
                                         ReaderCallback callback) {
        connect(reader, null, callback);
    }

    private void connect(Reader reader, ReaderListener readerListener, ReaderCallback callback) {
        if (connectedReader != null) {
            callback.onFailure(new TerminalException(TerminalErrorCode.ALREADY_CONNECTED_TO_READER,
                    "Already connected to reader " + connectedReader.getSerialNumber(), null));
            return;
        }
        TerminalException tokenError = ensureConnectionToken();
        if (tokenError != null) {
            callback.onFailure(tokenError);
            return;
        }
        listener.onConnectionStatusChange(ConnectionStatus.CONNECTING);
        connectedReader = reader;
        this.readerListener = readerListener;
        log("connected to " + reader.getSerialNumber());
        listener.onConnectionStatusChange(ConnectionStatus.CONNECTED);
        listener.onPaymentStatusChange(PaymentStatus.READY);
        callback.onSuccess(reader);
    }

    public void disconnectReader(Callback callback) {
        if (connectedReader == null) {
            callback.onFailure(notConnected());
            return;
        }
        log("disconnected from " + connectedReader.getSerialNumber());
        connectedReader = null;
        readerListener = null;
        connectionToken = null;
        listener.onConnectionStatusChange(ConnectionStatus.NOT_CONNECTED);
        listener.onPaymentStatusChange(PaymentStatus.NOT_READY);
        callback.onSuccess();
    }

    public void installAvailableUpdate() throws TerminalException {
        if (connectedReader == null) {
            throw notConnected();
        }
        ReaderSoftwareUpdate update = connectedReader.getAvailableUpdate();
        if (update == null) {
            return;
        }
        if (readerListener != null) {
            readerListener.onStartInstallingUpdate(update, null);
            // Progress here is four immediate reports of 0.25, 0.5, 0.75 and 1.0, while a real
            // reader reports progress as the update downloads and installs.
            for (int step = 1; step <= 4; step++) {
                readerListener.onReportReaderSoftwareUpdateProgress(step / 4f);
            }
        }
        connectedReader.applyUpdate();
        log("installed update " + update.getVersion());
        if (readerListener != null) {
            readerListener.onFinishInstallingUpdate(update, null);
        }
    }

    public void retrievePaymentIntent(String clientSecret, PaymentIntentCallback callback) {
        TerminalException tokenError = ensureConnectionToken();
        if (tokenError != null) {
            callback.onFailure(tokenError);
            return;
        }
        // The intent is looked up only in the in-memory registry, keyed by client secret, while
        // the real SDK retrieves it from Stripe's API with that secret.
        PaymentIntent paymentIntent = clientSecret == null ? null : paymentIntents.get(clientSecret);
        if (paymentIntent == null) {
            callback.onFailure(new TerminalException(TerminalErrorCode.INVALID_CLIENT_SECRET,
                    "No such PaymentIntent for the given client secret", null));
            return;
        }
        callback.onSuccess(paymentIntent);
    }

    public Cancelable collectPaymentMethod(PaymentIntent paymentIntent, PaymentIntentCallback callback) {
        if (connectedReader == null) {
            callback.onFailure(notConnected());
            return COMPLETED;
        }
        if (paymentIntent.getStatus() != PaymentIntentStatus.REQUIRES_PAYMENT_METHOD) {
            callback.onFailure(wrongStatus(paymentIntent));
            return COMPLETED;
        }
        listener.onPaymentStatusChange(PaymentStatus.WAITING_FOR_INPUT);
        if (readerListener != null) {
            readerListener.onRequestReaderInput(new ReaderInputOptions(Arrays.asList("Insert", "Tap", "Swipe")));
        }
        // The simulated reader always presents a card at once.
        paymentIntent.setStatus(PaymentIntentStatus.REQUIRES_CONFIRMATION);
        log("collected a payment method for " + paymentIntent.getId());
        listener.onPaymentStatusChange(PaymentStatus.READY);
        callback.onSuccess(paymentIntent);
        return COMPLETED;
    }

    public void confirmPaymentIntent(PaymentIntent paymentIntent, PaymentIntentCallback callback) {
        if (connectedReader == null) {
            callback.onFailure(notConnected());
            return;
        }
        if (paymentIntent.getStatus() != PaymentIntentStatus.REQUIRES_CONFIRMATION) {
            callback.onFailure(wrongStatus(paymentIntent));
            return;
        }
        listener.onPaymentStatusChange(PaymentStatus.PROCESSING);
        // Confirmation here always ends in SUCCEEDED and never declines, while with Stripe a card
        // can be declined and an intent created for manual capture ends in REQUIRES_CAPTURE
        // instead.
        paymentIntent.setStatus(PaymentIntentStatus.SUCCEEDED);
        log("confirmed " + paymentIntent.getId() + " for " + paymentIntent.getAmount());
        if (readerListener != null) {
            readerListener.onRequestReaderDisplayMessage(ReaderDisplayMessage.REMOVE_CARD);
        }
        listener.onPaymentStatusChange(PaymentStatus.READY);
        callback.onSuccess(paymentIntent);
    }

    /** Fetches a connection token through the app's provider when none is held; returns the failure, if any. */
    private TerminalException ensureConnectionToken() {
        if (connectionToken != null) {
            return null;
        }
        CountDownLatch done = new CountDownLatch(1);
        String[] token = new String[1];
        Exception[] error = new Exception[1];
        tokenProvider.fetchConnectionToken(new ConnectionTokenCallback() {
            @Override
            public void onSuccess(String result) {
                token[0] = result;
                done.countDown();
            }

            @Override
            public void onFailure(ConnectionTokenException e) {
                error[0] = e;
                done.countDown();
            }
        });
        try {
            if (!done.await(30, TimeUnit.SECONDS)) {
                error[0] = new ConnectionTokenException("Timed out fetching a connection token", null);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            error[0] = e;
        }
        if (token[0] == null || token[0].isEmpty()) {
            return new TerminalException(TerminalErrorCode.CONNECTION_TOKEN_PROVIDER_ERROR,
                    "Could not fetch a connection token", error[0]);
        }
        connectionToken = token[0];
        return null;
    }

    private static TerminalException notConnected() {
        return new TerminalException(TerminalErrorCode.NOT_CONNECTED_TO_READER, "No reader is connected", null);
    }

    private static TerminalException wrongStatus(PaymentIntent paymentIntent) {
        return new TerminalException(TerminalErrorCode.UNSUPPORTED_OPERATION,
                "PaymentIntent " + paymentIntent.getId() + " has status " + paymentIntent.getStatus(), null,
                paymentIntent);
    }

    private void log(String message) {
        if (logLevel == LogLevel.VERBOSE) {
            Log.v(TAG, message);
        }
    }

    /** Operations finish before they return, so there is nothing left to cancel. */
    private static final Cancelable COMPLETED = new Cancelable() {
        @Override
        public boolean isCompleted() {
            return true;
        }

        @Override
        public void cancel(Callback callback) {
            callback.onFailure(new TerminalException(TerminalErrorCode.UNSUPPORTED_OPERATION,
                    "The operation has already completed", null));
        }
    };
}
