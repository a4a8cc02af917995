/*
 * Runs an EMV card transaction through the Visa VAC thin client. process resets a shared
 * TransactionResult and builds a Transaction from TagStore tags (amount, payment or refund type,
 * and a default for one missing tag). It then starts the transaction with an EmvReader adapter
 * that sends each APDU over the given CardConnection and records the command and the response into
 * that result. When the client returns, the result TLVs, including a CVM tag, are split into the
 * result's tags or separatedTags, and the final status string is mapped to a TransactionStatus.
 * The processor is created once and kept; its static context, instance and current result are
 * shared by every call and by the inner reader.
 */
package com.s.payment;

import android.app.Activity;
import android.content.Context;
import android.util.ArrayMap;

import com.visa.vac.tc.VACThinClient;
import com.visa.vac.tc.emvconverter.EmvReader;
import com.visa.vac.tc.emvconverter.Transaction;
import com.visa.vac.tc.emvconverter.Utils;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Runs transactions through the Visa VAC thin client over a card connection.
 */
public final class VacTransactionProcessor {
    public static int decoderSeed;
    /**
     * Byte table read by decodeName. initKey fills it from the static initializer.
     */
    private static byte[] encodedName;
    // Branch counters
    private static int branchStep;
    private static int branchState;
    /**
     * Maps Transaction.finalStatus strings to TransactionStatus. A string not listed here yields
     * null, and that null is passed to setStatus.
     */
    private static HashMap<String, TransactionStatus> statusMap;
    /**
     * Maps Transaction.cvm strings to CvmType. An unlisted value yields null, and reading its code
     * then throws; the catch in process turns that into an ABORTED result.
     */
    private static HashMap<String, CvmType> cvmMap;
    /**
     * Context saved by the constructor and passed to every startTransaction.
     */
    private static Context appContext;
    private static VacTransactionProcessor instance;
    /**
     * Result of the transaction in progress. The reader records APDUs into it through
     * currentBilling, so process sets it before the client starts.
     */
    private static TransactionResult billing;
    /**
     * Connection for the current process call. The reader uses it to check card presence and to
     * transceive.
     */
    private CardConnection connect;

    /**
     * The EmvReader the VAC client drives during startTransaction. It reports interface 1 and asks
     * the processor's current connection whether a card is present. Each APDU goes through that
     * connection and is logged into the current result.
     */
    final class CardReader extends EmvReader {
        private static int branchState;
        private static int branchStep = 1;

        private CardReader() {
        }

        @Override
        public final int getActiveInterface() {
            int i = 2 % 2;
            int i1 = branchState + 13;
            int i2 = branchStep = i1 % 128;
            int i3 = i1 % 2;
            int i4 = i2 + 53;
            branchState = i4 % 128;
            int i5 = i4 % 2;
            return 1;
        }

        @Override
        public final int getInterfaceType() {
            int i = 2 % 2;
            int i1 = branchState;
            int i2 = i1 + 17;
            branchStep = i2 % 128;
            int i3 = i2 % 2;
            int i4 = i1 + 59;
            branchStep = i4 % 128;
            if (i4 % 2 == 0) {
                throw new ArithmeticException();
            }
            return 1;
        }

        @Override
        public final boolean isCardPresent() {
            int i = 2 % 2;
            int i1 = branchState + 7;
            branchStep = i1 % 128;
            if (i1 % 2 == 0) {
                VacTransactionProcessor.connectionOf(VacTransactionProcessor.this).isCardPresent();
                throw null;
            }
            // The answer comes straight from the connection set by the latest process call.
            boolean cardPresent = VacTransactionProcessor.connectionOf(VacTransactionProcessor.this).isCardPresent();
            int i2 = branchStep + 97;
            branchState = i2 % 128;
            int i3 = i2 % 2;
            return cardPresent;
        }

