/*
 * Bridges the Stripe Terminal SDK to React Native JavaScript. Each @ReactMethod starts an SDK call
 * and returns nothing; the outcome reaches JS later as a device event sent through sendEvent,
 * usually a map holding either status or error. The module also registers itself as the SDK's
 * terminal, discovery, display and software-update listener, so reader, connection and payment
 * callbacks are forwarded as events too. Shared fields carry work from one call to the next:
 * discovered readers feed connectReaderWithSerialNumber, the collected intent feeds
 * processPayment, and the checked update feeds installUpdate. initializeWithUrl must run first,
 * because every other method goes through Terminal.getInstance().
 */
package com.lanvaria.stripeTerminal;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.stripe.stripeterminal.Terminal;
import com.stripe.stripeterminal.callable.Callback;
import com.stripe.stripeterminal.callable.Cancelable;
import com.stripe.stripeterminal.callable.DiscoveryListener;
import com.stripe.stripeterminal.callable.PaymentIntentCallback;
import com.stripe.stripeterminal.callable.ReaderCallback;
import com.stripe.stripeterminal.callable.ReaderDisplayListener;
import com.stripe.stripeterminal.callable.ReaderSoftwareUpdateCallback;
import com.stripe.stripeterminal.callable.ReaderSoftwareUpdateListener;
import com.stripe.stripeterminal.callable.TerminalListener;
import com.stripe.stripeterminal.log.LogLevel;
import com.stripe.stripeterminal.model.external.ConnectionStatus;
import com.stripe.stripeterminal.model.external.DeviceType;
import com.stripe.stripeterminal.model.external.DiscoveryConfiguration;
import com.stripe.stripeterminal.model.external.PaymentIntent;
import com.stripe.stripeterminal.model.external.PaymentIntentStatus;
import com.stripe.stripeterminal.model.external.PaymentStatus;
import com.stripe.stripeterminal.model.external.Reader;
import com.stripe.stripeterminal.model.external.ReaderDisplayMessage;
import com.stripe.stripeterminal.model.external.ReaderEvent;
import com.stripe.stripeterminal.model.external.ReaderInputOptions;
import com.stripe.stripeterminal.model.external.ReaderSoftwareUpdate;
import com.stripe.stripeterminal.model.external.TerminalException;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * One instance serves as every listener it hands to the SDK (initTerminal, discoverReaders,
 * collectPaymentMethod, installUpdate), so all of their callbacks arrive in the override methods
 * at the bottom of this class.
 */
public class StripeTerminalModule extends ReactContextBaseJavaModule implements TerminalListener, DiscoveryListener, ReaderDisplayListener, ReaderSoftwareUpdateListener {

    private static final int REQUEST_CODE_LOCATION = 1;
    /**
     * Prefix for the console lines written with System.out.println, so this module's output can be
     * told apart in the device log.
     */
    private static final String ST = "Payments Stripe Terminal ";

    /**
     * Handles for in-flight discovery, payment collection and update check. Each is null when that
     * operation is not running, and the matching cancel method replies nothing_to_cancel in that
     * case.
     */
    Cancelable discoverCancelable = null;
    Cancelable collectCancelable = null;
    Cancelable checkForUpdateCancelable = null;

    /**
     * Latest list pushed by onUpdateDiscoveredReaders. It stays null until discovery reports at
     * least once, and connectReaderWithSerialNumber treats null as reader not found.
     */
    List<? extends Reader> discoveredReaders = null;
    /**
     * Written only by a successful collectPaymentMethod callback and read by processPayment.
     */
    PaymentIntent lastPaymentIntent = null;
    /**
     * Written only by a successful checkForReaderUpdate. installUpdate refuses to start while it
     * is null.
     */
    ReaderSoftwareUpdate readerSoftwareUpdate;

    /**
     * Kept so sendEvent can look up the JS event emitter.
     */
    private final ReactApplicationContext reactContext;

    public StripeTerminalModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    private Context getContext() {
        return this.getReactApplicationContext();
    }

