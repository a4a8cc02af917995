/*
 * Connects a Stripe Terminal Bluetooth card reader to React Native JavaScript. The methods
 * JavaScript can call start reader discovery, connection, payment collection, processing and
 * updates. Their outcomes come back as named device events, not as return values. The module
 * registers itself as the SDK's terminal, discovery and Bluetooth reader listener, so SDK
 * callbacks land here and are passed on as events. Shared fields carry state between calls:
 * discovered readers feed the connect call, a collected intent feeds processPayment, and stored
 * cancelables let later calls abort discovery or collection. The calls must come in order:
 * initialize, then discover, connect, collect and process.
 */
package com.lanvaria.ionicapp410897.stripeTerminal;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.WindowManager;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.lanvaria.api.Queries.StripeLocationIdQuery;
import com.lanvaria.ionicapp410897.network.APINetwork;
import com.stripe.stripeterminal.Terminal;
import com.stripe.stripeterminal.external.callable.BluetoothReaderListener;
import com.stripe.stripeterminal.external.callable.Callback;
import com.stripe.stripeterminal.external.callable.Cancelable;
import com.stripe.stripeterminal.external.callable.DiscoveryListener;
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback;
import com.stripe.stripeterminal.external.callable.ReaderCallback;
import com.stripe.stripeterminal.external.callable.TerminalListener;
import com.stripe.stripeterminal.external.models.ConnectionConfiguration;
import com.stripe.stripeterminal.external.models.ConnectionStatus;
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration;
import com.stripe.stripeterminal.external.models.DiscoveryMethod;
import com.stripe.stripeterminal.external.models.PaymentIntent;
import com.stripe.stripeterminal.external.models.PaymentIntentStatus;
import com.stripe.stripeterminal.external.models.PaymentStatus;
import com.stripe.stripeterminal.external.models.Reader;
import com.stripe.stripeterminal.external.models.ReaderDisplayMessage;
import com.stripe.stripeterminal.external.models.ReaderEvent;
import com.stripe.stripeterminal.external.models.ReaderInputOptions;
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate;
import com.stripe.stripeterminal.external.models.TerminalException;
import com.stripe.stripeterminal.log.LogLevel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * One instance plays four roles: bridge module, TerminalListener given to initTerminal,
 * DiscoveryListener given to discoverReaders, and BluetoothReaderListener given to
 * connectBluetoothReader. Each SDK callback is therefore handled by the overrides below and sent
 * to JavaScript through sendEvent.
 */
public class StripeTerminalModule extends ReactContextBaseJavaModule implements BluetoothReaderListener, TerminalListener, DiscoveryListener, PermissionListener {
    /**
     * Prefix for console log lines, so this module's output can be filtered.
     */
    private static final String ST = "Payments Stripe Terminal ";
    private final ReactApplicationContext reactContext;

    /**
     * onRequestPermissionsResult counts a result as granted only when its request code equals
     * REQUEST_CODE_BLUETOOTH.
     */
    private static final int REQUEST_CODE_LOCATION = 1;
    private static final int REQUEST_CODE_BLUETOOTH = 2;

    /**
     * Set when discovery starts. It is cleared when discovery fails (including a cancellation) or
     * a reader connects. While it is null, cancelDiscover answers nothing_to_cancel.
     */
    Cancelable discoverCancelable = null;
    /**
     * Holds the in-flight collectPaymentMethod operation. Both of its callbacks null it, so
     * cancelCollectPaymentMethod only finds it while collection is pending.
     */
    Cancelable collectCancelable = null;
    /**
     * Replaced wholesale by each onUpdateDiscoveredReaders call and cleared on a discovery
     * failure. connectReaderWithSerialNumber can only connect to readers that are in this list.
     */
    List<? extends Reader> discoveredReaders = null;
    /**
     * Assigned only when collection succeeds; processPayment reads it and reports "No payment
     * intent" while it is null.
     */
    PaymentIntent lastPaymentIntent = null;
    /**
     * Latest update the reader reported through onReportAvailableUpdate.
     */
    ReaderSoftwareUpdate availableUpdate;
    /**
     * False from the start of connectToReader until either connect callback runs.
     * onStartInstallingUpdate emits updateStartedInstalling only while this is false, that is, for
     * installs that begin during connection.
     */
    boolean didFinishConnectingToReader = false;