        @Override
        public final boolean start() {
            int i = 2 % 2;
            int i1 = branchState;
            int i2 = i1 + 69;
            branchStep = i2 % 128;
            int i3 = i2 % 2;
            int i4 = i1 + 69;
            branchStep = i4 % 128;
            if (i4 % 2 == 0) {
                ((CardReader) null).superHashCode();
                throw null;
            }
            return true;
        }

        @Override
        public final byte[] sendAndReceive(byte[] command) throws Exception {
            int i = 2 % 2;
            int i1 = branchState + 73;
            branchStep = i1 % 128;
            if (i1 % 2 != 0) {
                VacTransactionProcessor.currentBilling().recordCommand(command);
                byte[] response = VacTransactionProcessor.connectionOf(VacTransactionProcessor.this).transceive(command);
                VacTransactionProcessor.currentBilling().recordResponse(response);
                int i2 = branchStep + 91;
                branchState = i2 % 128;
                if (i2 % 2 != 0) {
                    ((CardReader) null).superHashCode();
                    throw null;
                }
                return response;
            }
            // The command is recorded before transceive, so if transceive throws, the command
            // stays in the result without a response.
            VacTransactionProcessor.currentBilling().recordCommand(command);
            byte[] response = VacTransactionProcessor.connectionOf(VacTransactionProcessor.this).transceive(command);
            VacTransactionProcessor.currentBilling().recordResponse(response);
            ((CardReader) null).superHashCode();
            throw null;
        }

        @Override
        public final void sendCancel() {
            int i = 2 % 2;
            int i1 = branchStep + 17;
            branchState = i1 % 128;
            if (i1 % 2 != 0) {
                ((CardReader) null).superHashCode();
                throw null;
            }
        }

        @Override
        public final void stop() {
            int i = 2 % 2;
            int i1 = branchState + 97;
            branchStep = i1 % 128;
            int i2 = i1 % 2;
        }