    /**
     * Emits through RCTDeviceEventEmitter, so JS must subscribe by eventName. Payloads in this
     * class are WritableMap, WritableArray or plain String, so listeners must check the type.
     */
    private void sendEvent(String eventName, @Nonnull Object object) {
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, object);
    }

    /**
     * Returns an empty map for a null reader. A missing battery level becomes 0 and a missing
     * serial number becomes an empty string. deviceType is sent as the enum ordinal, so JS must
     * follow the SDK's constant order: the first DeviceType constant is sent as 0.
     */
    WritableMap serializeReader(Reader reader) {
        WritableMap result = Arguments.createMap();
        if (reader != null) {
            result.putDouble("batteryLevel", reader.getBatteryLevel() != null ? reader.getBatteryLevel() : 0);
            result.putInt("deviceType", reader.getDeviceType().ordinal());
            result.putString("serialNumber", reader.getSerialNumber() != null ? reader.getSerialNumber() : "");
            result.putString("deviceSoftwareVersion", reader.getSoftwareVersion());
        }
        return result;
    }

    /**
     * Returns an empty map for a null intent. Only the four listed statuses get camel-case names;
     * any other status is sent as "unknown". Metadata is copied entry by entry into a nested map,
     * and null metadata still yields an empty nested map, so JS can always read intent.metadata.
     */
    WritableMap serializePaymentIntent(PaymentIntent paymentIntent) {
        WritableMap result = Arguments.createMap();
        if (paymentIntent == null) {
            return result;
        }
        result.putString("stripeId", paymentIntent.getId());
        result.putInt("amount", paymentIntent.getAmount());
        result.putString("currency", paymentIntent.getCurrency());
        String status = "unknown";
        switch (paymentIntent.getStatus()) {
            case CANCELED:
                status = "canceled";
                break;
            case REQUIRES_CAPTURE:
                status = "requiresCapture";
                break;
            case REQUIRES_CONFIRMATION:
                status = "requiresConfirmation";
                break;
            case REQUIRES_PAYMENT_METHOD:
                status = "requiresPaymentMethod";
                break;
        }
        result.putString("status", status);
        WritableMap metadata = Arguments.createMap();
        Map<String, String> paymentIntentMetadata = paymentIntent.getMetadata();
        if (paymentIntentMetadata != null) {
            for (String metadataKey : paymentIntentMetadata.keySet()) {
                metadata.putString(metadataKey, paymentIntentMetadata.get(metadataKey));
            }
        }
        result.putMap("metadata", metadata);
        return result;
    }

    /**
     * Returns an empty map when there is no update. Otherwise it sends the SDK's human-readable
     * time estimate and the target software version as strings.
     */
    WritableMap serializeUpdate(ReaderSoftwareUpdate update) {
        WritableMap result = Arguments.createMap();
        if (update == null) {
            return result;
        }
        result.putString("estimatedUpdateTime", update.getTimeEstimate().getDescription());
        result.putString("deviceSoftwareVersion", update.getVersion());
        return result;
    }

    /**
     * Writes the three settings into static fields of StripeTokenProvider before a provider is
     * created and handed to the SDK. The statics are overwritten on every call, even when the
     * terminal already exists. initTerminal runs only once per process, so the log level and
     * listener from the first successful call stay in effect. The reply always goes out on the
     * initialize event.
     */
    @ReactMethod
    public void initializeWithUrl(String connectionURL, String authToken, String podiumLocationUid) {
        StripeTokenProvider.connectionURL = connectionURL;
        StripeTokenProvider.authToken = authToken;
        StripeTokenProvider.podiumLocationUid = podiumLocationUid;
        LogLevel logLevel = LogLevel.VERBOSE;
        WritableMap result = Arguments.createMap();
        // A repeat call skips initialization and still reports success.
        if (!Terminal.isInitialized()) {
            try {
                // Initializes the Stripe Terminal singleton
                Terminal.initTerminal(getContext(), logLevel, new StripeTokenProvider(), this);
                result.putString("status", "success");
            } catch (TerminalException e) {
                // On failure the reply carries only error and no status key.
                String error = e.getErrorMessage();
                System.out.println(ST + "Error initializing Terminal with URL: " + connectionURL + "  error: " + error);
                e.printStackTrace();
                result.putString("error", error);
            }
        } else {
            result.putString("status", "success");
        }
        sendEvent("initialize", result);
    }

    /**
     * Scans for CHIPPER_2X readers, with timeout passed as the configuration's first argument.
     * Results arrive through onUpdateDiscoveredReaders, possibly several times. This completion
     * callback only clears the handle and, on a real error, emits an error map on the same
     * readersDiscovered event that normally carries an array.
     */
    @ReactMethod
    public void discoverReadersWithTimeout(int timeout) {
        DiscoveryConfiguration config = new DiscoveryConfiguration(
                timeout,
                DeviceType.CHIPPER_2X,
                false
        );
        discoverCancelable = Terminal.getInstance().discoverReaders(config, this, new Callback() {
            @Override
            public void onSuccess() {
                discoverCancelable = null;
                System.out.println(ST + "Successfully discovered readers");
            }

            @Override
            public void onFailure(@Nonnull TerminalException e) {
                discoverCancelable = null;
                // Cancellation started by cancelDiscover is already reported on the cancelDiscover
                // event, so it is not sent again here as an error.
                if (e.getErrorCode() == TerminalException.TerminalErrorCode.CANCELED) {
                    return;
                }
                String error = e.getErrorMessage();
                System.out.println(ST + "error discovering readers: " + error);
                e.printStackTrace();
                WritableMap result = Arguments.createMap();
                result.putString("error", error);
                sendEvent("readersDiscovered", result);
            }
        });
    }

    /**
     * Every path replies on cancelDiscover: status canceled, an error, or status nothing_to_cancel
     * when no discovery handle is held.
     */
    @ReactMethod
    public void cancelDiscover() {
        if (discoverCancelable != null) {
            discoverCancelable.cancel(new Callback() {
                @Override
                public void onSuccess() {
                    System.out.println(ST + "Discover canceled");
                    WritableMap result = Arguments.createMap();
                    result.putString("status", "canceled");
                    sendEvent("cancelDiscover", result);
                }

                @Override
                public void onFailure(@Nonnull TerminalException e) {
                    String error = e.getErrorMessage();
                    System.out.println(ST + "Error canceling discover readers: " + error);
                    e.printStackTrace();
                    WritableMap result = Arguments.createMap();
                    result.putString("error", error);
                    sendEvent("cancelDiscover", result);
                }
            });
        } else {
            WritableMap result = Arguments.createMap();
            result.putString("status", "nothing_to_cancel");
            sendEvent("cancelDiscover", result);
        }
    }

    /**
     * Reads the SDK's current reader without waiting. It emits the serialized reader, or an empty
     * map when none is connected, so JS tells the two cases apart by whether serialNumber is
     * present.
     */
    @ReactMethod
    public void fetchConnectedReader() {
        Reader reader = Terminal.getInstance().getConnectedReader();
        if (reader != null) {
            System.out.println(ST + "connectedReader found connected reader: " + reader.getSerialNumber());
            sendEvent("connectedReader", serializeReader(reader));
        } else {
            System.out.println(ST + "connectedReader no connected reader");
            sendEvent("connectedReader", Arguments.createMap());
        }
    }

    /**
     * Searches the last discovery list by serial number. The loop does not stop at a match, so if
     * two readers share a serial the later one wins. If no list exists yet or nothing matches, an
     * error map is sent on readerConnection without calling the SDK.
     */
    @ReactMethod
    public void connectReaderWithSerialNumber(String serialNumber) {
        if (discoveredReaders != null) {
            Reader foundReader = null;
            for (Reader reader:discoveredReaders) {
                if (reader.getSerialNumber().equals(serialNumber)) {
                    foundReader = reader;
                }
            }
            if (foundReader != null) {
                  Terminal.getInstance()
                  .connectReader(foundReader, new ReaderCallback() {
                    @Override
                    public void onSuccess(@Nonnull Reader reader) {
                        System.out.println(ST + "readerConnection successfully connected to reader: " + serialNumber);
                        // Clearing the discovery handle means a later cancelDiscover replies
                        // nothing_to_cancel instead of trying to cancel.
                        discoverCancelable = null;
                        sendEvent("readerConnection", serializeReader(reader));
                    }

                    @Override
                    public void onFailure(@Nonnull TerminalException e) {
                        String error = e.getErrorMessage();
                        System.out.println(ST + "discoverReaders error connecting to reader with serial number: " + serialNumber + " error: " + error);
                        e.printStackTrace();
                        WritableMap result = Arguments.createMap();
                        result.putString("error", error);
                        sendEvent("readerConnection", result);
                    }
                    });
                // The connect result comes only from the callbacks; returning here stops the
                // not-found error below from also firing.
                return;
            }
        }
        System.out.println(ST + "discoverReaders unable to find reader with serial number: " + serialNumber);
        WritableMap result = Arguments.createMap();
        result.putString("error", "Unable to find reader with serial number: " + serialNumber);
        sendEvent("readerConnection", result);
    }

    /**
     * Checks for a connected reader first, so a disconnect with nothing connected replies status
     * not_found without calling the SDK.
     */
    @ReactMethod
    public void disconnectReader() {
        if (Terminal.getInstance().getConnectedReader() == null) {
            System.out.println(ST + "disconnectReader no reader found");
            WritableMap result = Arguments.createMap();
            result.putString("status", "not_found");
            sendEvent("disconnectReader", result);
            return;
        }
        Terminal.getInstance()
                .disconnectReader(new Callback() {
                    @Override
                    public void onSuccess() {
                        System.out.println(ST + "disconnectReader successful");
                        WritableMap result = Arguments.createMap();
                        result.putString("status", "success");
                        sendEvent("disconnectReader", result);
                    }

                    @Override
                    public void onFailure(@Nonnull TerminalException e) {
                        String error = e.getErrorMessage();
                        System.out.println(ST + "disconnectReader error: " + error);
                        e.printStackTrace();
                        WritableMap result = Arguments.createMap();
                        result.putString("error", error);
                        sendEvent("disconnectReader", result);
                    }
                });
    }

    /**
     * Works in two steps: it fetches the PaymentIntent by client secret, then waits on the
     * connected reader for a payment method. Because this module is passed as the display
     * listener, card prompts reach JS as readerInputRequested and readerDisplayMessageRequested.
     * On success the event payload is just the intent id string; every failure sends a map with
     * error.
     */
    @ReactMethod
    public void collectPaymentMethodForPaymentIntent(String clientSecret) {
        // Captured because inside the anonymous callback, this refers to the callback object and
        // not to the module.
        final StripeTerminalModule listener = this;
        Terminal.getInstance().retrievePaymentIntent(clientSecret, new PaymentIntentCallback() {
            @Override
            public void onSuccess(@Nonnull PaymentIntent paymentIntent) {
                // Keeping the returned handle lets cancelCollectPaymentMethod stop the wait for a
                // card.
                collectCancelable = Terminal.getInstance().collectPaymentMethod(paymentIntent, listener, new PaymentIntentCallback() {
                    @Override
                    public void onSuccess(@Nonnull PaymentIntent paymentIntent) {
                        collectCancelable = null;
                        System.out.println(ST + "collectPaymentMethod succeeded");
                        // Stores the intent returned by collection rather than the retrieved one,
                        // because processPayment submits whatever is stored here.
                        lastPaymentIntent = paymentIntent;
                        sendEvent("collectPaymentMethod", paymentIntent.getId());
                    }

                    @Override
                    public void onFailure(@Nonnull TerminalException e) {
                        collectCancelable = null;
                        String error = e.getErrorMessage();
                        System.out.println(ST + "collectPaymentMethod failed: " + error);
                        e.printStackTrace();
                        WritableMap result = Arguments.createMap();
                        result.putString("error", error);
                        // Reports the intent from the retrieve step, which the inner callback
                        // captures from the outer onSuccess parameter.
                        result.putMap("intent", serializePaymentIntent(paymentIntent));
                        sendEvent("collectPaymentMethod", result);
                    }
                });
            }

            @Override
            public void onFailure(@Nonnull TerminalException e) {
                String error = e.getErrorMessage();
                System.out.println(ST + "collectPaymentMethod error retrieving payment intent: " + error);
                e.printStackTrace();
                WritableMap result = Arguments.createMap();
                result.putString("error", error);
                sendEvent("collectPaymentMethod", result);
            }
        });
    }

    /**
     * A successful cancel sends the plain string success. An error or nothing_to_cancel sends a
     * map, so JS must handle both payload types on this event.
     */
    @ReactMethod
    public void cancelCollectPaymentMethod() {
        if (collectCancelable != null) {
            collectCancelable.cancel(new Callback() {
                @Override
                public void onSuccess() {
                    System.out.println(ST + "Collect payment canceled");
                    sendEvent("cancelCollectPaymentMethod", "success");
                }

                @Override
                public void onFailure(@Nonnull TerminalException e) {
                    String error = e.getErrorMessage();
                    System.out.println(ST + "Error canceling collect payment: " + error);
                    e.printStackTrace();
                    WritableMap result = Arguments.createMap();
                    result.putString("error", error);
                    sendEvent("cancelCollectPaymentMethod", result);
                }
            });
        } else {
            WritableMap result = Arguments.createMap();
            result.putString("status", "nothing_to_cancel");
            sendEvent("cancelCollectPaymentMethod", result);
        }
    }

    /**
     * Submits the intent stored by the last successful collection. Without one, it sends an error
     * together with an empty intent map, which has the same shape as an SDK failure. Success
     * carries only a status, not the intent.
     */
    @ReactMethod
    public void processPayment() {
        if (lastPaymentIntent != null) {
            Terminal.getInstance().processPayment(lastPaymentIntent, new PaymentIntentCallback() {
                @Override
                public void onSuccess(@Nonnull PaymentIntent paymentIntent) {
                    System.out.println("processPayment succeeded");
                    WritableMap result = Arguments.createMap();
                    result.putString("status", "success");
                    sendEvent("processPayment", result);
                }

                @Override
                public void onFailure(@Nonnull TerminalException e) {
                    String error = e.getErrorMessage();
                    System.out.println(ST + "processPayment failed: " + error);
                    e.printStackTrace();
                    WritableMap result = Arguments.createMap();
                    result.putString("error", error);
                    // If the exception carries no intent, serializePaymentIntent turns the null
                    // into an empty map.
                    result.putMap("intent", serializePaymentIntent(e.getPaymentIntent()));
                    sendEvent("processPayment", result);
                }
            });
        } else {
            String error = "No payment intent";
            System.out.println(ST + "processPayment failed: " + error);
            WritableMap result = Arguments.createMap();
            result.putString("error", error);
            result.putMap("intent", Arguments.createMap());
            sendEvent("processPayment", result);
        }
    }   

    /**
     * A found update is saved for installUpdate and sent to JS nested under update. A failed check
     * clears the handle but leaves any earlier saved update in place.
     */
    @ReactMethod
    public void checkForReaderUpdate() {
        checkForUpdateCancelable = Terminal.getInstance().checkForUpdate(new ReaderSoftwareUpdateCallback() {
            @Override
            public void onSuccess(@Nonnull ReaderSoftwareUpdate update) {
                checkForUpdateCancelable = null;
                readerSoftwareUpdate = update;
                WritableMap result = Arguments.createMap();
                result.putMap("update", serializeUpdate(update));
                sendEvent("checkForUpdate", result);
            }

            @Override
            public void onFailure(@Nonnull TerminalException e) {
                checkForUpdateCancelable = null;
                String error = e.getErrorMessage();
                System.out.println(ST + "checkForUpdate error: " + error);
                WritableMap result = Arguments.createMap();
                result.putString("error", error);
                sendEvent("checkForUpdate", result);
            }
        });
    }

    /**
     * The outcome of the cancel call is only written to the console. The nothing_to_cancel reply
     * goes out on checkForUpdate, the same event the check itself uses.
     */
    @ReactMethod
    public void cancelCheckForUpdate() {
        if (checkForUpdateCancelable != null) {
            checkForUpdateCancelable.cancel(new Callback() {
                @Override
                public void onSuccess() {
                    System.out.println("checkForUpdate cancel success");
                }

                @Override
                public void onFailure(@Nonnull TerminalException e) {
                    String error = e.getErrorMessage();
                    System.out.println("checkForUpdate cancel error: " + error);
                    e.printStackTrace();
                }
            });
        } else {
            WritableMap result = Arguments.createMap();
            result.putString("status", "nothing_to_cancel");
            sendEvent("checkForUpdate", result);
        }
    }

    /**
     * Needs a prior successful checkForReaderUpdate. FLAG_KEEP_SCREEN_ON is set on the current
     * activity's window before the install and cleared on both success and failure. The setting
     * and the success-path clearing are posted with runOnUiThread, since window flags belong to
     * the UI thread. Progress arrives through onReportReaderSoftwareUpdateProgress, because this
     * module is passed as the update listener.
     */
    @ReactMethod
    public void installUpdate() {
        if (readerSoftwareUpdate == null) {
            WritableMap result = Arguments.createMap();
            result.putString("error", "Check for update before installing");
            sendEvent("installUpdate", result);
            return;
        }

        final Activity currentActivity = getCurrentActivity();
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                currentActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
        Terminal.getInstance().installUpdate(readerSoftwareUpdate, this, new Callback() {
            @Override
            public void onSuccess() {
                final Activity activity = getCurrentActivity();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                });
                System.out.println("installUpdate finished");
                WritableMap result = Arguments.createMap();
                result.putString("status", "complete");
                sendEvent("installUpdate", result);
            }

            @Override
            public void onFailure(@Nonnull TerminalException e) {
                getCurrentActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                String error = e.getErrorMessage();
                System.out.println("installUpdate error: " + error);
                e.printStackTrace();
                WritableMap result = Arguments.createMap();
                result.putString("error", error);
                sendEvent("installUpdate", result);
            }
        });
    }

    // Life cycle listener callbacks

    @Override
    public void onUnexpectedReaderDisconnect(@Nonnull Reader reader) {
        // Sends the reader that dropped, serialized the same way as a connect result.
        System.out.println(ST + "unexpectedReaderDisconnect");
        sendEvent("unexpectedReaderDisconnect", serializeReader(reader));
    }

    // Connection status listener callbacks

    @Override
    public void onConnectionStatusChange(@Nonnull ConnectionStatus status) {
        // The payload is a bare string; any status not listed is sent as "unknown".
        String output = "unknown";
        switch (status) {
            case CONNECTED:
                output = "connected";
                break;
            case CONNECTING:
                output = "connecting";
                break;
            case NOT_CONNECTED:
                output = "notConnected";
                break;
        }
        System.out.println(ST + "connectionStatusChanged: " + output);
        sendEvent("connectionStatusChanged", output);
    }

    // Reader event listener callbacks

    @Override
    public void onReportLowBatteryWarning() {
        System.out.println(ST + "WARNING: low battery");
        sendEvent("lowBatteryWarningReported", Arguments.createMap());
    }

    @Override
    public void onReportReaderEvent(@Nonnull ReaderEvent event) {
        // The payload is event.toString() as a plain string, so JS must match on the SDK's text
        // form of the event.
        String output = event.toString();
        System.out.println(ST + "readerEventReported: " + output);
        sendEvent("readerEventReported", output);
    }

    // Payment status listener callbacks

    @Override
    public void onPaymentStatusChange(@Nonnull PaymentStatus status) {
        // As with reader events, JS receives the status's toString text.
        String output = status.toString();
        System.out.println(ST + "paymentStatusChanged: " + output);
        sendEvent("paymentStatusChanged", output);
    }

    // Discovery callback

    @Override
    public void onUpdateDiscoveredReaders(@Nonnull List<? extends Reader> readers) {
        // Replaces the stored list on each update, so connectReaderWithSerialNumber always
        // searches the latest scan. The array sent to JS keeps the SDK's order.
        discoveredReaders = readers;
        WritableArray readersArray = new WritableNativeArray();
        for (Reader reader : readers) {
            readersArray.pushMap(serializeReader(reader));
        }
        System.out.println(ST + "Successfully discovered readers: " + readers);
        sendEvent("readersDiscovered", readersArray);
    }

    // DisplayListener callbacks

    @Override
    public void onRequestReaderInput(@Nonnull ReaderInputOptions options) {
        // The prompt is forwarded as toString text for JS to show while collectPaymentMethod
        // waits.
        String output = options.toString();
        System.out.println(ST + "readerInputRequested " + output);
        sendEvent("readerInputRequested", output);
    }

    @Override
    public void onRequestReaderDisplayMessage(@Nonnull ReaderDisplayMessage message) {
        // The message is forwarded as toString text, in the same way as input requests.
        String output = message.toString();
        System.out.println(ST + "readerDisplayMessageRequested " + output);
        sendEvent("readerDisplayMessageRequested", output);
    }

    // Reader software update

    @Override
    public void onReportReaderSoftwareUpdateProgress(float progress) {
        // The log truncates progress with an int cast, while the event keeps the float. For
        // example, 42.7 logs "42%" and sends 42.7.
        System.out.println(ST + "readerSoftwareUpdateProgress " + (int) progress + "%");
        WritableMap result = Arguments.createMap();
        result.putString("status", "updating");
        result.putDouble("progress", progress);
        sendEvent("readerSoftwareUpdateProgress", result);
    }

    @Override
    @Nonnull
    public String getName() {
        // React Native exposes the module to JS under this name, as NativeModules.StripeTerminal.
        return "StripeTerminal";
    }
}