    public StripeTerminalModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    /**
     * JavaScript subscribes to these events by name. The payload may be a map, an array or a plain
     * string, so each listener must expect the shape its event uses.
     */
    private void sendEvent(String eventName, @Nonnull Object params) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }

    /**
     * A null reader yields an empty map. A null battery level becomes 0 and a null serial number
     * becomes an empty string. The device type is sent as its enum ordinal, so JavaScript must use
     * the SDK's enum order to decode it.
     */
    WritableMap serializeReader(Reader reader) {
        WritableMap params = Arguments.createMap();

        if (reader != null) {
            params.putDouble("batteryLevel", reader.getBatteryLevel() != null ? reader.getBatteryLevel() : 0);
            params.putInt("deviceType", reader.getDeviceType().ordinal());
            params.putString("serialNumber", reader.getSerialNumber() != null ? reader.getSerialNumber() : "");
            params.putString("deviceSoftwareVersion", reader.getSoftwareVersion());
        }

        return params;
    }

    /**
     * A null intent yields an empty map, so callers can nest the result without checking first.
     */
    WritableMap serializePaymentIntent(PaymentIntent paymentIntent) {
        WritableMap intentInfo = Arguments.createMap();
        if (paymentIntent == null) {
            return intentInfo;
        }

        intentInfo.putString("stripeId", paymentIntent.getId());
        // The SDK amount is narrowed to int; a value beyond the int range would wrap.
        intentInfo.putInt("amount", (int)paymentIntent.getAmount());
        intentInfo.putString("currency",paymentIntent.getCurrency());

        // A null status, or any status not named in the switch (for example a succeeded intent),
        // is sent as "unknown".
        String statusString = "unknown";
        PaymentIntentStatus status = paymentIntent.getStatus();
        if (status != null) {
            switch(status) {
                case  CANCELED:
                    statusString = "canceled";
                    break;
                case REQUIRES_CAPTURE:
                    statusString = "requiresCapture";
                    break;
                case REQUIRES_CONFIRMATION:
                    statusString = "requiresConfirmation";
                    break;
                case REQUIRES_PAYMENT_METHOD:
                    statusString = "requiresPaymentMethod";
                    break;
                default:
                    break;
            }
        }
        intentInfo.putString("status", statusString);

        // Metadata is copied entry by entry into a nested map. Missing metadata still produces an
        // empty nested "metadata" map.
        WritableMap metadata = Arguments.createMap();
        Map<String, String> meta = paymentIntent.getMetadata();
        if (meta != null) {
            for (String k : meta.keySet()) {
                String v = meta.get(k);
                metadata.putString(k, v);
            }
        }
        intentInfo.putMap("metadata", metadata);

        return intentInfo;
    }

    WritableMap serializeUpdate(ReaderSoftwareUpdate update) {
        WritableMap updateInfo = Arguments.createMap();
        if (update == null) {
            return updateInfo;
        }

        // Formats the deadline as abbreviated month, day and four-digit year in the device's
        // default locale.
        String dateStr = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(update.getRequiredAt());
        // True when the required-at moment is already in the past at the time of serialization.
        boolean requiredNow = update.getRequiredAt().before(new Date());

        updateInfo.putString("estimatedUpdateTime", update.getTimeEstimate().getDescription());
        updateInfo.putString("deviceSoftwareVersion", update.getVersion());
        updateInfo.putString("requiredAt", dateStr);
        updateInfo.putBoolean("requiredNow", requiredNow);


        return updateInfo;
    }

    /**
     * Throws IllegalStateException when no Activity is attached or the host Activity can't route
     * permission results back to a PermissionListener.
     */
    private PermissionAwareActivity getPermissionAwareActivity() {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            throw new IllegalStateException(
                    "Tried to use permissions API while not attached to an " + "Activity.");
        } else if (!(activity instanceof PermissionAwareActivity)) {
            throw new IllegalStateException(
                    "Tried to use permissions API but the host Activity doesn't"
                            + " implement PermissionAwareActivity.");
        }
        return (PermissionAwareActivity) activity;
    }

    /**
     * Asks the system for nothing and immediately reports granted=true. It uses the same event
     * name that onRequestPermissionsResult emits, so JavaScript sees one event either way.
     */
    @ReactMethod
    public void requestBluetooth() {
        WritableMap params = Arguments.createMap();
        params.putBoolean("granted", true);

        sendEvent("requestBluetooth", params);
    }

    /**
     * Stores the three values in StripeTokenProvider's static fields before Terminal is created.
     * getStripeLocationId later matches podiumLocationUid against them. The SDK is initialized
     * only once per process, so a repeat call only updates those fields and reports success.
     */
    @ReactMethod
    public void initializeWithUrl(String connectionURL, String authToken, String podiumLocationUid) {

        StripeTokenProvider.connectionURL = connectionURL;
        StripeTokenProvider.authToken = authToken;
        StripeTokenProvider.podiumLocationUid = podiumLocationUid;

        WritableMap params = Arguments.createMap();
        if (!Terminal.isInitialized()) {
            try {
                // Passing this registers the module as the TerminalListener, so connection and
                // payment status changes arrive in the overrides below.
                Terminal.initTerminal(getReactApplicationContext(), LogLevel.VERBOSE, new StripeTokenProvider(), this);
                params.putString("status", "success");
            } catch(TerminalException e) {
                String errorMsg = e.getErrorMessage();
                System.out.println(ST + "Error initializing Terminal with URL: " + connectionURL + "  error: " + errorMsg);
                e.printStackTrace();
                // On failure the event carries only an "error" key and no "status".
                params.putString("error", errorMsg);
            }
        } else {
            params.putString("status", "success");
        }

        sendEvent("initialize", params);
    }

    @ReactMethod
    public void discoverReadersWithTimeout(int timeout) {
        // BLUETOOTH_SCAN searches for nearby Bluetooth readers. The false argument asks for real
        // readers rather than simulated ones.
        DiscoveryConfiguration config = new DiscoveryConfiguration(timeout, DiscoveryMethod.BLUETOOTH_SCAN, false);
        // The readers that are found arrive through onUpdateDiscoveredReaders, because this module
        // is passed as the DiscoveryListener. The callback below only marks the end of discovery.
        discoverCancelable = Terminal.getInstance().discoverReaders(config, this, new Callback() {
            @Override
            public void onSuccess() {
                System.out.println(ST + "Finished discovering Readers");
            }

            @Override
            public void onFailure(@Nonnull TerminalException e) {
                // Any failure, including cancellation, drops the stored cancelable and the reader
                // list, so a later connect by serial number fails until discovery runs again.
                discoverCancelable = null;
                if (discoveredReaders != null) {
                    discoveredReaders.clear();
                }

                // A cancellation is silent here because cancelDiscover already sends its own
                // cancelDiscover event.
                if (e.getErrorCode() == TerminalException.TerminalErrorCode.CANCELED) {
                    return;
                }

                String error = e.getErrorMessage();
                System.out.println(ST + "error discovering readers: " + error);
                e.printStackTrace();

                WritableMap params = Arguments.createMap();
                params.putString("error", error);
                // Errors share the readersDiscovered event with the reader array, so JavaScript
                // tells them apart by payload type: an array of readers or a map with "error".
                sendEvent("readersDiscovered", params);
            }
        });
    }

    @ReactMethod
    public void cancelDiscover() {
        if (discoverCancelable != null) {
            // The field isn't cleared here. It is cleared by the discovery failure callback, which
            // receives the CANCELED error.
            discoverCancelable.cancel(new Callback() {
                @Override
                public void onSuccess() {
                    System.out.println(ST + "Discover canceled");
                    WritableMap params = Arguments.createMap();
                    params.putString("status", "canceled");

                    sendEvent("cancelDiscover", params);
                }

                @Override
                public void onFailure(@Nonnull TerminalException e) {
                    String error = e.getErrorMessage();
                    System.out.println(ST + "Error canceling discover readers: " + error);
                    e.printStackTrace();

                    WritableMap params = Arguments.createMap();
                    params.putString("error", error);
                    sendEvent("cancelDiscover", params);
                }
            });
        } else {
            WritableMap params = Arguments.createMap();
            params.putString("status", "nothing_to_cancel");
            sendEvent("cancelDiscover", params);
        }
    }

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
     * Runs a GraphQL query for the organization's locations and picks the one whose uid equals the
     * uid stored by initializeWithUrl. Only a non-empty Stripe location id leads to
     * connectToReader. For example, locations [A, B] with B matching and B's id non-empty
     * connects. With no match, or with an empty id, the code falls through to "Unknown error
     * connecting to reader". All failures are reported on readerConnection.
     */
    private void getStripeLocationId(Reader reader) {
        APINetwork.getInstance().apollo.query(
                new StripeLocationIdQuery()
        ).enqueue(new ApolloCall.Callback<StripeLocationIdQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<StripeLocationIdQuery.Data> response) {
                StripeLocationIdQuery.Data data = response.getData();
                StripeLocationIdQuery.PaymentsOrganization paymentsOrganization  = data != null ? data.paymentsOrganization() : null;
                List<StripeLocationIdQuery.Location> locations = paymentsOrganization != null ? paymentsOrganization.locations() : null;

                if (locations != null) {
                    String stripeId = "";

                    // Locations without a uid are skipped, and the first matching location wins.
                    for (StripeLocationIdQuery.Location location: locations) {
                        if (location.uid() == null) {
                            continue;
                        }
                        if (StripeTokenProvider.podiumLocationUid.equals(location.uid())) {
                            stripeId = location.stripeLocationId();
                            break;
                        }
                    }

                    // A matching location may carry a null id, which the null check also sends to
                    // the unknown-error path.
                    if (stripeId != null && !stripeId.isEmpty()) {
                        connectToReader(reader, stripeId);
                        return;
                    }

                } else if (response.hasErrors() && response.getErrors() != null) {
                    StringBuilder errors = new StringBuilder("[GraphQL Errors]:\n");

                    for (com.apollographql.apollo.api.Error e : response.getErrors()) {
                        errors.append("  - ").append(e.getMessage()).append("\n\n");
                    }

                    sendDiscoverReadersError(errors.toString());
                    return;
                }
                sendDiscoverReadersError("Unknown error connecting to reader");
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                // Transport or parse failures from Apollo reach JavaScript as the exception's
                // localized message.
                sendDiscoverReadersError(e.getLocalizedMessage());
            }
        });
    }

    /**
     * The Bluetooth connection needs the Stripe location id. This module is passed as the
     * BluetoothReaderListener, so update, display and input callbacks for the reader come here.
     */
    private void connectToReader(Reader reader, String stripeId) {
        ConnectionConfiguration.BluetoothConnectionConfiguration config = new ConnectionConfiguration.BluetoothConnectionConfiguration(stripeId);

        // Reset before connecting so that any update the SDK installs during connection is
        // announced as updateStartedInstalling.
        didFinishConnectingToReader = false;
        Terminal.getInstance().connectBluetoothReader(reader, config, this, new ReaderCallback() {
            @Override
            public void onSuccess(@Nonnull Reader reader) {
                // Set in both outcomes so that updates installed later through installUpdate no
                // longer emit updateStartedInstalling.
                didFinishConnectingToReader = true;

                System.out.println(ST + "readerConnection successfully connected to reader");
                // Discovery is treated as over once a reader connects, so cancelDiscover then
                // reports nothing_to_cancel.
                discoverCancelable = null;
                sendEvent("readerConnection", serializeReader(reader));
            }

            @Override
            public void onFailure(@Nonnull TerminalException e) {
                didFinishConnectingToReader = true;

                sendDiscoverReadersError(e.getErrorMessage());
            }
        });
    }

    /**
     * Despite the name, this emits on readerConnection, so every connection failure reaches the
     * same JavaScript listener as a successful connection.
     */
    private void sendDiscoverReadersError(String error) {
        System.out.println(ST + "discoverReaders " + error);

        WritableMap params = Arguments.createMap();
        params.putString("error", error);
        sendEvent("readerConnection", params);
    }


    /**
     * Scans the whole list without stopping early, so when serial numbers repeat the last matching
     * reader is used. A null or empty list, or no match, sends an error without touching the
     * network.
     */
    @ReactMethod
    public void connectReaderWithSerialNumber(String serialNumber) {

        Reader toConnect = null;
        if (discoveredReaders != null && !discoveredReaders.isEmpty()) {
            for (Reader reader : discoveredReaders) {
                String sn = reader.getSerialNumber();

                if (sn != null && sn.equals(serialNumber)) {
                    toConnect = reader;
                }
            }
        }

        if (toConnect != null) {
            getStripeLocationId(toConnect);
        } else {
            sendDiscoverReadersError("Unable to find reader with serial number: " + serialNumber);
        }
    }

    @ReactMethod
    public void disconnectReader() {
        // Checked first so that a disconnect with no reader returns not_found instead of an SDK
        // error.
        if (Terminal.getInstance().getConnectedReader() == null) {
            System.out.println(ST + "disconnectReader no reader found");
            WritableMap params = Arguments.createMap();
            params.putString("status", "not_found");

            sendEvent("disconnectReader", params);
            return;
        }

        Terminal.getInstance().disconnectReader(new Callback() {
            @Override
            public void onSuccess() {
                System.out.println(ST + "disconnectReader successful");
                WritableMap params = Arguments.createMap();
                params.putString("status", "success");

                sendEvent("disconnectReader", params);
            }

            @Override
            public void onFailure(@Nonnull TerminalException e) {
                String error = e.getErrorMessage();
                System.out.println(ST + "disconnectReader error: " + error);
                e.printStackTrace();

                WritableMap params = Arguments.createMap();
                params.putString("error", error);
                sendEvent("disconnectReader", params);
            }
        });
    }

    /**
     * Works in two steps: fetch the intent with the given string, then start collecting a card on
     * the reader. Every outcome of either step is reported on the collectPaymentMethod event.
     */
    @ReactMethod
    public void collectPaymentMethodForPaymentIntent(String paymentIntentId) {
        Terminal.getInstance().retrievePaymentIntent(paymentIntentId, new PaymentIntentCallback() {
            @Override
            public void onSuccess(@Nonnull PaymentIntent intent) {
                // The cancelable is stored so that cancelCollectPaymentMethod can abort the wait
                // for a card while collection is pending.
                collectCancelable = Terminal.getInstance().collectPaymentMethod(intent, new PaymentIntentCallback() {
                    @Override
                    public void onSuccess(@Nonnull PaymentIntent result) {
                        collectCancelable = null;
                        System.out.println(ST + "collectPaymentMethod succeeded");
                        // Saved for processPayment, which must run after this succeeds.
                        lastPaymentIntent = result;
                        // On success the payload is just the intent id string, while both failure
                        // paths send a map with "error".
                        sendEvent("collectPaymentMethod", result.getId());
                    }

                    @Override
                    public void onFailure(@Nonnull TerminalException e) {
                        collectCancelable = null;
                        String error = e.getErrorMessage();
                        System.out.println(ST + "collectPaymentMethod failed: " + error);
                        e.printStackTrace();

                        WritableMap params = Arguments.createMap();
                        params.putString("error", error);
                        // This is the intent as it was retrieved before collection, not as updated
                        // by the failed attempt.
                        params.putMap("intent", serializePaymentIntent(intent));
                        sendEvent("collectPaymentMethod", params);
                    }
                });
            }

            @Override
            public void onFailure(@Nonnull TerminalException e) {
                String error = e.getErrorMessage();
                System.out.println(ST + "collectPaymentMethod error retrieving payment intent: " + error);
                e.printStackTrace();

                WritableMap params = Arguments.createMap();
                params.putString("error", error);
                // No "intent" key here, since retrieval produced none.
                sendEvent("collectPaymentMethod", params);
            }
        });
    }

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

                    WritableMap params = Arguments.createMap();
                    params.putString("error", error);
                    sendEvent("cancelCollectPaymentMethod", params);
                }
            });
        } else {
            WritableMap params = Arguments.createMap();
            params.putString("status", "nothing_to_cancel");
            sendEvent("cancelCollectPaymentMethod", params);
        }
    }

    @ReactMethod
    public void processPayment() {
        if (lastPaymentIntent != null) {
            Terminal.getInstance().processPayment(lastPaymentIntent, new PaymentIntentCallback() {
                @Override
                public void onSuccess(@Nonnull PaymentIntent paymentIntent) {
                    System.out.println("processPayment succeeded");

                    WritableMap params = Arguments.createMap();
                    params.putString("status", "success");
                    sendEvent("processPayment", params);
                }

                @Override
                public void onFailure(@Nonnull TerminalException e) {
                    String error = e.getErrorMessage();
                    System.out.println(ST + "processPayment failed: " + error);
                    e.printStackTrace();

                    WritableMap params = Arguments.createMap();
                    params.putString("error", error);
                    params.putMap("intent", serializePaymentIntent(e.getPaymentIntent()));
                    sendEvent("processPayment", params);
                }
            });
        } else {
            String error = "No payment intent";
            System.out.println(ST + "processPayment failed: " + error);

            WritableMap params = Arguments.createMap();
            params.putString("error", error);
            // An empty intent map keeps the failure payload the same shape as the SDK-failure
            // branch.
            params.putMap("intent", Arguments.createMap());
            sendEvent("processPayment", params);
        }
    }

    @Override
    public void onReportAvailableUpdate(@Nonnull ReaderSoftwareUpdate update) {
        availableUpdate = update;
    }

    @Override
    public void onStartInstallingUpdate(@Nonnull ReaderSoftwareUpdate update, @Nonnull Cancelable cancelable) {
        if (!didFinishConnectingToReader) {
            WritableMap params = Arguments.createMap();
            params.putMap("update", serializeUpdate(update));
            sendEvent("updateStartedInstalling", params);
        }

        Activity activity = getCurrentActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            });
        }
    }

    @Override
    public void onReportReaderSoftwareUpdateProgress(float progress) {
        // The log shows a truncated integer, while the event carries the raw float.
        System.out.println(ST + "readerSoftwareUpdateProgress " + (int) progress + "%");
        WritableMap params = Arguments.createMap();
        params.putString("status", "updating");
        params.putDouble("progress", progress);
        sendEvent("readerSoftwareUpdateProgress", params);
    }

    @Override
    public void onFinishInstallingUpdate(ReaderSoftwareUpdate update, TerminalException e) {
        Activity activity = getCurrentActivity();

        if (e == null) {
            WritableMap params = Arguments.createMap();
            params.putString("status", "complete");
            sendEvent("installUpdate", params);
        } else {
            String error = e.getErrorMessage();
            System.out.println("installUpdate error: " + error);
            e.printStackTrace();

            WritableMap params = Arguments.createMap();
            params.putString("error", error);
            sendEvent("installUpdate", params);
        }

        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            });
        }
    }

    @Override
    public void onUpdateDiscoveredReaders(@Nonnull List<Reader> readers) {
        discoveredReaders = readers;

        WritableArray serializedReaders = new WritableNativeArray();
        for (Reader reader : readers) {
            serializedReaders.pushMap(serializeReader(reader));
        }

        System.out.println(ST + "Successfully discovered readers: " + readers);

        sendEvent("readersDiscovered", serializedReaders);
    }

    /**
     * Sends no event itself; start, progress and completion come back through the update listener
     * callbacks above.
     */
    @ReactMethod
    public void installUpdate() {
        Terminal.getInstance().installAvailableUpdate();
    }

    @Override
    public void onUnexpectedReaderDisconnect(Reader reader) {
        System.out.println(ST + "unexpectedReaderDisconnect");
        WritableMap params = serializeReader(reader);
        sendEvent("unexpectedReaderDisconnect", params);
    }

    @Override
    public void onConnectionStatusChange(@Nonnull ConnectionStatus status) {
        String result = "unknown";
        switch(status) {
            case CONNECTED:
                result = "connected";
                break;
            case CONNECTING:
                result = "connecting";
                break;
            case NOT_CONNECTED:
                result = "notConnected";
                break;
            default:
                break;
        }

        System.out.println(ST + "connectionStatusChanged: " + result);
        sendEvent("connectionStatusChanged", result);
    }

    @Override
    public void onReportLowBatteryWarning() {
        System.out.println(ST + "WARNING: low battery");
        sendEvent("lowBatteryWarningReported", Arguments.createMap());
    }

    @Override
    public void onReportReaderEvent(@Nonnull ReaderEvent readerEvent) {
        // The event carries the SDK object's toString text, so JavaScript compares names as the
        // SDK renders them.
        String readerEventString = readerEvent.toString();
        System.out.println(ST + "readerEventReported: " + readerEventString);
        sendEvent("readerEventReported", readerEventString);
    }

    @Override
    public void onPaymentStatusChange(@Nonnull PaymentStatus status) {
        // Sent as the SDK status's string form, not a map.
        String event = status.toString();
        System.out.println(ST + "paymentStatusChanged: " + event);
        sendEvent("paymentStatusChanged", event);
    }

    @Override
    public void onRequestReaderInput(@Nonnull ReaderInputOptions options) {
        // The prompt options are passed as their string form for JavaScript to show.
        String event = options.toString();
        System.out.println(ST + "readerInputRequested " + event);
        sendEvent("readerInputRequested", event);
    }

    @Override
    public void onRequestReaderDisplayMessage(@Nonnull ReaderDisplayMessage message) {
        // The message is sent as its string form for JavaScript to display.
        String event = message.toString();
        System.out.println(ST + "readerDisplayMessageRequested " + event);
        sendEvent("readerDisplayMessageRequested", event);
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = (requestCode == REQUEST_CODE_BLUETOOTH && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);

        WritableMap params = Arguments.createMap();
        params.putBoolean("granted", granted);

        sendEvent("requestBluetooth", params);

        return true;
    }

    @Override
    public String getName() {
        return "StripeTerminal";
    }
}