        @Override
        public final void updateActivity(Activity activity) {
            int i = 2 % 2;
            int i1 = branchStep + 39;
            branchState = i1 % 128;
            if (i1 % 2 != 0) {
                ((CardReader) null).superHashCode();
                throw null;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Callback given to startTransaction. None of its methods keep anything from the transaction,
     * so process reads the cvm and finalStatus fields from the Transaction object after
     * startTransaction returns.
     */
    final class TransactionCallbackImpl implements VACThinClient.TransactionCallback {
        private static int branchState;
        private static int branchStep = 1;

        TransactionCallbackImpl() {
        }

        @Override
        public final void onCVM(int j, Transaction transaction) {
            int i = 2 % 2;
            int i1 = branchStep + 33;
            branchState = i1 % 128;
            int i2 = i1 % 2;
        }

        @Override
        public final void onComplete(int j, Transaction transaction) {
            int i = 2 % 2;
            int i1 = branchStep + 53;
            branchState = i1 % 128;
            if (i1 % 2 != 0) {
                ((TransactionCallbackImpl) null).superHashCode();
                throw null;
            }
        }

        @Override
        public final void onFailure(int j, Transaction transaction) {
            int i = 2 % 2;
            int i1 = branchStep + 39;
            branchState = i1 % 128;
            int i2 = i1 % 2;
        }

        @Override
        public final void onProgress(int j, Transaction transaction) {
            int i = 2 % 2;
            int i1 = branchState + 25;
            branchStep = i1 % 128;
            if (i1 % 2 == 0) {
                ((TransactionCallbackImpl) null).superHashCode();
                throw null;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    static {
        // Runs first so that encodedName is set before any decodeName call.
        initKey();
        branchState = 0;
        branchStep = 1;
        appContext = null;
        instance = null;
        billing = null;
        // Keys must match finalStatus strings exactly. TERMINATED maps to ABORTED and TRYAGAIN
        // maps to SELECTAGAIN, so some names differ between the two sides.
        statusMap = new HashMap<String, TransactionStatus>() {
            {
                put("COMPLETED", TransactionStatus.COMPLETED);
                put("TERMINATED", TransactionStatus.ABORTED);
                put("DECLINED", TransactionStatus.DECLINED);
                put("TRYAGAIN", TransactionStatus.SELECTAGAIN);
                put("TRYNEXT", TransactionStatus.TRYNEXT);
            }
        };
        // Each CvmType supplies the one-byte code written into the CVM result TLV.
        cvmMap = new HashMap<String, CvmType>() {
            {
                put("CVMNotRequired", CvmType.CVM_NOT_REQUIRED);
                put("CVMSignature", CvmType.SIGNATURE);
                put("CVMOnlinePIN", CvmType.ONLINE_PIN);
                put("CVMDeclined", CvmType.CVM_DECLINED);
            }
        };
        int i = branchStep + 37;
        branchState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns null until process has set the current result for the first time.
     */
    static TransactionResult currentBilling() {
        int i = 2 % 2;
        int i1 = branchStep;
        int i2 = i1 + 11;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        TransactionResult result = billing;
        int i4 = i1 + 101;
        branchState = i4 % 128;
        int i5 = i4 % 2;
        return result;
    }

    /**
     * Lets the inner reader reach the connection field of its enclosing processor.
     */
    static CardConnection connectionOf(VacTransactionProcessor processor) {
        int i = 2 % 2;
        int i1 = branchStep;
        int i2 = i1 + 41;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        CardConnection cardConnection = processor.connect;
        if (i3 != 0) {
            throw null;
        }
        i1 += 69;
        branchState = i1 % 128;
        int i4 = i1 % 2;
        return cardConnection;
    }

    private VacTransactionProcessor(Context context) {
        try {
            appContext = context;
            try {
                // The client is initialised with this context, two empty strings and a null fourth
                // argument.
                VACThinClient.getInstance().init(context, "", "", null);
                new HashMap<>().put(Utils.shortToString((short) -8446), TerminalData.current());
            } catch (Exception e) {
                try {
                    Object[] nameHolder = new Object[1];
                    decodeName(nameHolder);
                    Throwable.class.getMethod((String) nameHolder[0]).invoke(e);
                } catch (Throwable reflectionError) {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the single processor on the first call. Later calls return it and ignore their
     * context argument. There is no locking around the null check.
     */
    public static VacTransactionProcessor getInstance(Context context) {
        int i = 2 % 2;
        int i1 = branchState + 15;
        branchStep = i1 % 128;
        if (i1 % 2 == 0) {
            throw new ArithmeticException();
        }
        if (instance == null) {
            instance = new VacTransactionProcessor(context);
        }
        VacTransactionProcessor processor = instance;
        int i2 = branchStep + 35;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return processor;
    }

    public final TransactionResult process(CardConnection cardConnection) {
        try {
            int i = 2 % 2;
            // Clears client state left from an earlier run. The same call after the try repeats it
            // after both normal runs and handled failures.
            VACThinClient.getInstance().clearInternalData();
            this.connect = cardConnection;
            HashMap tags = TagStore.getInstance().getTags();
            TransactionResult result = TransactionResult.getInstance();
            // Set before the reader exists, because sendAndReceive writes into this object while
            // the client runs.
            billing = result;
            int i1 = TransactionResult.branchStep + 23;
            TransactionResult.branchState = i1 % 128;
            int i2 = i1 % 2;
            // Empties the tag maps and the last command and response, so nothing from a previous
            // transaction appears in this result.
            result.tags.clear();
            result.separatedTags.clear();
            result.lastCommand = null;
            result.lastResponse = null;
            int i3 = TransactionResult.branchStep + 63;
            TransactionResult.branchState = i3 % 128;
            int i4 = i3 % 2;
            try {
                Transaction transaction = new Transaction();
                // The amount is the hex string of one tag's bytes. If that tag is absent,
                // getHexString receives null.
                transaction.amount = Utils.getHexString((byte[]) tags.get(Utils.shortToString((short) -24830)));
                int i5 = 2 % 2;
                int i6 = branchStep + 1;
                branchState = i6 % 128;
                int i7 = i6 % 2;
                // The type tag is looked up under one key first. If that finds nothing, it falls
                // back to a key passed through trimLeadingZero.
                byte[] typeBytes = (byte[]) tags.get(Utils.shortToString((short) 156));
                if (typeBytes == null) {
                    int i8 = branchStep + 73;
                    branchState = i8 % 128;
                    typeBytes = (byte[]) (i8 % 2 != 0
                            ? tags.get(Utils.trimLeadingZero(Utils.shortToString((short) 21017)))
                            : tags.get(Utils.trimLeadingZero(Utils.shortToString((short) 156))));
                }
                String transactionType;
                // Only the first byte is used: 0 gives Payment, 32 (0x20) gives Refund, and any
                // other value, or a missing or empty array, leaves the type null.
                if (typeBytes == null || typeBytes.length <= 0) {
                    int i8 = branchStep + 49;
                    branchState = i8 % 128;
                    int i9 = i8 % 2;
                    transactionType = null;
                } else {
                    byte type = typeBytes[0];
                    if (type == 0) {
                        transactionType = "Payment";
                    } else if (type == 32) {
                        transactionType = "Refund";
                    } else {
                        transactionType = null;
                    }
                }
                transaction.transactionType = transactionType;
                transaction.emvReader = new CardReader();
                // When this tag is absent, it gets six bytes of 0x99 (-103 as signed bytes) before
                // the client starts.
                if (tags.get(Utils.shortToString((short) -8447)) == null) {
                    tags.put(Utils.shortToString((short) -8447), new byte[]{-103, -103, -103, -103, -103, -103});
                }
                // The client receives an ArrayMap copy of these tags, which includes the default
                // added above.
                VacTransactionProcessor.this.startTransaction(transaction, tags);
                String cvmTag = Utils.shortToString((short) -8445);
                byte[] cvmTlv;
                // With no CVM the tag is stored with a null value. Otherwise the CvmType code is
                // wrapped by Utils.toTlv as a one-byte value under the CVM tag.
                if (transaction.cvm == null) {
                    int i10 = branchState + 87;
                    branchStep = i10 % 128;
                    int i11 = i10 % 2;
                    cvmTlv = null;
                } else {
                    CvmType cvmType = cvmMap.get(transaction.cvm);
                    int i10 = 2 % 2;
                    int i11 = CvmType.branchStep + 99;
                    CvmType.branchState = i11 % 128;
                    int i12 = i11 % 2;
                    byte code = cvmType.code;
                    int i13 = CvmType.branchState + 77;
                    CvmType.branchStep = i13 % 128;
                    int i14 = i13 % 2;
                    cvmTlv = Utils.toTlv(cvmTag, new byte[]{code});
                    int i15 = branchState + 117;
                    branchStep = i15 % 128;
                    int i16 = i15 % 2;
                }
                transaction.resultTlv.put(cvmTag, cvmTlv);
                String storedTag = Utils.shortToString((short) -8447);
                // Adds to the result TLVs the value TagStore now holds under the tag that may have
                // been defaulted above.
                transaction.resultTlv.put(storedTag, (byte[]) TagStore.getInstance().getTags().get(storedTag));
                TransactionResult target = billing;
                AbstractMap resultTlv = transaction.resultTlv;
                int i17 = 2 % 2;
                Iterator iterator = resultTlv.entrySet().iterator();
                int i18 = TransactionResult.branchState + 77;
                TransactionResult.branchStep = i18 % 128;
                if (i18 % 2 != 0) {
                    int i19 = 2 % 2;
                }
                // Each result TLV goes to separatedTags when its key is in the result's
                // separatedKeys, and to tags otherwise.
                while (iterator.hasNext()) {
                    int i19 = TransactionResult.branchState + 87;
                    TransactionResult.branchStep = i19 % 128;
                    int i20 = i19 % 2;
                    Map.Entry entry = (Map.Entry) iterator.next();
                    if (!target.separatedKeys.contains(entry.getKey())) {
                        target.tags.put((String) entry.getKey(), (byte[]) entry.getValue());
                    } else {
                        target.separatedTags.put((String) entry.getKey(), (byte[]) entry.getValue());
                    }
                }
                int i21 = TransactionResult.branchState + 121;
                TransactionResult.branchStep = i21 % 128;
                if (i21 % 2 == 0) {
                    throw new ArithmeticException();
                }
                // The mapped status is set last, after all TLVs have been copied into the result.
                billing.setStatus(statusMap.get(transaction.finalStatus));
            } catch (Exception e) {
                (billing = TransactionResult.getInstance()).setStatus(TransactionStatus.ABORTED);
                // Before this point, any exception from building or running the transaction has
                // already replaced billing with a fresh getInstance result marked ABORTED. The
                // exception is then passed to a reflectively called method, and only a failure of
                // that call propagates.
                try {
                    Object[] nameHolder = new Object[1];
                    decodeName(nameHolder);
                    Throwable.class.getMethod((String) nameHolder[0]).invoke(e);
                } catch (Throwable reflectionError) {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
            }
            VACThinClient.getInstance().clearInternalData();
            // Returns the object the reader recorded into, or the ABORTED replacement if an
            // exception was caught.
            return billing;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes the saved context, the transaction, a new callback and an ArrayMap copy of the tags
     * to the VAC client.
     */
    private void startTransaction(Transaction transaction, HashMap tags) {
        VACThinClient.getInstance()
                .startTransaction(appContext, transaction, new TransactionCallbackImpl(), toArrayMap(tags));
    }

    /**
     * Copies each entry into a new ArrayMap by reference, so the byte arrays are shared, not
     * cloned.
     */
    private static ArrayMap<Object, Object> toArrayMap(HashMap<String, byte[]> map) {
        int i = 2 % 2;
        ArrayMap<Object, Object> arrayMap = new ArrayMap<>();
        Iterator<Map.Entry<String, byte[]>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            int i1 = branchStep + 47;
            branchState = i1 % 128;
            int i2 = i1 % 2;
            Map.Entry entry = iterator.next();
            arrayMap.put(entry.getKey(), entry.getValue());
        }
        int i1 = branchState + 93;
        branchStep = i1 % 128;
        if (i1 % 2 == 0) {
            ((VacTransactionProcessor) null).superHashCode();
            throw null;
        }
        return arrayMap;
    }

    /**
     * Called from the static initializer. It fills the table that decodeName reads.
     */
    static void initKey() {
        encodedName = new byte[]{65, -77, -121, -107, -2, 9, -5, -6, 33, -33, 19, -2, -8, 23, -30, 17, -2, -2};
        decoderSeed = 251;
    }

    /** Decodes the name of the method invoked on caught exceptions into out[0]. */
    private static void decodeName(Object[] out) {
        // Builds a 15-byte name. The first byte is 112, and each later byte is the previous one
        // minus the next table entry, starting at table index 4.
        byte[] encoded = encodedName;
        byte[] decoded = new byte[15];
        int index = 3;
        int value;
        int position;
        if (encoded == null) {
            position = 0;
            value = 15 - index;
            index = 3;
        } else {
            value = 112;
            position = 0;
        }
        while (true) {
            index++;
            decoded[position] = (byte) value;
            if (++position == 15) {
                // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte into a
                // char in 0 to 255, reading the byte as unsigned.
                out[0] = new String(decoded, 0);
                return;
            }
            value -= encoded[index];
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The constructor and process use this to rethrow checked throwables from their reflective
        // calls without declaring them.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
