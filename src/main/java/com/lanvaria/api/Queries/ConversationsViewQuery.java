/*
 * Defines one GraphQL query for the Apollo client runtime: the query text, the seven variables
 * that fill it, and immutable response classes that mirror its selection set. A caller builds the
 * query through Builder or the public constructor, which check the required values and freeze them
 * into Variables. composeRequestBody serializes the document and those variables; parse feeds the
 * server's JSON to Data.Mapper, which descends through Inbox, Conversations, Resource and the
 * nested objects, each handled by its own Mapper. Every response class keeps a static
 * $responseFields array whose indices its Mapper and its marshaller both use, so the two must stay
 * in the same order. The contact field is polymorphic: Contact.Mapper tries eight type-conditioned
 * fragments in turn and otherwise builds AsConversationContact.
 */
package com.lanvaria.api.Queries;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.lanvaria.api.type.CustomType;
import com.lanvaria.api.type.InboxType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Implements the library's Query contract with Data as both the raw and the wrapped result type,
 * which is why wrapData can return its argument unchanged. Instance state is a single final
 * Variables object set in the constructor, so one query object can be composed into a request and
 * used to parse responses any number of times without changing.
 */
public final class ConversationsViewQuery implements Query<ConversationsViewQuery.Data, ConversationsViewQuery.Data, ConversationsViewQuery.Variables> {

    /**
     * Fixed operation identifier returned by operationId(). It is a class constant and does not
     * depend on the variables, so every instance of this query reports the same value.
     */
    public static final String OPERATION_ID = "ab0c4f81cef5ef9ddf132eb6628c9721568ab33d716ac7a6d60e4aeb895e9cee";

    /**
     * Query text for the request, minified once when the class loads. It selects two root fields:
     * inboxes, driven by $inboxesLocationUid and $viewAllLocations, and one page of conversations
     * driven by the other five variables. The four variables marked non-null with '!' map to the
     * plain Java parameters; the three nullable ones map to Input<String>. A field added here must
     * also be added to the matching $responseFields array, Java field, constructor, Mapper and
     * marshaller, or parsing will not pick it up.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query ConversationsView($locationUid: ID, $inboxesLocationUid: ID!, $viewAllLocations: Boolean!, $statusType: String!, $inboxUid: ID, $userUid: String, $anyUserLocationUid: ID!) {\n" +
                    "  inboxes(locationUid: $inboxesLocationUid, viewAllLocations: $viewAllLocations) {\n" +
                    "    __typename\n" +
                    "    inboxType\n" +
                    "    isDefaultInbox\n" +
                    "    name\n" +
                    "    openCount\n" +
                    "    uid\n" +
                    "  }\n" +
                    "  conversations(locationUid: $anyUserLocationUid, filter: $statusType, inboxUid: $inboxUid, filterUserId: $userUid, filterLocationUid: $locationUid) {\n" +
                    "    __typename\n" +
                    "    pageNumber\n" +
                    "    totalPages\n" +
                    "    resources {\n" +
                    "      __typename\n" +
                    "      uid\n" +
                    "      id\n" +
                    "      accessDenied\n" +
                    "      closed\n" +
                    "      status\n" +
                    "      read\n" +
                    "      lastItemAt\n" +
                    "      locationId\n" +
                    "      customerName\n" +
                    "      customerPhoneNumber\n" +
                    "      customerEmail\n" +
                    "      inbox {\n" +
                    "        __typename\n" +
                    "        uid\n" +
                    "        name\n" +
                    "      }\n" +
                    "      locationUid\n" +
                    "      contact {\n" +
                    "        __typename\n" +
                    "        id\n" +
                    "        name\n" +
                    "        channelType\n" +
                    "        contactChannelIds\n" +
                    "        optedOutAt\n" +
                    "        ... on Phone {\n" +
                    "          phoneNumber\n" +
                    "        }\n" +
                    "        ... on Email {\n" +
                    "          email\n" +
                    "          channelUniqueIdentifier\n" +
                    "        }\n" +
                    "        ... on Facebook {\n" +
                    "          fbUserId\n" +
                    "        }\n" +
                    "        ... on Google {\n" +
                    "          googleSessionId\n" +
                    "        }\n" +
                    "        ... on Iframe {\n" +
                    "          iframeUrl\n" +
                    "          phoneNumber\n" +
                    "          email\n" +
                    "        }\n" +
                    "        ... on Apple {\n" +
                    "          appleCustomerId\n" +
                    "        }\n" +
                    "        ... on GoogleBrand {\n" +
                    "          googleSessionId\n" +
                    "        }\n" +
                    "        ... on Whatsapp {\n" +
                    "          whatsappId\n" +
                    "        }\n" +
                    "      }\n" +
                    "      assignedUser {\n" +
                    "        __typename\n" +
                    "        uid\n" +
                    "        id\n" +
                    "        avatarUrl\n" +
                    "        firstName\n" +
                    "        lastName\n" +
                    "      }\n" +
                    "      lastItem {\n" +
                    "        __typename\n" +
                    "        isMessage\n" +
                    "        attachmentUrl\n" +
                    "        attachmentContentType\n" +
                    "        body\n" +
                    "        deliveryStatus\n" +
                    "        externalId\n" +
                    "        header\n" +
                    "        iconUrl\n" +
                    "        id\n" +
                    "        listViewLabel\n" +
                    "        originatedFrom\n" +
                    "        publishDate\n" +
                    "        resourceId\n" +
                    "        senderName\n" +
                    "        sourceType\n" +
                    "        subheader\n" +
                    "        subject\n" +
                    "        type\n" +
                    "        userUid\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }\n" +
                    "}");

    /**
     * Anonymous, stateless name object shared by all instances and returned by name(). The string
     * it returns must match the operation name written after 'query' in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "ConversationsView";
        }
    };

    /**
     * Every variable value for this instance, built once in the constructor and returned as is by
     * variables().
     */
    private final ConversationsViewQuery.Variables variables;

    /**
     * The three nullable variables arrive as Input<String> so a caller can tell absent (left out
     * of the request) apart from present-but-null. Every reference argument must be non-null, the
     * Input wrappers included; viewAllLocations is a primitive and cannot be null. All checks run
     * before Variables is built, so a failed check throws NullPointerException and no half-built
     * query is returned.
     */
    public ConversationsViewQuery(Input<String> locationUid, String inboxesLocationUid,
                                  boolean viewAllLocations, String statusType,
                                  Input<String> inboxUid, Input<String> userUid, String anyUserLocationUid
    ) {
        // Only the wrapper is checked: an Input holding a null value passes, and is later sent as
        // an explicit null if it is marked defined.
        Utils.checkNotNull(locationUid, "locationUid == null");
        // Required because $inboxesLocationUid is declared ID! in the document.
        Utils.checkNotNull(inboxesLocationUid, "inboxesLocationUid == null");
        // Required because $statusType is declared String! in the document.
        Utils.checkNotNull(statusType, "statusType == null");
        Utils.checkNotNull(inboxUid, "inboxUid == null");
        Utils.checkNotNull(userUid, "userUid == null");
        // Required because $anyUserLocationUid is declared ID! in the document.
        Utils.checkNotNull(anyUserLocationUid, "anyUserLocationUid == null");
        // Variables stores these references directly; it also builds its value map here, so any
        // later variable lookup sees this exact set.
        variables = new ConversationsViewQuery.Variables(locationUid, inboxesLocationUid, viewAllLocations, statusType, inboxUid, userUid, anyUserLocationUid);
    }

    /**
     * Returns the minified text, not the literal with line breaks; the two are the same GraphQL
     * apart from whitespace.
     */
    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * No conversion is needed because the operation's data type and wrapped type are both Data.
     */
    @Override
    public ConversationsViewQuery.Data wrapData(ConversationsViewQuery.Data data) {
        return data;
    }

    @Override
    public ConversationsViewQuery.Variables variables() {
        return variables;
    }

    /**
     * Returns a new Data.Mapper on each call; that mapper creates its own child mappers, none of
     * which keep state between map calls.
     */
    @Override
    public ResponseFieldMapper<ConversationsViewQuery.Data> responseFieldMapper() {
        return new ConversationsViewQuery.Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Main parse path that the other three overloads end in. SimpleOperationResponseParser reads
     * the JSON response from source and uses this query's responseFieldMapper to build Data, with
     * scalarTypeAdapters converting custom scalars such as the ID fields.
     */
    @Override
    public Response<ConversationsViewQuery.Data> parse(final BufferedSource source, final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<ConversationsViewQuery.Data> parse(final ByteString byteString, final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Wraps the bytes in a new okio Buffer so the BufferedSource overload can read them; the
        // ByteString itself is not consumed or changed.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<ConversationsViewQuery.Data> parse(final BufferedSource source) throws IOException {
        // Falls back to ScalarTypeAdapters.DEFAULT, so adapters registered elsewhere are not
        // applied on this path.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<ConversationsViewQuery.Data> parse(final ByteString byteString) throws IOException {
        // Combines both shortcuts: wraps the bytes, then parses with ScalarTypeAdapters.DEFAULT.
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Outside this package this is the only way to get a Builder, since Builder's constructor is
     * package-private.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // Builds the request body with the caller's scalar adapters. In the library's parameter
        // order the two flags are autoPersistQueries=false and withQueryDocument=true, so the full
        // query text is included in the body.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        // Same as the overload above but with ScalarTypeAdapters.DEFAULT converting the ID
        // variables.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(boolean b, boolean b1, ScalarTypeAdapters scalarTypeAdapters) {
        // Passes the caller's two flags through unchanged and in the same order, so a client can
        // leave out the document or ask for automatic persistence; the two other overloads fix
        // them at false and true.
        return OperationRequestBodyComposer.compose(this, b, b1, scalarTypeAdapters);
    }

    @Override
    public String operationId() {
        // Returns the class constant, so the identifier is the same whatever variables this
        // instance carries.
        return OPERATION_ID;
    }

    /**
     * Mutable, unsynchronized collector for the seven variables; build() checks them and returns
     * an immutable query. The nullable variables start as Input.absent(), so any that are never
     * set are left out of the request, while viewAllLocations starts at Java's default false.
     * Setters may be called in any order and more than once; the last call wins, and one Builder
     * can build several queries.
     */
    public static final class Builder {
        /**
         * Absent until a setter replaces it; Variables then leaves locationUid out of both its map
         * and the request.
         */
        private Input<String> locationUid = Input.absent();
        /**
         * Required: build() throws NullPointerException if this is still null.
         */
        private String inboxesLocationUid;
        /**
         * Not checked by build(); if never set the query is sent with viewAllLocations false.
         */
        private boolean viewAllLocations;
        /**
         * Required: build() throws if this is still null.
         */
        private String statusType;
        /**
         * Absent by default, like locationUid.
         */
        private Input<String> inboxUid = Input.absent();
        private Input<String> userUid = Input.absent();
        /**
         * Required: build() throws if this is still null.
         */
        private String anyUserLocationUid;

        /**
         * Package-private, so outside callers start from ConversationsViewQuery.builder().
         */
        Builder() {
        }

        /**
         * Input.fromNullable marks the value defined even when the argument is null, so
         * locationUid(null) sends an explicit null instead of leaving the variable out;
         * locationUidInput(Input.absent()) puts it back to absent.
         */
        public Builder locationUid(String locationUid) {
            this.locationUid = Input.fromNullable(locationUid);
            return this;
        }

        /**
         * Stored without a null check; build() does the check.
         */
        public Builder inboxesLocationUid(String inboxesLocationUid) {
            this.inboxesLocationUid = inboxesLocationUid;
            return this;
        }

        /**
         * Primitive setter, so no null case exists for this variable.
         */
        public Builder viewAllLocations(boolean viewAllLocations) {
            this.viewAllLocations = viewAllLocations;
            return this;
        }

        /**
         * Stored unchecked here; build() rejects null.
         */
        public Builder statusType(String statusType) {
            this.statusType = statusType;
            return this;
        }

        /**
         * Like locationUid(String): a null argument becomes a defined null, which is sent as
         * inboxUid: null.
         */
        public Builder inboxUid(String inboxUid) {
            this.inboxUid = Input.fromNullable(inboxUid);
            return this;
        }

        /**
         * Same defined-null behaviour as the other setters for nullable variables.
         */
        public Builder userUid(String userUid) {
            this.userUid = Input.fromNullable(userUid);
            return this;
        }

        /**
         * Stored unchecked here; build() rejects null.
         */
        public Builder anyUserLocationUid(String anyUserLocationUid) {
            this.anyUserLocationUid = anyUserLocationUid;
            return this;
        }

        /**
         * Takes a ready Input, such as Input.absent() to clear the value; the wrapper itself must
         * be non-null and the check fails right away rather than at build().
         */
        public Builder locationUidInput(Input<String> locationUid) {
            this.locationUid = Utils.checkNotNull(locationUid, "locationUid == null");
            return this;
        }

        /**
         * Same contract as locationUidInput, for inboxUid.
         */
        public Builder inboxUidInput(Input<String> inboxUid) {
            this.inboxUid = Utils.checkNotNull(inboxUid, "inboxUid == null");
            return this;
        }

        /**
         * Same contract as locationUidInput, for userUid.
         */
        public Builder userUidInput(Input<String> userUid) {
            this.userUid = Utils.checkNotNull(userUid, "userUid == null");
            return this;
        }

        /**
         * Checks the three required strings, then delegates to the public constructor, which
         * repeats these checks and also checks the Input wrappers; a missing value surfaces as
         * NullPointerException with a message naming the field. Each call returns a new query
         * object.
         */
        public ConversationsViewQuery build() {
            Utils.checkNotNull(inboxesLocationUid, "inboxesLocationUid == null");
            Utils.checkNotNull(statusType, "statusType == null");
            Utils.checkNotNull(anyUserLocationUid, "anyUserLocationUid == null");
            // The Input fields are never null here: they start as Input.absent() and the Input
            // setters reject null.
            return new ConversationsViewQuery(locationUid, inboxesLocationUid, viewAllLocations, statusType, inboxUid, userUid, anyUserLocationUid);
        }
    }

    /**
     * Immutable snapshot of the variables in two forms: typed getters, and valueMap, a
     * name-to-value map built once in the constructor. marshaller() writes the same values to the
     * request JSON by reading the fields again rather than the map. Both apply one rule: a
     * nullable variable is included only when its Input is defined, so an absent value is left out
     * and a defined null is included as null.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * LinkedHashMap keeps entries in insertion order, which here is the order the variables
         * are declared in QUERY_DOCUMENT. Transient, so Java serialization of Variables does not
         * carry the map.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * Kept as the Input wrapper so the getter still reports whether the value was defined.
         */
        private final Input<String> locationUid;

        private final String inboxesLocationUid;

        /**
         * Primitive, so it is always present in the map and the request.
         */
        private final boolean viewAllLocations;

        private final String statusType;

        private final Input<String> inboxUid;

        private final Input<String> userUid;

        private final String anyUserLocationUid;

        /**
         * Package-private: only the query's constructor creates Variables, after its null checks,
         * so the .defined reads below cannot meet a null Input. Example: inboxesLocationUid 'L1',
         * viewAllLocations false, statusType 'open', anyUserLocationUid 'L1', inboxUid defined as
         * null and the other two absent give a five-entry map: inboxesLocationUid,
         * viewAllLocations, statusType, inboxUid=null, anyUserLocationUid.
         */
        Variables(Input<String> locationUid, String inboxesLocationUid,
                  boolean viewAllLocations, String statusType,
                  Input<String> inboxUid, Input<String> userUid,
                  String anyUserLocationUid) {
            this.locationUid = locationUid;
            this.inboxesLocationUid = inboxesLocationUid;
            this.viewAllLocations = viewAllLocations;
            this.statusType = statusType;
            this.inboxUid = inboxUid;
            this.userUid = userUid;
            this.anyUserLocationUid = anyUserLocationUid;
            // An absent input is skipped, so the key is missing from the map, which is different
            // from a key mapped to null.
            if (locationUid.defined) {
                this.valueMap.put("locationUid", locationUid.value);
            }
            // Required variables are put unconditionally and are non-null after the constructor's
            // checks.
            this.valueMap.put("inboxesLocationUid", inboxesLocationUid);
            // The primitive is boxed to Boolean in the map.
            this.valueMap.put("viewAllLocations", viewAllLocations);
            this.valueMap.put("statusType", statusType);
            // Same absent-versus-defined rule as locationUid; a defined null is stored as a null
            // value.
            if (inboxUid.defined) {
                this.valueMap.put("inboxUid", inboxUid.value);
            }
            // Same rule again for userUid.
            if (userUid.defined) {
                this.valueMap.put("userUid", userUid.value);
            }
            // Put last, so the map's order ends with the last variable declared in QUERY_DOCUMENT.
            this.valueMap.put("anyUserLocationUid", anyUserLocationUid);
        }

        /**
         * Returns the wrapper, not the value, so callers can check defined themselves.
         */
        public Input<String> locationUid() {
            return locationUid;
        }

        public String inboxesLocationUid() {
            return inboxesLocationUid;
        }

        public boolean viewAllLocations() {
            return viewAllLocations;
        }

        public String statusType() {
            return statusType;
        }

        public Input<String> inboxUid() {
            return inboxUid;
        }

        public Input<String> userUid() {
            return userUid;
        }

        public String anyUserLocationUid() {
            return anyUserLocationUid;
        }

        /**
         * Read-only view of the map built in the constructor; callers cannot add or remove
         * variables through it.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Returns a new anonymous marshaller per call that reads the enclosing Variables' fields
         * when marshal runs. It writes in the same order as the valueMap entries and applies the
         * same defined checks.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Left out of the request JSON entirely when absent, matching the missing map
                    // key.
                    if (Variables.this.locationUid.defined) {
                        // locationUid is declared ID in the document, so it goes through
                        // writeCustom with CustomType.ID and the scalar adapters; a defined null
                        // is passed on as null.
                        writer.writeCustom("locationUid", com.lanvaria.api.type.CustomType.ID, Variables.this.locationUid.value != null ? Variables.this.locationUid.value : null);
                    }
                    // ID! variable, written through the same custom-scalar path.
                    writer.writeCustom("inboxesLocationUid", com.lanvaria.api.type.CustomType.ID, Variables.this.inboxesLocationUid);
                    // Written as a JSON boolean.
                    writer.writeBoolean("viewAllLocations", Variables.this.viewAllLocations);
                    // statusType is a GraphQL String, so it uses writeString rather than the ID
                    // path.
                    writer.writeString("statusType", Variables.this.statusType);
                    // Written only when defined, like locationUid.
                    if (Variables.this.inboxUid.defined) {
                        writer.writeCustom("inboxUid", com.lanvaria.api.type.CustomType.ID, Variables.this.inboxUid.value != null ? Variables.this.inboxUid.value : null);
                    }
                    // Written only when defined; a defined null is passed as null.
                    if (Variables.this.userUid.defined) {
                        // userUid is declared String, not ID, in the query, so unlike the other
                        // identifiers it is written with writeString.
                        writer.writeString("userUid", Variables.this.userUid.value);
                    }
                    // Required ID, written unconditionally as the last entry.
                    writer.writeCustom("anyUserLocationUid", com.lanvaria.api.type.CustomType.ID, Variables.this.anyUserLocationUid);
                }
            };
        }
    }

    /**
     * Root of the parsed response, holding the two top-level selections. Both fields may be null:
     * the root descriptors mark them nullable and the constructor does not check them. Mapper
     * builds Data from a ResponseReader, and marshaller() writes the same two fields back out with
     * the same descriptors.
     */
    public static class Data implements Operation.Data {
        /**
         * Descriptors for the two root fields, index 0 for inboxes and 1 for conversations in both
         * Mapper and marshaller. Each argument map records which variable feeds an argument as
         * {kind: Variable, variableName: ...}; conversations' locationUid argument reads
         * $anyUserLocationUid while its filterLocationUid reads $locationUid, mirroring
         * QUERY_DOCUMENT. The library resolves these names against the operation's variables, so
         * renaming a variable means changing it here, in the document and in Variables together.
         * The trailing true marks each field nullable.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forList("inboxes", "inboxes", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("locationUid", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "inboxesLocationUid")
                                .build())
                        .put("viewAllLocations", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "viewAllLocations")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("conversations", "conversations", new UnmodifiableMapBuilder<String, Object>(5)
                        .put("locationUid", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "anyUserLocationUid")
                                .build())
                        .put("filter", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "statusType")
                                .build())
                        .put("inboxUid", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "inboxUid")
                                .build())
                        .put("filterUserId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "userUid")
                                .build())
                        .put("filterLocationUid", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "locationUid")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Parsed list stored by reference; null when the server sent null.
         */
        final List<Inbox> inboxes;

        /**
         * Null when the server sent null for conversations.
         */
        final Conversations conversations;

        /**
         * Cache for toString(); transient so it is not serialized, volatile so a value stored by
         * one thread is seen by others.
         */
        private transient volatile String $toString;

        /**
         * Memoized hash, valid only while $hashCodeMemoized is true.
         */
        private transient volatile int $hashCode;

        /**
         * Separate flag because 0 is itself a possible hash, so $hashCode alone cannot signal 'not
         * computed yet'.
         */
        private transient volatile boolean $hashCodeMemoized;

        /**
         * No null checks: either field may be null, as the descriptors allow.
         */
        public Data(List<Inbox> inboxes, Conversations conversations) {
            this.inboxes = inboxes;
            this.conversations = conversations;
        }

        public List<Inbox> inboxes() {
            return this.inboxes;
        }

        public Conversations conversations() {
            return this.conversations;
        }

        /**
         * Writes inboxes then conversations with the same descriptors Mapper reads, so a written
         * Data reads back equal.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // The list writer calls marshaller() on each element directly, so every
                    // element of inboxes must be non-null.
                    writer.writeList($responseFields[0], Data.this.inboxes, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // Raw List from the writer callback, cast back to the element type
                            // this Data holds.
                            for (Inbox $item : (List<Inbox>) items) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                    // A null conversations is written as a null object instead of calling
                    // marshaller() on it.
                    writer.writeObject($responseFields[1], Data.this.conversations != null ? Data.this.conversations.marshaller() : null);
                }
            };
        }

        /**
         * Builds the string once and caches it; nested objects supply their own cached strings.
         * Two threads may both build it on first use, which only repeats work because both read
         * the same final fields.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "inboxes=" + inboxes + ", "
                        + "conversations=" + conversations
                        + "}";
            }
            return $toString;
        }

        /**
         * Null-safe field-by-field comparison: two nulls match, a null and a non-null do not. The
         * list compares element by element through List.equals, which in turn uses Inbox.equals.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Because the class is not final, this accepts subclass instances as well.
            if (o instanceof Data) {
                Data that = (Data) o;
                return ((this.inboxes == null) ? (that.inboxes == null) : this.inboxes.equals(that.inboxes))
                        && ((this.conversations == null) ? (that.conversations == null) : this.conversations.equals(that.conversations));
            }
            return false;
        }

        /**
         * Multiply-then-XOR over the fields, with null contributing 0; the multiplier 1000003 is
         * applied before each field, so position matters. Int arithmetic wraps: with both fields
         * null, h goes 1, then 1000003, then 1000003 * 1000003 = 1000006000009, which wraps to
         * -721379959. Cached after the first call, so the result reflects the list and object
         * contents as they were then.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                // Multiplying before each XOR keeps a field's contribution tied to its position;
                // the same value in the other field changes the hash.
                h *= 1000003;
                h ^= (inboxes == null) ? 0 : inboxes.hashCode();
                h *= 1000003;
                h ^= (conversations == null) ? 0 : conversations.hashCode();
                // Hash stored before the flag, so a thread that sees the flag set also sees the
                // stored hash through the volatile writes.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the two root fields using the indices marshaller() writes. Child mappers are
         * created once with this mapper and reused for every element, which works because they
         * keep no state.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Shared by every element of the inboxes list.
             */
            final Inbox.Mapper inboxFieldMapper = new Inbox.Mapper();

            final Conversations.Mapper conversationsFieldMapper = new Conversations.Mapper();

            /**
             * Reads inboxes before conversations and passes both, possibly null, to the
             * constructor.
             */
            @Override
            public Data map(final ResponseReader reader) {
                // readList calls the ListReader once per array element; each element is read as an
                // object and handed to the shared Inbox mapper.
                final List<Inbox> inboxes = reader.readList($responseFields[0], new ResponseReader.ListReader<Inbox>() {
                    @Override
                    public Inbox read(ResponseReader.ListItemReader listItemReader) {
                        // readObject supplies a reader scoped to the element's own fields.
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Inbox>() {
                            @Override
                            public Inbox read(ResponseReader reader) {
                                return inboxFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // The ObjectReader is consulted only for a present object; a null conversations
                // comes back as null.
                final Conversations conversations = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Conversations>() {
                    @Override
                    public Conversations read(ResponseReader reader) {
                        return conversationsFieldMapper.map(reader);
                    }
                });
                // Both values go to the constructor without checks, so a null root field is kept.
                return new Data(inboxes, conversations);
            }
        }
    }

    /**
     * One entry in the top-level inboxes list. Only __typename is required; every other selected
     * field may be null. The raw inboxType string is turned into the InboxType enum on read and
     * back into its raw value on write.
     */
    public static class Inbox {
        /**
         * Six descriptors, indices 0 to 5, in the order of the selection in QUERY_DOCUMENT. The
         * false on __typename makes it the only non-nullable field; uid uses the custom ID scalar.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("inboxType", "inboxType", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("isDefaultInbox", "isDefaultInbox", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("openCount", "openCount", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("uid", "uid", null, true, com.lanvaria.api.type.CustomType.ID, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Non-null for every instance, enforced by the constructor.
         */
        final String __typename;

        /**
         * Enum form of the server's inboxType string; null when the server sent null.
         */
        final InboxType inboxType;

        /**
         * Boxed so a missing value stays null rather than becoming false.
         */
        final Boolean isDefaultInbox;

        final String name;

        /**
         * Boxed so a missing count stays null rather than becoming 0.
         */
        final Integer openCount;

        /**
         * ID scalar converted to a String by the custom-type path.
         */
        final String uid;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null __typename with NullPointerException; every other argument is stored as
         * given.
         */
        public Inbox(String __typename, InboxType inboxType, Boolean isDefaultInbox,
                     String name, Integer openCount, String uid
        ) {
            // Checked before assignment, so the object is never built with a null __typename.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.inboxType = inboxType;
            this.isDefaultInbox = isDefaultInbox;
            this.name = name;
            this.openCount = openCount;
            this.uid = uid;
        }

        public String __typename() {
            return this.__typename;
        }

        public InboxType inboxType() {
            return this.inboxType;
        }

        public Boolean isDefaultInbox() {
            return this.isDefaultInbox;
        }

        public String name() {
            return this.name;
        }

        public Integer openCount() {
            return this.openCount;
        }

        public String uid() {
            return this.uid;
        }

        /**
         * Writes the six fields in index order; each call returns a new marshaller reading this
         * instance's fields.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Non-null by the constructor's check.
                    writer.writeString($responseFields[0], Inbox.this.__typename);
                    // Writes the enum's raw string so reading it back through Mapper gives the
                    // same enum; a null enum is written as null.
                    writer.writeString($responseFields[1], Inbox.this.inboxType != null ? Inbox.this.inboxType.rawValue() : null);
                    writer.writeBoolean($responseFields[2], Inbox.this.isDefaultInbox);
                    writer.writeString($responseFields[3], Inbox.this.name);
                    // Boxed Integer, null included, goes straight to the writer.
                    writer.writeInt($responseFields[4], Inbox.this.openCount);
                    // The cast is needed because writeCustom takes a CustomTypeField; index 5 was
                    // built with forCustomType, so it succeeds.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], Inbox.this.uid);
                }
            };
        }

        /**
         * Cached like Data.toString, listing fields in declaration order.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Inbox{"
                        + "__typename=" + __typename + ", "
                        + "inboxType=" + inboxType + ", "
                        + "isDefaultInbox=" + isDefaultInbox + ", "
                        + "name=" + name + ", "
                        + "openCount=" + openCount + ", "
                        + "uid=" + uid
                        + "}";
            }
            return $toString;
        }

        /**
         * __typename uses a plain equals call because the constructor guarantees it is non-null;
         * every other field uses the null-safe pattern.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Inbox) {
                Inbox that = (Inbox) o;
                // inboxType is compared by equals on the enum value.
                return this.__typename.equals(that.__typename)
                        && ((this.inboxType == null) ? (that.inboxType == null) : this.inboxType.equals(that.inboxType))
                        && ((this.isDefaultInbox == null) ? (that.isDefaultInbox == null) : this.isDefaultInbox.equals(that.isDefaultInbox))
                        && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
                        && ((this.openCount == null) ? (that.openCount == null) : this.openCount.equals(that.openCount))
                        && ((this.uid == null) ? (that.uid == null) : this.uid.equals(that.uid));
            }
            return false;
        }

        /**
         * Same multiply-then-XOR scheme over six fields, cached after the first call.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (inboxType == null) ? 0 : inboxType.hashCode();
                h *= 1000003;
                // Boolean hashes are 1231 for true and 1237 for false, so null (0), true and false
                // all give different contributions.
                h ^= (isDefaultInbox == null) ? 0 : isDefaultInbox.hashCode();
                h *= 1000003;
                h ^= (name == null) ? 0 : name.hashCode();
                h *= 1000003;
                // An Integer hashes to its own value, so openCount null and openCount 0 both
                // contribute 0 here; equals still tells them apart.
                h ^= (openCount == null) ? 0 : openCount.hashCode();
                h *= 1000003;
                h ^= (uid == null) ? 0 : uid.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the six fields by index and builds an Inbox; a missing __typename makes the
         * constructor throw.
         */
        public static final class Mapper implements ResponseFieldMapper<Inbox> {
            @Override
            public Inbox map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // inboxType is read first as a plain string so a null can be handled before
                // conversion.
                final String inboxTypeStr = reader.readString($responseFields[1]);
                final InboxType inboxType;
                // Only a non-null string is passed to InboxType.safeValueOf; null stays null
                // without calling it.
                if (inboxTypeStr != null) {
                    inboxType = InboxType.safeValueOf(inboxTypeStr);
                } else {
                    inboxType = null;
                }
                // readBoolean returns a boxed value, null included.
                final Boolean isDefaultInbox = reader.readBoolean($responseFields[2]);
                final String name = reader.readString($responseFields[3]);
                // Boxed read, so a JSON null stays null.
                final Integer openCount = reader.readInt($responseFields[4]);
                // Goes through the custom-scalar path for CustomType.ID with the adapters given to
                // parse.
                final String uid = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
                // Arguments follow the constructor's order, which differs from nothing else here
                // but must match it exactly.
                return new Inbox(__typename, inboxType, isDefaultInbox, name, openCount, uid);
            }
        }
    }

    /**
     * Paging wrapper for the conversations root field: the current page number, the page count and
     * the conversations on that page. Only __typename is required.
     */
    public static class Conversations {
        /**
         * Four descriptors; index 3 is the resources list, read element by element through
         * Resource.Mapper.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("pageNumber", "pageNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("totalPages", "totalPages", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("resources", "resources", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        /**
         * Boxed, so a missing page number stays null rather than 0.
         */
        final Integer pageNumber;

        final Integer totalPages;

        /**
         * Stored by reference as parsed; may be null.
         */
        final List<Resource> resources;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null __typename; the paging values and list are stored as given.
         */
        public Conversations(String __typename, Integer pageNumber, Integer totalPages, List<Resource> resources
        ) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.pageNumber = pageNumber;
            this.totalPages = totalPages;
            this.resources = resources;
        }

        public String __typename() {
            return this.__typename;
        }

        public Integer pageNumber() {
            return this.pageNumber;
        }

        public Integer totalPages() {
            return this.totalPages;
        }

        public List<Resource> resources() {
            return this.resources;
        }

        /**
         * Writes the two integers and then the list, using the same indices Mapper reads.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], Conversations.this.__typename);
                    writer.writeInt($responseFields[1], Conversations.this.pageNumber);
                    writer.writeInt($responseFields[2], Conversations.this.totalPages);
                    // Each element's marshaller() is called directly, so every element of
                    // resources must be non-null.
                    writer.writeList($responseFields[3], Conversations.this.resources, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // Raw List from the writer callback, cast back to Resource elements.
                            for (Resource $item : (List<Resource>) items) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        /**
         * The list prints through List.toString, which calls each Resource's cached toString.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Conversations{"
                        + "__typename=" + __typename + ", "
                        + "pageNumber=" + pageNumber + ", "
                        + "totalPages=" + totalPages + ", "
                        + "resources=" + resources
                        + "}";
            }
            return $toString;
        }

        /**
         * The resources list compares element by element, in order, through Resource.equals.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Conversations) {
                Conversations that = (Conversations) o;
                return this.__typename.equals(that.__typename)
                        && ((this.pageNumber == null) ? (that.pageNumber == null) : this.pageNumber.equals(that.pageNumber))
                        && ((this.totalPages == null) ? (that.totalPages == null) : this.totalPages.equals(that.totalPages))
                        && ((this.resources == null) ? (that.resources == null) : this.resources.equals(that.resources));
            }
            return false;
        }

        /**
         * Same scheme over four fields; an Integer hashes to its value, e.g. pageNumber 2
         * contributes 2 in its slot, and the list contributes List.hashCode over its elements.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                // pageNumber null and pageNumber 0 give the same contribution here; equals still
                // separates them.
                h ^= (pageNumber == null) ? 0 : pageNumber.hashCode();
                h *= 1000003;
                h ^= (totalPages == null) ? 0 : totalPages.hashCode();
                h *= 1000003;
                h ^= (resources == null) ? 0 : resources.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Builds Conversations from the reader, sharing one Resource mapper across every element.
         */
        public static final class Mapper implements ResponseFieldMapper<Conversations> {
            /**
             * Created once with this mapper and reused for every list element.
             */
            final Resource.Mapper resourceFieldMapper = new Resource.Mapper();

            @Override
            public Conversations map(ResponseReader reader) {
                // __typename is read as non-nullable; a missing value makes the constructor throw.
                final String __typename = reader.readString($responseFields[0]);
                final Integer pageNumber = reader.readInt($responseFields[1]);
                final Integer totalPages = reader.readInt($responseFields[2]);
                // Each array element is read as an object and mapped by resourceFieldMapper; the
                // result keeps the JSON array's order.
                final List<Resource> resources = reader.readList($responseFields[3], new ResponseReader.ListReader<Resource>() {
                    @Override
                    public Resource read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Resource>() {
                            @Override
                            public Resource read(ResponseReader reader) {
                                // Delegates the element's fields, including its nested objects, to
                                // Resource.Mapper.
                                return resourceFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Values go to the constructor in its parameter order.
                return new Conversations(__typename, pageNumber, totalPages, resources);
            }
        }
    }

    /**
     * One conversation on the page: scalar fields plus four nested objects, inbox, contact,
     * assignedUser and lastItem, each with its own class and Mapper. uid, id, locationId and
     * locationUid are custom ID scalars; lastItemAt is kept as a raw string with no date parsing.
     */
    public static class Resource {
        /**
         * Seventeen descriptors, indices 0 to 16; the nested objects sit at 12, 14, 15 and 16,
         * with the scalar locationUid at 13 between them, matching the selection order. Mapper and
         * marshaller both rely on these exact positions.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("uid", "uid", null, true, com.lanvaria.api.type.CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, true, com.lanvaria.api.type.CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("accessDenied", "accessDenied", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("closed", "closed", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("read", "read", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("lastItemAt", "lastItemAt", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("locationId", "locationId", null, true, com.lanvaria.api.type.CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("customerName", "customerName", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("customerPhoneNumber", "customerPhoneNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("customerEmail", "customerEmail", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("inbox", "inbox", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("locationUid", "locationUid", null, true, com.lanvaria.api.type.CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("contact", "contact", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("assignedUser", "assignedUser", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("lastItem", "lastItem", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Non-null for every instance, enforced by the constructor.
         */
        final String __typename;

        /**
         * uid and id are both selected and kept separately; neither is derived from the other.
         */
        final String uid;

        final String id;

        final Boolean accessDenied;

        final Boolean closed;

        final String status;

        final Boolean read;

        /**
         * Raw string from the server; no parsing or time-zone handling happens here.
         */
        final String lastItemAt;

        final String locationId;

        final String customerName;

        final String customerPhoneNumber;

        final String customerEmail;

        /**
         * Uses Inbox1, not Inbox: this nested selection asks for only __typename, uid and name, so
         * it has its own smaller class.
         */
        final Inbox1 inbox;

        /**
         * ID scalar, separate from locationId at index 8; both are kept as the server sent them.
         */
        final String locationUid;

        /**
         * Declared as the Contact interface; the concrete class depends on the __typename the
         * server returned.
         */
        final Contact contact;

        final AssignedUser assignedUser;

        final LastItem lastItem;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Seventeen positional parameters, many of type String, so the compiler cannot catch two
         * swapped arguments; Mapper's call must keep this order.
         */
        public Resource(String __typename, String uid, String id, Boolean accessDenied,
                        Boolean closed, String status, Boolean read, String lastItemAt,
                        String locationId, String customerName, String customerPhoneNumber, String customerEmail,
                        Inbox1 inbox, String locationUid, Contact contact, AssignedUser assignedUser,
                        LastItem lastItem
        ) {
            // The only checked argument; every nested object may be null.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.uid = uid;
            this.id = id;
            this.accessDenied = accessDenied;
            this.closed = closed;
            this.status = status;
            this.read = read;
            this.lastItemAt = lastItemAt;
            this.locationId = locationId;
            this.customerName = customerName;
            this.customerPhoneNumber = customerPhoneNumber;
            this.customerEmail = customerEmail;
            this.inbox = inbox;
            this.locationUid = locationUid;
            this.contact = contact;
            this.assignedUser = assignedUser;
            this.lastItem = lastItem;
        }

        public String __typename() {
            return this.__typename;
        }

        public String uid() {
            return this.uid;
        }

        public String id() {
            return this.id;
        }

        public Boolean accessDenied() {
            return this.accessDenied;
        }

        public Boolean closed() {
            return this.closed;
        }

        public String status() {
            return this.status;
        }

        public Boolean read() {
            return this.read;
        }

        public String lastItemAt() {
            return this.lastItemAt;
        }

        public String locationId() {
            return this.locationId;
        }

        public String customerName() {
            return this.customerName;
        }

        public String customerPhoneNumber() {
            return this.customerPhoneNumber;
        }

        public String customerEmail() {
            return this.customerEmail;
        }

        public Inbox1 inbox() {
            return this.inbox;
        }

        public String locationUid() {
            return this.locationUid;
        }

        public Contact contact() {
            return this.contact;
        }

        public AssignedUser assignedUser() {
            return this.assignedUser;
        }

        public LastItem lastItem() {
            return this.lastItem;
        }

        /**
         * Writes all seventeen fields in index order; each nested object is written through its
         * own marshaller, or as null when the field is null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], Resource.this.__typename);
                    // Custom ID fields need the CustomTypeField cast; indices 1, 2, 8 and 13 were
                    // all built with forCustomType.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Resource.this.uid);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], Resource.this.id);
                    writer.writeBoolean($responseFields[3], Resource.this.accessDenied);
                    writer.writeBoolean($responseFields[4], Resource.this.closed);
                    writer.writeString($responseFields[5], Resource.this.status);
                    writer.writeBoolean($responseFields[6], Resource.this.read);
                    writer.writeString($responseFields[7], Resource.this.lastItemAt);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[8], Resource.this.locationId);
                    writer.writeString($responseFields[9], Resource.this.customerName);
                    writer.writeString($responseFields[10], Resource.this.customerPhoneNumber);
                    writer.writeString($responseFields[11], Resource.this.customerEmail);
                    // Null-checked before calling marshaller(), so a missing inbox is written as
                    // null.
                    writer.writeObject($responseFields[12], Resource.this.inbox != null ? Resource.this.inbox.marshaller() : null);
                    // locationUid sits between two nested objects, matching index 13 in the
                    // descriptors.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[13], Resource.this.locationUid);
                    // marshaller() dispatches to whichever concrete Contact class was created, so
                    // that class's own extra fields are written too.
                    writer.writeObject($responseFields[14], Resource.this.contact != null ? Resource.this.contact.marshaller() : null);
                    writer.writeObject($responseFields[15], Resource.this.assignedUser != null ? Resource.this.assignedUser.marshaller() : null);
                    writer.writeObject($responseFields[16], Resource.this.lastItem != null ? Resource.this.lastItem.marshaller() : null);
                }
            };
        }

        /**
         * Nested objects print through their own toString, so the first call here can also build
         * and cache their strings.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Resource{"
                        + "__typename=" + __typename + ", "
                        + "uid=" + uid + ", "
                        + "id=" + id + ", "
                        + "accessDenied=" + accessDenied + ", "
                        + "closed=" + closed + ", "
                        + "status=" + status + ", "
                        + "read=" + read + ", "
                        + "lastItemAt=" + lastItemAt + ", "
                        + "locationId=" + locationId + ", "
                        + "customerName=" + customerName + ", "
                        + "customerPhoneNumber=" + customerPhoneNumber + ", "
                        + "customerEmail=" + customerEmail + ", "
                        + "inbox=" + inbox + ", "
                        + "locationUid=" + locationUid + ", "
                        + "contact=" + contact + ", "
                        + "assignedUser=" + assignedUser + ", "
                        + "lastItem=" + lastItem
                        + "}";
            }
            return $toString;
        }

        /**
         * Compares all seventeen fields; nested objects use their own equals, and two contacts
         * match only when both are the same concrete class, since each Contact implementation
         * checks instanceof against itself.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Resource) {
                Resource that = (Resource) o;
                // __typename is non-null by construction, so it is compared without a null check.
                return this.__typename.equals(that.__typename)
                        && ((this.uid == null) ? (that.uid == null) : this.uid.equals(that.uid))
                        && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
                        && ((this.accessDenied == null) ? (that.accessDenied == null) : this.accessDenied.equals(that.accessDenied))
                        && ((this.closed == null) ? (that.closed == null) : this.closed.equals(that.closed))
                        && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
                        && ((this.read == null) ? (that.read == null) : this.read.equals(that.read))
                        && ((this.lastItemAt == null) ? (that.lastItemAt == null) : this.lastItemAt.equals(that.lastItemAt))
                        && ((this.locationId == null) ? (that.locationId == null) : this.locationId.equals(that.locationId))
                        && ((this.customerName == null) ? (that.customerName == null) : this.customerName.equals(that.customerName))
                        && ((this.customerPhoneNumber == null) ? (that.customerPhoneNumber == null) : this.customerPhoneNumber.equals(that.customerPhoneNumber))
                        && ((this.customerEmail == null) ? (that.customerEmail == null) : this.customerEmail.equals(that.customerEmail))
                        && ((this.inbox == null) ? (that.inbox == null) : this.inbox.equals(that.inbox))
                        && ((this.locationUid == null) ? (that.locationUid == null) : this.locationUid.equals(that.locationUid))
                        && ((this.contact == null) ? (that.contact == null) : this.contact.equals(that.contact))
                        && ((this.assignedUser == null) ? (that.assignedUser == null) : this.assignedUser.equals(that.assignedUser))
                        && ((this.lastItem == null) ? (that.lastItem == null) : this.lastItem.equals(that.lastItem));
            }
            return false;
        }

        /**
         * Same scheme over seventeen fields; nested objects contribute their own memoized hashes,
         * so computing this one can fill those caches as well.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (uid == null) ? 0 : uid.hashCode();
                h *= 1000003;
                h ^= (id == null) ? 0 : id.hashCode();
                h *= 1000003;
                h ^= (accessDenied == null) ? 0 : accessDenied.hashCode();
                h *= 1000003;
                h ^= (closed == null) ? 0 : closed.hashCode();
                h *= 1000003;
                h ^= (status == null) ? 0 : status.hashCode();
                h *= 1000003;
                h ^= (read == null) ? 0 : read.hashCode();
                h *= 1000003;
                h ^= (lastItemAt == null) ? 0 : lastItemAt.hashCode();
                h *= 1000003;
                h ^= (locationId == null) ? 0 : locationId.hashCode();
                h *= 1000003;
                h ^= (customerName == null) ? 0 : customerName.hashCode();
                h *= 1000003;
                h ^= (customerPhoneNumber == null) ? 0 : customerPhoneNumber.hashCode();
                h *= 1000003;
                h ^= (customerEmail == null) ? 0 : customerEmail.hashCode();
                h *= 1000003;
                // Inbox1's cached hash is used, computed on its first call.
                h ^= (inbox == null) ? 0 : inbox.hashCode();
                h *= 1000003;
                h ^= (locationUid == null) ? 0 : locationUid.hashCode();
                h *= 1000003;
                // contact's hash comes from whichever concrete Contact class it is.
                h ^= (contact == null) ? 0 : contact.hashCode();
                h *= 1000003;
                h ^= (assignedUser == null) ? 0 : assignedUser.hashCode();
                h *= 1000003;
                h ^= (lastItem == null) ? 0 : lastItem.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds one child mapper per nested object type, created with this mapper and reused for
         * every Resource it maps.
         */
        public static final class Mapper implements ResponseFieldMapper<Resource> {
            /**
             * Inbox1's mapper, used only for the nested inbox selection.
             */
            final Inbox1.Mapper inbox1FieldMapper = new Inbox1.Mapper();

            final Contact.Mapper contactFieldMapper = new Contact.Mapper();

            final AssignedUser.Mapper assignedUserFieldMapper = new AssignedUser.Mapper();

            final LastItem.Mapper lastItemFieldMapper = new LastItem.Mapper();

            /**
             * Reads every field by its descriptor and passes the values to the constructor in
             * parameter order.
             */
            @Override
            public Resource map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // ID scalars go through readCustomType with the CustomTypeField cast; the same
                // applies at indices 2, 8 and 13.
                final String uid = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
                final Boolean accessDenied = reader.readBoolean($responseFields[3]);
                final Boolean closed = reader.readBoolean($responseFields[4]);
                final String status = reader.readString($responseFields[5]);
                final Boolean read = reader.readBoolean($responseFields[6]);
                final String lastItemAt = reader.readString($responseFields[7]);
                final String locationId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[8]);
                final String customerName = reader.readString($responseFields[9]);
                final String customerPhoneNumber = reader.readString($responseFields[10]);
                final String customerEmail = reader.readString($responseFields[11]);
                // Nested objects are read through ObjectReader callbacks; the callback runs only
                // for a present object, so a null inbox stays null.
                final Inbox1 inbox = reader.readObject($responseFields[12], new ResponseReader.ObjectReader<Inbox1>() {
                    @Override
                    public Inbox1 read(ResponseReader reader) {
                        return inbox1FieldMapper.map(reader);
                    }
                });
                // Read between the inbox and contact objects, matching its position at index 13.
                final String locationUid = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[13]);
                // contactFieldMapper returns whichever Contact implementation matches the object's
                // __typename; see Contact.Mapper.
                final Contact contact = reader.readObject($responseFields[14], new ResponseReader.ObjectReader<Contact>() {
                    @Override
                    public Contact read(ResponseReader reader) {
                        return contactFieldMapper.map(reader);
                    }
                });
                // Present or null; the AssignedUser mapper reads its six fields when present.
                final AssignedUser assignedUser = reader.readObject($responseFields[15], new ResponseReader.ObjectReader<AssignedUser>() {
                    @Override
                    public AssignedUser read(ResponseReader reader) {
                        return assignedUserFieldMapper.map(reader);
                    }
                });
                // Read last, matching index 16.
                final LastItem lastItem = reader.readObject($responseFields[16], new ResponseReader.ObjectReader<LastItem>() {
                    @Override
                    public LastItem read(ResponseReader reader) {
                        return lastItemFieldMapper.map(reader);
                    }
                });
                // Argument order must match the constructor's seventeen parameters exactly.
                return new Resource(__typename, uid, id, accessDenied, closed, status, read, lastItemAt, locationId, customerName, customerPhoneNumber, customerEmail, inbox, locationUid, contact, assignedUser, lastItem);
            }
        }
    }

    /**
     * Small inbox reference nested inside each Resource, with the three fields the query selects
     * there; separate from Inbox, which describes the top-level list.
     */
    public static class Inbox1 {
        /**
         * Three descriptors; index 1, uid, is the ID custom scalar and needs the CustomTypeField
         * cast wherever it is read or written.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("uid", "uid", null, true, com.lanvaria.api.type.CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String uid;

        final String name;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null __typename; uid and name may be null.
         */
        public Inbox1(String __typename, String uid, String name) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.uid = uid;
            this.name = name;
        }

        public String __typename() {
            return this.__typename;
        }

        public String uid() {
            return this.uid;
        }

        public String name() {
            return this.name;
        }

        /**
         * Writes the three fields in index order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], Inbox1.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Inbox1.this.uid);
                    writer.writeString($responseFields[2], Inbox1.this.name);
                }
            };
        }

        /**
         * Cached on first call, like the other classes.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Inbox1{"
                        + "__typename=" + __typename + ", "
                        + "uid=" + uid + ", "
                        + "name=" + name
                        + "}";
            }
            return $toString;
        }

        /**
         * Null-safe comparison of uid and name after a direct __typename comparison.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Inbox1) {
                Inbox1 that = (Inbox1) o;
                return this.__typename.equals(that.__typename)
                        && ((this.uid == null) ? (that.uid == null) : this.uid.equals(that.uid))
                        && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
            }
            return false;
        }

        /**
         * Same multiply-then-XOR scheme over three fields.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (uid == null) ? 0 : uid.hashCode();
                h *= 1000003;
                h ^= (name == null) ? 0 : name.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the three fields and builds an Inbox1; a missing __typename makes the constructor
         * throw.
         */
        public static final class Mapper implements ResponseFieldMapper<Inbox1> {
            @Override
            public Inbox1 map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String uid = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String name = reader.readString($responseFields[2]);
                return new Inbox1(__typename, uid, name);
            }
        }
    }

    /**
     * Common view of the polymorphic contact field: seven members that every concrete class
     * implements, covering the fields selected outside the inline fragments. Channel-specific
     * values such as phoneNumber or email can only be reached by casting to the concrete class,
     * for example AsPhone or AsEmail.
     */
    public interface Contact {
        String __typename();

        String channelType();

        /**
         * List of ID strings; may be null.
         */
        List<String> contactChannelIds();

        String id();

        /**
         * Lets Resource write any contact without knowing its concrete class.
         */
        ResponseFieldMarshaller marshaller();

        String name();

        String optedOutAt();

        /**
         * Chooses the concrete class for one contact object. Each descriptor is a fragment field
         * carrying a type condition, and readFragment gives null when the object's __typename does
         * not meet that condition, which is what moves map() on to the next candidate.
         */
        final class Mapper implements ResponseFieldMapper<Contact> {
            /**
             * Indices 0 to 7 follow the order of the inline fragments in QUERY_DOCUMENT and the
             * order map() tries them. The __typename on every entry is the field the type
             * conditions are tested against, not a selected field.
             */
            static final ResponseField[] $responseFields = {
                    ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition("Phone"))),
                    ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition("Email"))),
                    ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition("Facebook"))),
                    ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition("Google"))),
                    ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition("Iframe"))),
                    ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition("Apple"))),
                    ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition("GoogleBrand"))),
                    ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition("Whatsapp")))
            };

            /**
             * One mapper per concrete class plus one for the fallback, created with this mapper
             * and reused for every contact it reads.
             */
            final AsPhone.Mapper asPhoneFieldMapper = new AsPhone.Mapper();

            final AsEmail.Mapper asEmailFieldMapper = new AsEmail.Mapper();

            final AsFacebook.Mapper asFacebookFieldMapper = new AsFacebook.Mapper();

            final AsGoogle.Mapper asGoogleFieldMapper = new AsGoogle.Mapper();

            final AsIframe.Mapper asIframeFieldMapper = new AsIframe.Mapper();

            final AsApple.Mapper asAppleFieldMapper = new AsApple.Mapper();

            final AsGoogleBrand.Mapper asGoogleBrandFieldMapper = new AsGoogleBrand.Mapper();

            final AsWhatsapp.Mapper asWhatsappFieldMapper = new AsWhatsapp.Mapper();

            /**
             * Used for objects whose __typename meets none of the eight conditions.
             */
            final AsConversationContact.Mapper asConversationContactFieldMapper = new AsConversationContact.Mapper();

            // Tries each concrete contact type in turn; falls back to the generic contact.
            @Override
            public Contact map(ResponseReader reader) {
                // First candidate: a non-null result means the first condition matched, and the
                // rest of the checks are skipped.
                AsPhone phone = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsPhone>() {
                    @Override
                    public AsPhone read(ResponseReader reader) {
                        return asPhoneFieldMapper.map(reader);
                    }
                });
                // The sequence stops at the first non-null result, so an object is built by at
                // most one of these mappers.
                if (phone != null) {
                    return phone;
                }
                // Second candidate, tried only after the first returned null.
                AsEmail email = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<AsEmail>() {
                    @Override
                    public AsEmail read(ResponseReader reader) {
                        return asEmailFieldMapper.map(reader);
                    }
                });
                if (email != null) {
                    return email;
                }
                // Third candidate; its class adds one id string at index 6.
                AsFacebook facebook = reader.readFragment($responseFields[2], new ResponseReader.ObjectReader<AsFacebook>() {
                    @Override
                    public AsFacebook read(ResponseReader reader) {
                        return asFacebookFieldMapper.map(reader);
                    }
                });
                if (facebook != null) {
                    return facebook;
                }
                // Fourth candidate; the seventh candidate's class has exactly the same fields, so
                // which class is built depends only on which condition matched.
                AsGoogle google = reader.readFragment($responseFields[3], new ResponseReader.ObjectReader<AsGoogle>() {
                    @Override
                    public AsGoogle read(ResponseReader reader) {
                        return asGoogleFieldMapper.map(reader);
                    }
                });
                if (google != null) {
                    return google;
                }
                // Fifth candidate; its class also reads phoneNumber and email, matching the extra
                // fields its fragment selects.
                AsIframe iframe = reader.readFragment($responseFields[4], new ResponseReader.ObjectReader<AsIframe>() {
                    @Override
                    public AsIframe read(ResponseReader reader) {
                        return asIframeFieldMapper.map(reader);
                    }
                });
                if (iframe != null) {
                    return iframe;
                }
                // Sixth candidate; one extra string at index 6.
                AsApple apple = reader.readFragment($responseFields[5], new ResponseReader.ObjectReader<AsApple>() {
                    @Override
                    public AsApple read(ResponseReader reader) {
                        return asAppleFieldMapper.map(reader);
                    }
                });
                if (apple != null) {
                    return apple;
                }
                // Seventh candidate, with the same shape as the fourth.
                AsGoogleBrand googleBrand = reader.readFragment($responseFields[6], new ResponseReader.ObjectReader<AsGoogleBrand>() {
                    @Override
                    public AsGoogleBrand read(ResponseReader reader) {
                        return asGoogleBrandFieldMapper.map(reader);
                    }
                });
                if (googleBrand != null) {
                    return googleBrand;
                }
                // Eighth and last candidate before the fallback.
                AsWhatsapp whatsapp = reader.readFragment($responseFields[7], new ResponseReader.ObjectReader<AsWhatsapp>() {
                    @Override
                    public AsWhatsapp read(ResponseReader reader) {
                        return asWhatsappFieldMapper.map(reader);
                    }
                });
                // After this check, any object not yet matched goes to the fallback.
                if (whatsapp != null) {
                    return whatsapp;
                }
                // Reached only when all eight fragment reads returned null; reads just the shared
                // fields, so any channel-specific data in the object is not kept.
                return asConversationContactFieldMapper.map(reader);
            }
        }
    }

    /**
     * Contact built when the object's type meets the first condition; adds phoneNumber to the
     * shared fields.
     */
    public static class AsPhone implements Contact {
        /**
         * Seven descriptors: the six shared contact fields at 0 to 5, in the same positions as in
         * every Contact class, then phoneNumber at 6. contactChannelIds at index 4 is a list whose
         * elements are ID scalars.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, true, com.lanvaria.api.type.CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("channelType", "channelType", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("contactChannelIds", "contactChannelIds", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("optedOutAt", "optedOutAt", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("phoneNumber", "phoneNumber", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String id;

        final String name;

        final String channelType;

        /**
         * Stored by reference as parsed; may be null.
         */
        final List<String> contactChannelIds;

        final String optedOutAt;

        final String phoneNumber;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null __typename; every other argument, the list included, is stored as given.
         */
        public AsPhone(String __typename, String id, String name, String channelType, List<String> contactChannelIds, String optedOutAt, String phoneNumber
        ) {
            // The only checked argument, as in every Contact class.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.name = name;
            this.channelType = channelType;
            this.contactChannelIds = contactChannelIds;
            this.optedOutAt = optedOutAt;
            this.phoneNumber = phoneNumber;
        }

        @Override
        public String __typename() {
            return this.__typename;
        }

        @Override
        public String id() {
            return this.id;
        }

        @Override
        public String name() {
            return this.name;
        }

        @Override
        public String channelType() {
            return this.channelType;
        }

        @Override
        public List<String> contactChannelIds() {
            return this.contactChannelIds;
        }

        @Override
        public String optedOutAt() {
            return this.optedOutAt;
        }

        /**
         * Not part of Contact; reachable only through a cast to AsPhone.
         */
        public String phoneNumber() {
            return this.phoneNumber;
        }

        /**
         * Writes the six shared fields, then phoneNumber, in index order.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], AsPhone.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], AsPhone.this.id);
                    writer.writeString($responseFields[2], AsPhone.this.name);
                    writer.writeString($responseFields[3], AsPhone.this.channelType);
                    // Each element goes through writeCustom with CustomType.ID, mirroring
                    // readCustomType in Mapper.
                    writer.writeList($responseFields[4], AsPhone.this.contactChannelIds, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // Raw List from the writer callback, cast back to String elements.
                            for (String $item : (List<String>) items) {
                                listItemWriter.writeCustom(CustomType.ID, $item);
                            }
                        }
                    });
                    writer.writeString($responseFields[5], AsPhone.this.optedOutAt);
                    // Index 6, the one field outside the shared six.
                    writer.writeString($responseFields[6], AsPhone.this.phoneNumber);
                }
            };
        }

        /**
         * Cached on first call; the class name prefix tells which Contact implementation was
         * built.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "AsPhone{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "name=" + name + ", "
                        + "channelType=" + channelType + ", "
                        + "contactChannelIds=" + contactChannelIds + ", "
                        + "optedOutAt=" + optedOutAt + ", "
                        + "phoneNumber=" + phoneNumber
                        + "}";
            }
            return $toString;
        }

        /**
         * Only another AsPhone can be equal; an AsConversationContact with identical shared fields
         * is not.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // instanceof against this class keeps contacts of different concrete classes apart.
            if (o instanceof AsPhone) {
                AsPhone that = (AsPhone) o;
                return this.__typename.equals(that.__typename)
                        && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
                        && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
                        && ((this.channelType == null) ? (that.channelType == null) : this.channelType.equals(that.channelType))
                        && ((this.contactChannelIds == null) ? (that.contactChannelIds == null) : this.contactChannelIds.equals(that.contactChannelIds))
                        && ((this.optedOutAt == null) ? (that.optedOutAt == null) : this.optedOutAt.equals(that.optedOutAt))
                        && ((this.phoneNumber == null) ? (that.phoneNumber == null) : this.phoneNumber.equals(that.phoneNumber));
            }
            return false;
        }

        /**
         * Same scheme over seven fields, cached after the first call.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (id == null) ? 0 : id.hashCode();
                h *= 1000003;
                h ^= (name == null) ? 0 : name.hashCode();
                h *= 1000003;
                h ^= (channelType == null) ? 0 : channelType.hashCode();
                h *= 1000003;
                // The list contributes List.hashCode over its elements; null contributes 0.
                h ^= (contactChannelIds == null) ? 0 : contactChannelIds.hashCode();
                h *= 1000003;
                h ^= (optedOutAt == null) ? 0 : optedOutAt.hashCode();
                h *= 1000003;
                h ^= (phoneNumber == null) ? 0 : phoneNumber.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the seven fields and builds an AsPhone; called by Contact.Mapper only after the
         * first condition matched.
         */
        public static final class Mapper implements ResponseFieldMapper<AsPhone> {
            @Override
            public AsPhone map(ResponseReader reader) {
                // __typename is read as non-nullable; a missing value makes the constructor throw.
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String name = reader.readString($responseFields[2]);
                final String channelType = reader.readString($responseFields[3]);
                // The ListReader is called once per array element and reads each as a
                // CustomType.ID scalar.
                final List<String> contactChannelIds = reader.readList($responseFields[4], new ResponseReader.ListReader<String>() {
                    @Override
                    public String read(ResponseReader.ListItemReader listItemReader) {
                        // readCustomType is generic, so the result is returned as String with no
                        // explicit cast.
                        return listItemReader.readCustomType(CustomType.ID);
                    }
                });
                final String optedOutAt = reader.readString($responseFields[5]);
                final String phoneNumber = reader.readString($responseFields[6]);
                // Arguments follow the constructor's order.
                return new AsPhone(__typename, id, name, channelType, contactChannelIds, optedOutAt, phoneNumber);
            }
        }
    }

    /**
     * Contact for the second type condition; adds email and channelUniqueIdentifier, so its arrays
     * and constructor hold eight fields rather than seven.
     */
    public static class AsEmail implements Contact {
        /**
         * Indices 6 and 7 hold the two email-specific fields after the six shared ones.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, true, com.lanvaria.api.type.CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("channelType", "channelType", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("contactChannelIds", "contactChannelIds", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("optedOutAt", "optedOutAt", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("email", "email", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("channelUniqueIdentifier", "channelUniqueIdentifier", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String id;

        final String name;

        final String channelType;

        /**
         * List of ID strings; stored by reference and may be null.
         */
        final List<String> contactChannelIds;

        final String optedOutAt;

        final String email;

        final String channelUniqueIdentifier;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null __typename; the other seven arguments are stored as given.
         */
        public AsEmail(String __typename, String id, String name, String channelType,
                       List<String> contactChannelIds, String optedOutAt, String email, String channelUniqueIdentifier
        ) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.name = name;
            this.channelType = channelType;
            this.contactChannelIds = contactChannelIds;
            this.optedOutAt = optedOutAt;
            this.email = email;
            this.channelUniqueIdentifier = channelUniqueIdentifier;
        }

        @Override
        public String __typename() {
            return this.__typename;
        }

        @Override
        public String id() {
            return this.id;
        }

        @Override
        public String name() {
            return this.name;
        }

        @Override
        public String channelType() {
            return this.channelType;
        }

        @Override
        public List<String> contactChannelIds() {
            return this.contactChannelIds;
        }

        @Override
        public String optedOutAt() {
            return this.optedOutAt;
        }

        /**
         * Not part of Contact; reachable only through a cast.
         */
        public String email() {
            return this.email;
        }

        /**
         * Second fragment-only value, at index 7.
         */
        public String channelUniqueIdentifier() {
            return this.channelUniqueIdentifier;
        }

        /**
         * Writes all eight fields in index order.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], AsEmail.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], AsEmail.this.id);
                    writer.writeString($responseFields[2], AsEmail.this.name);
                    writer.writeString($responseFields[3], AsEmail.this.channelType);
                    // Each list element is written as a CustomType.ID scalar.
                    writer.writeList($responseFields[4], AsEmail.this.contactChannelIds, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (String $item : (List<String>) items) {
                                listItemWriter.writeCustom(CustomType.ID, $item);
                            }
                        }
                    });
                    writer.writeString($responseFields[5], AsEmail.this.optedOutAt);
                    // Indices 6 and 7 are the two fields outside the shared six.
                    writer.writeString($responseFields[6], AsEmail.this.email);
                    writer.writeString($responseFields[7], AsEmail.this.channelUniqueIdentifier);
                }
            };
        }

        /**
         * Cached on first call; prints all eight fields.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "AsEmail{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "name=" + name + ", "
                        + "channelType=" + channelType + ", "
                        + "contactChannelIds=" + contactChannelIds + ", "
                        + "optedOutAt=" + optedOutAt + ", "
                        + "email=" + email + ", "
                        + "channelUniqueIdentifier=" + channelUniqueIdentifier
                        + "}";
            }
            return $toString;
        }

        /**
         * Only another AsEmail can be equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsEmail) {
                AsEmail that = (AsEmail) o;
                return this.__typename.equals(that.__typename)
                        && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
                        && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
                        && ((this.channelType == null) ? (that.channelType == null) : this.channelType.equals(that.channelType))
                        && ((this.contactChannelIds == null) ? (that.contactChannelIds == null) : this.contactChannelIds.equals(that.contactChannelIds))
                        && ((this.optedOutAt == null) ? (that.optedOutAt == null) : this.optedOutAt.equals(that.optedOutAt))
                        && ((this.email == null) ? (that.email == null) : this.email.equals(that.email))
                        && ((this.channelUniqueIdentifier == null) ? (that.channelUniqueIdentifier == null) : this.channelUniqueIdentifier.equals(that.channelUniqueIdentifier));
            }
            return false;
        }

        /**
         * Same scheme over eight fields.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (id == null) ? 0 : id.hashCode();
                h *= 1000003;
                h ^= (name == null) ? 0 : name.hashCode();
                h *= 1000003;
                h ^= (channelType == null) ? 0 : channelType.hashCode();
                h *= 1000003;
                h ^= (contactChannelIds == null) ? 0 : contactChannelIds.hashCode();
                h *= 1000003;
                h ^= (optedOutAt == null) ? 0 : optedOutAt.hashCode();
                h *= 1000003;
                h ^= (email == null) ? 0 : email.hashCode();
                h *= 1000003;
                h ^= (channelUniqueIdentifier == null) ? 0 : channelUniqueIdentifier.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the eight fields and builds an AsEmail.
         */
        public static final class Mapper implements ResponseFieldMapper<AsEmail> {
            @Override
            public AsEmail map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String name = reader.readString($responseFields[2]);
                final String channelType = reader.readString($responseFields[3]);
                // Each array element is read as a CustomType.ID scalar.
                final List<String> contactChannelIds = reader.readList($responseFields[4], new ResponseReader.ListReader<String>() {
                    @Override
                    public String read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readCustomType(CustomType.ID);
                    }
                });
                final String optedOutAt = reader.readString($responseFields[5]);
                final String email = reader.readString($responseFields[6]);
                // Index 7, the last descriptor.
                final String channelUniqueIdentifier = reader.readString($responseFields[7]);
                return new AsEmail(__typename, id, name, channelType, contactChannelIds, optedOutAt, email, channelUniqueIdentifier);
            }
        }
    }

    /**
     * Contact for the third type condition; adds one user id string at index 6.
     */
    public static class AsFacebook implements Contact {
        /**
         * Seven descriptors, the shared six plus one; CustomType is referenced by its imported
         * name here, the same type as elsewhere.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("channelType", "channelType", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("contactChannelIds", "contactChannelIds", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("optedOutAt", "optedOutAt", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("fbUserId", "fbUserId", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String id;

        final String name;

        final String channelType;

        final List<String> contactChannelIds;

        final String optedOutAt;

        final String fbUserId;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null __typename; the other six arguments are stored as given.
         */
        public AsFacebook(String __typename, String id, String name, String channelType,
                          List<String> contactChannelIds, String optedOutAt, String fbUserId) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.name = name;
            this.channelType = channelType;
            this.contactChannelIds = contactChannelIds;
            this.optedOutAt = optedOutAt;
            this.fbUserId = fbUserId;
        }

        @Override
        public String __typename() {
            return this.__typename;
        }

        @Override
        public String id() {
            return this.id;
        }

        @Override
        public String name() {
            return this.name;
        }

        @Override
        public String channelType() {
            return this.channelType;
        }

        @Override
        public List<String> contactChannelIds() {
            return this.contactChannelIds;
        }

        @Override
        public String optedOutAt() {
            return this.optedOutAt;
        }

        /**
         * Not part of Contact; reachable only through a cast.
         */
        public String fbUserId() {
            return this.fbUserId;
        }

        /**
         * Writes the seven fields in index order.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], AsFacebook.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], AsFacebook.this.id);
                    writer.writeString($responseFields[2], AsFacebook.this.name);
                    writer.writeString($responseFields[3], AsFacebook.this.channelType);
                    // Each list element is written as a CustomType.ID scalar.
                    writer.writeList($responseFields[4], AsFacebook.this.contactChannelIds, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (String $item : (List<String>) items) {
                                listItemWriter.writeCustom(CustomType.ID, $item);
                            }
                        }
                    });
                    writer.writeString($responseFields[5], AsFacebook.this.optedOutAt);
                    writer.writeString($responseFields[6], AsFacebook.this.fbUserId);
                }
            };
        }

        /**
         * Cached on first call.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "AsFacebook{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "name=" + name + ", "
                        + "channelType=" + channelType + ", "
                        + "contactChannelIds=" + contactChannelIds + ", "
                        + "optedOutAt=" + optedOutAt + ", "
                        + "fbUserId=" + fbUserId
                        + "}";
            }
            return $toString;
        }

        /**
         * Only another instance of this class can be equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsFacebook) {
                AsFacebook that = (AsFacebook) o;
                return this.__typename.equals(that.__typename)
                        && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
                        && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
                        && ((this.channelType == null) ? (that.channelType == null) : this.channelType.equals(that.channelType))
                        && ((this.contactChannelIds == null) ? (that.contactChannelIds == null) : this.contactChannelIds.equals(that.contactChannelIds))
                        && ((this.optedOutAt == null) ? (that.optedOutAt == null) : this.optedOutAt.equals(that.optedOutAt))
                        && ((this.fbUserId == null) ? (that.fbUserId == null) : this.fbUserId.equals(that.fbUserId));
            }
            return false;
        }

        /**
         * Same scheme over seven fields.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (id == null) ? 0 : id.hashCode();
                h *= 1000003;
                h ^= (name == null) ? 0 : name.hashCode();
                h *= 1000003;
                h ^= (channelType == null) ? 0 : channelType.hashCode();
                h *= 1000003;
                h ^= (contactChannelIds == null) ? 0 : contactChannelIds.hashCode();
                h *= 1000003;
                h ^= (optedOutAt == null) ? 0 : optedOutAt.hashCode();
                h *= 1000003;
                h ^= (fbUserId == null) ? 0 : fbUserId.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the seven fields; called by Contact.Mapper only after the third condition matched.
         */
        public static final class Mapper implements ResponseFieldMapper<AsFacebook> {
            @Override
            public AsFacebook map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String name = reader.readString($responseFields[2]);
                final String channelType = reader.readString($responseFields[3]);
                final List<String> contactChannelIds = reader.readList($responseFields[4], new ResponseReader.ListReader<String>() {
                    @Override
                    public String read(ResponseReader.ListItemReader listItemReader) {
                        // The explicit String cast changes nothing, since the generic
                        // readCustomType already yields a String here.
                        return (String) listItemReader.readCustomType(CustomType.ID);
                    }
                });
                final String optedOutAt = reader.readString($responseFields[5]);
                final String fbUserId = reader.readString($responseFields[6]);
                return new AsFacebook(__typename, id, name, channelType, contactChannelIds, optedOutAt, fbUserId);
            }
        }
    }

    /**
     * Contact for the fourth type condition; adds one session id string at index 6. The seventh
     * condition's class selects the same extra field, so the two have identical shapes and differ
     * only by which condition produced them.
     */
    public static class AsGoogle implements Contact {
        /**
         * Seven descriptors, the shared six plus the session id.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("channelType", "channelType", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("contactChannelIds", "contactChannelIds", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("optedOutAt", "optedOutAt", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("googleSessionId", "googleSessionId", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String id;

        final String name;

        final String channelType;

        final List<String> contactChannelIds;

        final String optedOutAt;

        final String googleSessionId;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null __typename; the other six arguments are stored as given.
         */
        public AsGoogle(String __typename, String id, String name, String channelType,
                        List<String> contactChannelIds, String optedOutAt, String googleSessionId) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.name = name;
            this.channelType = channelType;
            this.contactChannelIds = contactChannelIds;
            this.optedOutAt = optedOutAt;
            this.googleSessionId = googleSessionId;
        }

        @Override
        public String __typename() {
            return this.__typename;
        }

        @Override
        public String id() {
            return this.id;
        }

        @Override
        public String name() {
            return this.name;
        }

        @Override
        public String channelType() {
            return this.channelType;
        }

        @Override
        public List<String> contactChannelIds() {
            return this.contactChannelIds;
        }

        @Override
        public String optedOutAt() {
            return this.optedOutAt;
        }

        /**
         * Not part of Contact; reachable only through a cast.
         */
        public String googleSessionId() {
            return this.googleSessionId;
        }

        /**
         * Writes the seven fields in index order.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], AsGoogle.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], AsGoogle.this.id);
                    writer.writeString($responseFields[2], AsGoogle.this.name);
                    writer.writeString($responseFields[3], AsGoogle.this.channelType);
                    // Each list element is written as a CustomType.ID scalar.
                    writer.writeList($responseFields[4], AsGoogle.this.contactChannelIds, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (String $item : (List<String>) items) {
                                listItemWriter.writeCustom(CustomType.ID, $item);
                            }
                        }
                    });
                    writer.writeString($responseFields[5], AsGoogle.this.optedOutAt);
                    writer.writeString($responseFields[6], AsGoogle.this.googleSessionId);
                }
            };
        }

        /**
         * Cached on first call.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "AsGoogle{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "name=" + name + ", "
                        + "channelType=" + channelType + ", "
                        + "contactChannelIds=" + contactChannelIds + ", "
                        + "optedOutAt=" + optedOutAt + ", "
                        + "googleSessionId=" + googleSessionId
                        + "}";
            }
            return $toString;
        }

        /**
         * Only another instance of this class can be equal; an instance of the seventh condition's
         * class with the same values is not, since instanceof checks this class.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsGoogle) {
                AsGoogle that = (AsGoogle) o;
                return this.__typename.equals(that.__typename)
                        && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
                        && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
                        && ((this.channelType == null) ? (that.channelType == null) : this.channelType.equals(that.channelType))
                        && ((this.contactChannelIds == null) ? (that.contactChannelIds == null) : this.contactChannelIds.equals(that.contactChannelIds))
                        && ((this.optedOutAt == null) ? (that.optedOutAt == null) : this.optedOutAt.equals(that.optedOutAt))
                        && ((this.googleSessionId == null) ? (that.googleSessionId == null) : this.googleSessionId.equals(that.googleSessionId));
            }
            return false;
        }

        /**
         * Same scheme over seven fields.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (id == null) ? 0 : id.hashCode();
                h *= 1000003;
                h ^= (name == null) ? 0 : name.hashCode();
                h *= 1000003;
                h ^= (channelType == null) ? 0 : channelType.hashCode();
                h *= 1000003;
                h ^= (contactChannelIds == null) ? 0 : contactChannelIds.hashCode();
                h *= 1000003;
                h ^= (optedOutAt == null) ? 0 : optedOutAt.hashCode();
                h *= 1000003;
                h ^= (googleSessionId == null) ? 0 : googleSessionId.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the seven fields and builds the object.
         */
        public static final class Mapper implements ResponseFieldMapper<AsGoogle> {
            @Override
            public AsGoogle map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String name = reader.readString($responseFields[2]);
                final String channelType = reader.readString($responseFields[3]);
                // Each array element is read as a CustomType.ID scalar.
                final List<String> contactChannelIds = reader.readList($responseFields[4], new ResponseReader.ListReader<String>() {
                    @Override
                    public String read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readCustomType(CustomType.ID);
                    }
                });
                final String optedOutAt = reader.readString($responseFields[5]);
                final String googleSessionId = reader.readString($responseFields[6]);
                return new AsGoogle(__typename, id, name, channelType, contactChannelIds, optedOutAt, googleSessionId);
            }
        }
    }

    /**
     * Contact for the fifth type condition; its fragment selects three extra fields, iframeUrl,
     * phoneNumber and email, giving nine descriptors at indices 0 to 8.
     */
    public static class AsIframe implements Contact {
        /**
         * The three extra descriptors sit at 6, 7 and 8 after the shared six.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("channelType", "channelType", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("contactChannelIds", "contactChannelIds", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("optedOutAt", "optedOutAt", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("iframeUrl", "iframeUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("phoneNumber", "phoneNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("email", "email", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String id;

        final String name;

        final String channelType;

        final List<String> contactChannelIds;

        final String optedOutAt;

        final String iframeUrl;

        final String phoneNumber;

        final String email;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null __typename; the other eight arguments are stored as given.
         */
        public AsIframe(String __typename, String id, String name, String channelType,
                        List<String> contactChannelIds, String optedOutAt, String iframeUrl,
                        String phoneNumber, String email
        ) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.name = name;
            this.channelType = channelType;
            this.contactChannelIds = contactChannelIds;
            this.optedOutAt = optedOutAt;
            this.iframeUrl = iframeUrl;
            this.phoneNumber = phoneNumber;
            this.email = email;
        }

        @Override
        public String __typename() {
            return this.__typename;
        }

        @Override
        public String id() {
            return this.id;
        }

        @Override
        public String name() {
            return this.name;
        }

        @Override
        public String channelType() {
            return this.channelType;
        }

        @Override
        public List<String> contactChannelIds() {
            return this.contactChannelIds;
        }

        @Override
        public String optedOutAt() {
            return this.optedOutAt;
        }

        /**
         * Not part of Contact; reachable only through a cast.
         */
        public String iframeUrl() {
            return this.iframeUrl;
        }

        /**
         * Separate from AsPhone.phoneNumber: the same JSON field name lands in a different class
         * depending on which condition matched.
         */
        public String phoneNumber() {
            return this.phoneNumber;
        }

        public String email() {
            return this.email;
        }

        /**
         * Writes all nine fields in index order.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], AsIframe.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], AsIframe.this.id);
                    writer.writeString($responseFields[2], AsIframe.this.name);
                    writer.writeString($responseFields[3], AsIframe.this.channelType);
                    // Each list element is written as a CustomType.ID scalar.
                    writer.writeList($responseFields[4], AsIframe.this.contactChannelIds, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (String $item : (List<String>) items) {
                                listItemWriter.writeCustom(CustomType.ID, $item);
                            }
                        }
                    });
                    writer.writeString($responseFields[5], AsIframe.this.optedOutAt);
                    writer.writeString($responseFields[6], AsIframe.this.iframeUrl);
                    writer.writeString($responseFields[7], AsIframe.this.phoneNumber);
                    // Index 8, the last descriptor of this class.
                    writer.writeString($responseFields[8], AsIframe.this.email);
                }
            };
        }

        /**
         * Cached on first call; prints all nine fields.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "AsIframe{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "name=" + name + ", "
                        + "channelType=" + channelType + ", "
                        + "contactChannelIds=" + contactChannelIds + ", "
                        + "optedOutAt=" + optedOutAt + ", "
                        + "iframeUrl=" + iframeUrl + ", "
                        + "phoneNumber=" + phoneNumber + ", "
                        + "email=" + email
                        + "}";
            }
            return $toString;
        }

        /**
         * Only another AsIframe can be equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsIframe) {
                AsIframe that = (AsIframe) o;
                return this.__typename.equals(that.__typename)
                        && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
                        && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
                        && ((this.channelType == null) ? (that.channelType == null) : this.channelType.equals(that.channelType))
                        && ((this.contactChannelIds == null) ? (that.contactChannelIds == null) : this.contactChannelIds.equals(that.contactChannelIds))
                        && ((this.optedOutAt == null) ? (that.optedOutAt == null) : this.optedOutAt.equals(that.optedOutAt))
                        && ((this.iframeUrl == null) ? (that.iframeUrl == null) : this.iframeUrl.equals(that.iframeUrl))
                        && ((this.phoneNumber == null) ? (that.phoneNumber == null) : this.phoneNumber.equals(that.phoneNumber))
                        && ((this.email == null) ? (that.email == null) : this.email.equals(that.email));
            }
            return false;
        }

        /**
         * Same scheme over nine fields.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (id == null) ? 0 : id.hashCode();
                h *= 1000003;
                h ^= (name == null) ? 0 : name.hashCode();
                h *= 1000003;
                h ^= (channelType == null) ? 0 : channelType.hashCode();
                h *= 1000003;
                h ^= (contactChannelIds == null) ? 0 : contactChannelIds.hashCode();
                h *= 1000003;
                h ^= (optedOutAt == null) ? 0 : optedOutAt.hashCode();
                h *= 1000003;
                h ^= (iframeUrl == null) ? 0 : iframeUrl.hashCode();
                h *= 1000003;
                h ^= (phoneNumber == null) ? 0 : phoneNumber.hashCode();
                h *= 1000003;
                h ^= (email == null) ? 0 : email.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the nine fields and builds an AsIframe.
         */
        public static final class Mapper implements ResponseFieldMapper<AsIframe> {
            @Override
            public AsIframe map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String name = reader.readString($responseFields[2]);
                final String channelType = reader.readString($responseFields[3]);
                // Each array element is read as a CustomType.ID scalar.
                final List<String> contactChannelIds = reader.readList($responseFields[4], new ResponseReader.ListReader<String>() {
                    @Override
                    public String read(ResponseReader.ListItemReader listItemReader) {
                        return (String) listItemReader.readCustomType(CustomType.ID);
                    }
                });
                final String optedOutAt = reader.readString($responseFields[5]);
                final String iframeUrl = reader.readString($responseFields[6]);
                final String phoneNumber = reader.readString($responseFields[7]);
                final String email = reader.readString($responseFields[8]);
                // Arguments follow the constructor's order.
                return new AsIframe(__typename, id, name, channelType, contactChannelIds, optedOutAt, iframeUrl, phoneNumber, email);
            }
        }
    }

    /**
     * Contact for the sixth type condition; one extra customer id string at index 6.
     */
    public static class AsApple implements Contact {
        /**
         * Seven descriptors, the shared six plus one.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("channelType", "channelType", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("contactChannelIds", "contactChannelIds", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("optedOutAt", "optedOutAt", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("appleCustomerId", "appleCustomerId", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String id;

        final String name;

        final String channelType;

        final List<String> contactChannelIds;

        final String optedOutAt;

        final String appleCustomerId;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null __typename; the other six arguments are stored as given.
         */
        public AsApple(String __typename, String id, String name, String channelType,
                       List<String> contactChannelIds, String optedOutAt, String appleCustomerId
        ) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.name = name;
            this.channelType = channelType;
            this.contactChannelIds = contactChannelIds;
            this.optedOutAt = optedOutAt;
            this.appleCustomerId = appleCustomerId;
        }

        @Override
        public String __typename() {
            return this.__typename;
        }

        @Override
        public String id() {
            return this.id;
        }

        @Override
        public String name() {
            return this.name;
        }

        @Override
        public String channelType() {
            return this.channelType;
        }

        @Override
        public List<String> contactChannelIds() {
            return this.contactChannelIds;
        }

        @Override
        public String optedOutAt() {
            return this.optedOutAt;
        }

        /**
         * Not part of Contact; reachable only through a cast.
         */
        public String appleCustomerId() {
            return this.appleCustomerId;
        }

        /**
         * Writes the seven fields in index order.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], AsApple.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], AsApple.this.id);
                    writer.writeString($responseFields[2], AsApple.this.name);
                    writer.writeString($responseFields[3], AsApple.this.channelType);
                    // Each list element is written as a CustomType.ID scalar.
                    writer.writeList($responseFields[4], AsApple.this.contactChannelIds, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (String $item : (List<String>) items) {
                                listItemWriter.writeCustom(CustomType.ID, $item);
                            }
                        }
                    });
                    writer.writeString($responseFields[5], AsApple.this.optedOutAt);
                    writer.writeString($responseFields[6], AsApple.this.appleCustomerId);
                }
            };
        }

        /**
         * Cached on first call.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "AsApple{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "name=" + name + ", "
                        + "channelType=" + channelType + ", "
                        + "contactChannelIds=" + contactChannelIds + ", "
                        + "optedOutAt=" + optedOutAt + ", "
                        + "appleCustomerId=" + appleCustomerId
                        + "}";
            }
            return $toString;
        }

        /**
         * Only another instance of this class can be equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsApple) {
                AsApple that = (AsApple) o;
                return this.__typename.equals(that.__typename)
                        && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
                        && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
                        && ((this.channelType == null) ? (that.channelType == null) : this.channelType.equals(that.channelType))
                        && ((this.contactChannelIds == null) ? (that.contactChannelIds == null) : this.contactChannelIds.equals(that.contactChannelIds))
                        && ((this.optedOutAt == null) ? (that.optedOutAt == null) : this.optedOutAt.equals(that.optedOutAt))
                        && ((this.appleCustomerId == null) ? (that.appleCustomerId == null) : this.appleCustomerId.equals(that.appleCustomerId));
            }
            return false;
        }

        /**
         * Same scheme over seven fields.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (id == null) ? 0 : id.hashCode();
                h *= 1000003;
                h ^= (name == null) ? 0 : name.hashCode();
                h *= 1000003;
                h ^= (channelType == null) ? 0 : channelType.hashCode();
                h *= 1000003;
                h ^= (contactChannelIds == null) ? 0 : contactChannelIds.hashCode();
                h *= 1000003;
                h ^= (optedOutAt == null) ? 0 : optedOutAt.hashCode();
                h *= 1000003;
                h ^= (appleCustomerId == null) ? 0 : appleCustomerId.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the seven fields and builds the object.
         */
        public static final class Mapper implements ResponseFieldMapper<AsApple> {
            @Override
            public AsApple map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String name = reader.readString($responseFields[2]);
                final String channelType = reader.readString($responseFields[3]);
                // Each array element is read as a CustomType.ID scalar.
                final List<String> contactChannelIds = reader.readList($responseFields[4], new ResponseReader.ListReader<String>() {
                    @Override
                    public String read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readCustomType(CustomType.ID);
                    }
                });
                final String optedOutAt = reader.readString($responseFields[5]);
                final String appleCustomerId = reader.readString($responseFields[6]);
                return new AsApple(__typename, id, name, channelType, contactChannelIds, optedOutAt, appleCustomerId);
            }
        }
    }

    /**
     * Contact for the seventh type condition, with the same fields as the fourth condition's
     * class.
     */
    public static class AsGoogleBrand implements Contact {
        /**
         * Same seven descriptors as the fourth condition's class, including the session id at 6.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("channelType", "channelType", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("contactChannelIds", "contactChannelIds", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("optedOutAt", "optedOutAt", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("googleSessionId", "googleSessionId", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String id;

        final String name;

        final String channelType;

        final List<String> contactChannelIds;

        final String optedOutAt;

        final String googleSessionId;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null __typename; the other six arguments are stored as given.
         */
        public AsGoogleBrand(String __typename, String id, String name, String channelType,
                             List<String> contactChannelIds, String optedOutAt, String googleSessionId
        ) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.name = name;
            this.channelType = channelType;
            this.contactChannelIds = contactChannelIds;
            this.optedOutAt = optedOutAt;
            this.googleSessionId = googleSessionId;
        }

        @Override
        public String __typename() {
            return this.__typename;
        }

        @Override
        public String id() {
            return this.id;
        }

        @Override
        public String name() {
            return this.name;
        }

        @Override
        public String channelType() {
            return this.channelType;
        }

        @Override
        public List<String> contactChannelIds() {
            return this.contactChannelIds;
        }

        @Override
        public String optedOutAt() {
            return this.optedOutAt;
        }

        /**
         * Not part of Contact; reachable only through a cast.
         */
        public String googleSessionId() {
            return this.googleSessionId;
        }

        /**
         * Writes the seven fields in index order.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], AsGoogleBrand.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], AsGoogleBrand.this.id);
                    writer.writeString($responseFields[2], AsGoogleBrand.this.name);
                    writer.writeString($responseFields[3], AsGoogleBrand.this.channelType);
                    // Each list element is written as a CustomType.ID scalar.
                    writer.writeList($responseFields[4], AsGoogleBrand.this.contactChannelIds, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (String $item : (List<String>) items) {
                                listItemWriter.writeCustom(CustomType.ID, $item);
                            }
                        }
                    });
                    writer.writeString($responseFields[5], AsGoogleBrand.this.optedOutAt);
                    writer.writeString($responseFields[6], AsGoogleBrand.this.googleSessionId);
                }
            };
        }

        /**
         * Cached on first call; the prefix distinguishes it from the fourth condition's class,
         * whose fields print identically.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "AsGoogleBrand{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "name=" + name + ", "
                        + "channelType=" + channelType + ", "
                        + "contactChannelIds=" + contactChannelIds + ", "
                        + "optedOutAt=" + optedOutAt + ", "
                        + "googleSessionId=" + googleSessionId
                        + "}";
            }
            return $toString;
        }

        /**
         * Only another instance of this class can be equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsGoogleBrand) {
                AsGoogleBrand that = (AsGoogleBrand) o;
                return this.__typename.equals(that.__typename)
                        && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
                        && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
                        && ((this.channelType == null) ? (that.channelType == null) : this.channelType.equals(that.channelType))
                        && ((this.contactChannelIds == null) ? (that.contactChannelIds == null) : this.contactChannelIds.equals(that.contactChannelIds))
                        && ((this.optedOutAt == null) ? (that.optedOutAt == null) : this.optedOutAt.equals(that.optedOutAt))
                        && ((this.googleSessionId == null) ? (that.googleSessionId == null) : this.googleSessionId.equals(that.googleSessionId));
            }
            return false;
        }

        /**
         * Same scheme over seven fields; values identical to an instance of the fourth condition's
         * class give the same hash even though equals returns false, which the hash contract
         * allows.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (id == null) ? 0 : id.hashCode();
                h *= 1000003;
                h ^= (name == null) ? 0 : name.hashCode();
                h *= 1000003;
                h ^= (channelType == null) ? 0 : channelType.hashCode();
                h *= 1000003;
                h ^= (contactChannelIds == null) ? 0 : contactChannelIds.hashCode();
                h *= 1000003;
                h ^= (optedOutAt == null) ? 0 : optedOutAt.hashCode();
                h *= 1000003;
                h ^= (googleSessionId == null) ? 0 : googleSessionId.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the seven fields and builds the object.
         */
        public static final class Mapper implements ResponseFieldMapper<AsGoogleBrand> {
            @Override
            public AsGoogleBrand map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String name = reader.readString($responseFields[2]);
                final String channelType = reader.readString($responseFields[3]);
                // Each array element is read as a CustomType.ID scalar.
                final List<String> contactChannelIds = reader.readList($responseFields[4], new ResponseReader.ListReader<String>() {
                    @Override
                    public String read(ResponseReader.ListItemReader listItemReader) {
                        return (String) listItemReader.readCustomType(CustomType.ID);
                    }
                });
                final String optedOutAt = reader.readString($responseFields[5]);
                final String googleSessionId = reader.readString($responseFields[6]);
                return new AsGoogleBrand(__typename, id, name, channelType, contactChannelIds, optedOutAt, googleSessionId);
            }
        }
    }

    /**
     * Contact for the eighth and last type condition tried; one extra id string at index 6.
     */
    public static class AsWhatsapp implements Contact {
        /**
         * Seven descriptors, the shared six plus one.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("channelType", "channelType", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("contactChannelIds", "contactChannelIds", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("optedOutAt", "optedOutAt", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("whatsappId", "whatsappId", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String id;

        final String name;

        final String channelType;

        final List<String> contactChannelIds;

        final String optedOutAt;

        final String whatsappId;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null __typename; the other six arguments are stored as given.
         */
        public AsWhatsapp(String __typename, String id, String name, String channelType,
                          List<String> contactChannelIds, String optedOutAt, String whatsappId
        ) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.name = name;
            this.channelType = channelType;
            this.contactChannelIds = contactChannelIds;
            this.optedOutAt = optedOutAt;
            this.whatsappId = whatsappId;
        }

        @Override
        public String __typename() {
            return this.__typename;
        }

        @Override
        public String id() {
            return this.id;
        }

        @Override
        public String name() {
            return this.name;
        }

        @Override
        public String channelType() {
            return this.channelType;
        }

        @Override
        public List<String> contactChannelIds() {
            return this.contactChannelIds;
        }

        @Override
        public String optedOutAt() {
            return this.optedOutAt;
        }

        /**
         * Not part of Contact; reachable only through a cast.
         */
        public String whatsappId() {
            return this.whatsappId;
        }

        /**
         * Writes the seven fields in index order.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], AsWhatsapp.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], AsWhatsapp.this.id);
                    writer.writeString($responseFields[2], AsWhatsapp.this.name);
                    writer.writeString($responseFields[3], AsWhatsapp.this.channelType);
                    // Each list element is written as a CustomType.ID scalar.
                    writer.writeList($responseFields[4], AsWhatsapp.this.contactChannelIds, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (String $item : (List<String>) items) {
                                listItemWriter.writeCustom(CustomType.ID, $item);
                            }
                        }
                    });
                    writer.writeString($responseFields[5], AsWhatsapp.this.optedOutAt);
                    writer.writeString($responseFields[6], AsWhatsapp.this.whatsappId);
                }
            };
        }

        /**
         * Cached on first call.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "AsWhatsapp{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "name=" + name + ", "
                        + "channelType=" + channelType + ", "
                        + "contactChannelIds=" + contactChannelIds + ", "
                        + "optedOutAt=" + optedOutAt + ", "
                        + "whatsappId=" + whatsappId
                        + "}";
            }
            return $toString;
        }

        /**
         * Only another instance of this class can be equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsWhatsapp) {
                AsWhatsapp that = (AsWhatsapp) o;
                return this.__typename.equals(that.__typename)
                        && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
                        && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
                        && ((this.channelType == null) ? (that.channelType == null) : this.channelType.equals(that.channelType))
                        && ((this.contactChannelIds == null) ? (that.contactChannelIds == null) : this.contactChannelIds.equals(that.contactChannelIds))
                        && ((this.optedOutAt == null) ? (that.optedOutAt == null) : this.optedOutAt.equals(that.optedOutAt))
                        && ((this.whatsappId == null) ? (that.whatsappId == null) : this.whatsappId.equals(that.whatsappId));
            }
            return false;
        }

        /**
         * Same scheme over seven fields.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (id == null) ? 0 : id.hashCode();
                h *= 1000003;
                h ^= (name == null) ? 0 : name.hashCode();
                h *= 1000003;
                h ^= (channelType == null) ? 0 : channelType.hashCode();
                h *= 1000003;
                h ^= (contactChannelIds == null) ? 0 : contactChannelIds.hashCode();
                h *= 1000003;
                h ^= (optedOutAt == null) ? 0 : optedOutAt.hashCode();
                h *= 1000003;
                h ^= (whatsappId == null) ? 0 : whatsappId.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the seven fields; called only after the eighth condition matched.
         */
        public static final class Mapper implements ResponseFieldMapper<AsWhatsapp> {
            @Override
            public AsWhatsapp map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String name = reader.readString($responseFields[2]);
                final String channelType = reader.readString($responseFields[3]);
                // Each array element is read as a CustomType.ID scalar.
                final List<String> contactChannelIds = reader.readList($responseFields[4], new ResponseReader.ListReader<String>() {
                    @Override
                    public String read(ResponseReader.ListItemReader listItemReader) {
                        return (String) listItemReader.readCustomType(CustomType.ID);
                    }
                });
                final String optedOutAt = reader.readString($responseFields[5]);
                final String whatsappId = reader.readString($responseFields[6]);
                return new AsWhatsapp(__typename, id, name, channelType, contactChannelIds, optedOutAt, whatsappId);
            }
        }
    }

    /**
     * Fallback Contact built when no condition matched; carries only the six shared fields and has
     * no accessor beyond the interface.
     */
    public static class AsConversationContact implements Contact {
        /**
         * Six descriptors in the same first six positions used by every concrete Contact class, so
         * all of them read and write the shared fields the same way.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("channelType", "channelType", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("contactChannelIds", "contactChannelIds", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("optedOutAt", "optedOutAt", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String id;

        final String name;

        final String channelType;

        final List<String> contactChannelIds;

        final String optedOutAt;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null __typename; the other five arguments are stored as given.
         */
        public AsConversationContact(String __typename, String id, String name, String channelType, List<String> contactChannelIds, String optedOutAt
        ) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.name = name;
            this.channelType = channelType;
            this.contactChannelIds = contactChannelIds;
            this.optedOutAt = optedOutAt;
        }

        @Override
        public String __typename() {
            return this.__typename;
        }

        @Override
        public String id() {
            return this.id;
        }

        @Override
        public String name() {
            return this.name;
        }

        @Override
        public String channelType() {
            return this.channelType;
        }

        @Override
        public List<String> contactChannelIds() {
            return this.contactChannelIds;
        }

        @Override
        public String optedOutAt() {
            return this.optedOutAt;
        }

        /**
         * Writes the six shared fields in index order.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], AsConversationContact.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], AsConversationContact.this.id);
                    writer.writeString($responseFields[2], AsConversationContact.this.name);
                    writer.writeString($responseFields[3], AsConversationContact.this.channelType);
                    // Each list element is written as a CustomType.ID scalar.
                    writer.writeList($responseFields[4], AsConversationContact.this.contactChannelIds, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (String $item : (List<String>) items) {
                                listItemWriter.writeCustom(CustomType.ID, $item);
                            }
                        }
                    });
                    writer.writeString($responseFields[5], AsConversationContact.this.optedOutAt);
                }
            };
        }

        /**
         * Cached on first call.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "AsConversationContact{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "name=" + name + ", "
                        + "channelType=" + channelType + ", "
                        + "contactChannelIds=" + contactChannelIds + ", "
                        + "optedOutAt=" + optedOutAt
                        + "}";
            }
            return $toString;
        }

        /**
         * Only another AsConversationContact can be equal, even if a concrete-class contact
         * carries the same six values.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsConversationContact) {
                AsConversationContact that = (AsConversationContact) o;
                return this.__typename.equals(that.__typename)
                        && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
                        && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
                        && ((this.channelType == null) ? (that.channelType == null) : this.channelType.equals(that.channelType))
                        && ((this.contactChannelIds == null) ? (that.contactChannelIds == null) : this.contactChannelIds.equals(that.contactChannelIds))
                        && ((this.optedOutAt == null) ? (that.optedOutAt == null) : this.optedOutAt.equals(that.optedOutAt));
            }
            return false;
        }

        /**
         * Same scheme over six fields.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (id == null) ? 0 : id.hashCode();
                h *= 1000003;
                h ^= (name == null) ? 0 : name.hashCode();
                h *= 1000003;
                h ^= (channelType == null) ? 0 : channelType.hashCode();
                h *= 1000003;
                h ^= (contactChannelIds == null) ? 0 : contactChannelIds.hashCode();
                h *= 1000003;
                h ^= (optedOutAt == null) ? 0 : optedOutAt.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads only the shared fields from the reader it is given.
         */
        public static final class Mapper implements ResponseFieldMapper<AsConversationContact> {
            @Override
            public AsConversationContact map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String name = reader.readString($responseFields[2]);
                final String channelType = reader.readString($responseFields[3]);
                // Each array element is read as a CustomType.ID scalar.
                final List<String> contactChannelIds = reader.readList($responseFields[4], new ResponseReader.ListReader<String>() {
                    @Override
                    public String read(ResponseReader.ListItemReader listItemReader) {
                        return (String) listItemReader.readCustomType(CustomType.ID);
                    }
                });
                final String optedOutAt = reader.readString($responseFields[5]);
                // Arguments follow the constructor's order.
                return new AsConversationContact(__typename, id, name, channelType, contactChannelIds, optedOutAt);
            }
        }
    }

    /**
     * User assigned to a conversation; uid and id are both ID scalars, while avatarUrl, firstName
     * and lastName are plain strings. Only __typename is required.
     */
    public static class AssignedUser {
        /**
         * Six descriptors; indices 1 and 2 are ID scalars and need the CustomTypeField cast in
         * Mapper and marshaller.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("uid", "uid", null, true, com.lanvaria.api.type.CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, true, com.lanvaria.api.type.CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("firstName", "firstName", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("lastName", "lastName", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String uid;

        final String id;

        final String avatarUrl;

        final String firstName;

        final String lastName;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null __typename; every name part may be null.
         */
        public AssignedUser(String __typename, String uid, String id, String avatarUrl,
                            String firstName, String lastName
        ) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.uid = uid;
            this.id = id;
            this.avatarUrl = avatarUrl;
            this.firstName = firstName;
            this.lastName = lastName;
        }

        public String __typename() {
            return this.__typename;
        }

        public String uid() {
            return this.uid;
        }

        public String id() {
            return this.id;
        }

        public String avatarUrl() {
            return this.avatarUrl;
        }

        public String firstName() {
            return this.firstName;
        }

        public String lastName() {
            return this.lastName;
        }

        /**
         * Writes the six fields in index order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], AssignedUser.this.__typename);
                    // uid and id at 1 and 2 both go through the custom-scalar writer.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], AssignedUser.this.uid);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], AssignedUser.this.id);
                    writer.writeString($responseFields[3], AssignedUser.this.avatarUrl);
                    writer.writeString($responseFields[4], AssignedUser.this.firstName);
                    writer.writeString($responseFields[5], AssignedUser.this.lastName);
                }
            };
        }

        /**
         * Cached on first call.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "AssignedUser{"
                        + "__typename=" + __typename + ", "
                        + "uid=" + uid + ", "
                        + "id=" + id + ", "
                        + "avatarUrl=" + avatarUrl + ", "
                        + "firstName=" + firstName + ", "
                        + "lastName=" + lastName
                        + "}";
            }
            return $toString;
        }

        /**
         * Null-safe comparison of every field after a direct __typename comparison.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AssignedUser) {
                AssignedUser that = (AssignedUser) o;
                return this.__typename.equals(that.__typename)
                        && ((this.uid == null) ? (that.uid == null) : this.uid.equals(that.uid))
                        && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
                        && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl))
                        && ((this.firstName == null) ? (that.firstName == null) : this.firstName.equals(that.firstName))
                        && ((this.lastName == null) ? (that.lastName == null) : this.lastName.equals(that.lastName));
            }
            return false;
        }

        /**
         * Same scheme over six fields.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (uid == null) ? 0 : uid.hashCode();
                h *= 1000003;
                h ^= (id == null) ? 0 : id.hashCode();
                h *= 1000003;
                h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
                h *= 1000003;
                h ^= (firstName == null) ? 0 : firstName.hashCode();
                h *= 1000003;
                h ^= (lastName == null) ? 0 : lastName.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the six fields and builds an AssignedUser.
         */
        public static final class Mapper implements ResponseFieldMapper<AssignedUser> {
            @Override
            public AssignedUser map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // uid and id are read through the custom-scalar path.
                final String uid = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
                final String avatarUrl = reader.readString($responseFields[3]);
                final String firstName = reader.readString($responseFields[4]);
                final String lastName = reader.readString($responseFields[5]);
                return new AssignedUser(__typename, uid, id, avatarUrl, firstName, lastName);
            }
        }
    }

    /**
     * Most recent item of a conversation, with twenty selected fields; only __typename is required
     * and isMessage is the only non-string field. publishDate is kept as a raw string.
     */
    public static class LastItem {
        /**
         * Twenty descriptors, indices 0 to 19; id at 9 and resourceId at 13 are ID scalars, and
         * the casts in Mapper and marshaller rely on those positions. userUid at 19 is a plain
         * string, unlike the ID-typed fields.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("isMessage", "isMessage", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("attachmentUrl", "attachmentUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("attachmentContentType", "attachmentContentType", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("body", "body", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("deliveryStatus", "deliveryStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("externalId", "externalId", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("header", "header", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("iconUrl", "iconUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, true, com.lanvaria.api.type.CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("listViewLabel", "listViewLabel", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("originatedFrom", "originatedFrom", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("publishDate", "publishDate", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("resourceId", "resourceId", null, true, com.lanvaria.api.type.CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("senderName", "senderName", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("sourceType", "sourceType", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("subheader", "subheader", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("subject", "subject", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("userUid", "userUid", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        /**
         * Boxed so a missing flag stays null rather than false.
         */
        final Boolean isMessage;

        final String attachmentUrl;

        final String attachmentContentType;

        final String body;

        final String deliveryStatus;

        final String externalId;

        final String header;

        final String iconUrl;

        final String id;

        final String listViewLabel;

        final String originatedFrom;

        /**
         * Raw string; no date parsing happens here.
         */
        final String publishDate;

        final String resourceId;

        final String senderName;

        final String sourceType;

        final String subheader;

        final String subject;

        final String type;

        final String userUid;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Twenty positional parameters, all but one of them String, so the compiler cannot catch
         * two swapped arguments; Mapper's call must keep this exact order.
         */
        public LastItem(String __typename, Boolean isMessage, String attachmentUrl, String attachmentContentType, String body, String deliveryStatus, String externalId, String header, String iconUrl, String id, String listViewLabel, String originatedFrom, String publishDate, String resourceId, String senderName, String sourceType, String subheader, String subject, String type, String userUid) {
            // The only checked argument; every other field may be null.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.isMessage = isMessage;
            this.attachmentUrl = attachmentUrl;
            this.attachmentContentType = attachmentContentType;
            this.body = body;
            this.deliveryStatus = deliveryStatus;
            this.externalId = externalId;
            this.header = header;
            this.iconUrl = iconUrl;
            this.id = id;
            this.listViewLabel = listViewLabel;
            this.originatedFrom = originatedFrom;
            this.publishDate = publishDate;
            this.resourceId = resourceId;
            this.senderName = senderName;
            this.sourceType = sourceType;
            this.subheader = subheader;
            this.subject = subject;
            this.type = type;
            this.userUid = userUid;
        }

        public String __typename() {
            return this.__typename;
        }

        public Boolean isMessage() {
            return this.isMessage;
        }

        public String attachmentUrl() {
            return this.attachmentUrl;
        }

        public String attachmentContentType() {
            return this.attachmentContentType;
        }

        public String body() {
            return this.body;
        }

        public String deliveryStatus() {
            return this.deliveryStatus;
        }

        public String externalId() {
            return this.externalId;
        }

        public String header() {
            return this.header;
        }

        public String iconUrl() {
            return this.iconUrl;
        }

        public String id() {
            return this.id;
        }

        public String listViewLabel() {
            return this.listViewLabel;
        }

        public String originatedFrom() {
            return this.originatedFrom;
        }

        public String publishDate() {
            return this.publishDate;
        }

        public String resourceId() {
            return this.resourceId;
        }

        public String senderName() {
            return this.senderName;
        }

        public String sourceType() {
            return this.sourceType;
        }

        public String subheader() {
            return this.subheader;
        }

        public String subject() {
            return this.subject;
        }

        public String type() {
            return this.type;
        }

        public String userUid() {
            return this.userUid;
        }

        /**
         * Writes fields 0 to 19 in order; only indices 9 and 13 use writeCustom.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], LastItem.this.__typename);
                    writer.writeBoolean($responseFields[1], LastItem.this.isMessage);
                    writer.writeString($responseFields[2], LastItem.this.attachmentUrl);
                    writer.writeString($responseFields[3], LastItem.this.attachmentContentType);
                    writer.writeString($responseFields[4], LastItem.this.body);
                    writer.writeString($responseFields[5], LastItem.this.deliveryStatus);
                    writer.writeString($responseFields[6], LastItem.this.externalId);
                    writer.writeString($responseFields[7], LastItem.this.header);
                    writer.writeString($responseFields[8], LastItem.this.iconUrl);
                    // id at index 9 goes through the custom-scalar writer.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[9], LastItem.this.id);
                    writer.writeString($responseFields[10], LastItem.this.listViewLabel);
                    writer.writeString($responseFields[11], LastItem.this.originatedFrom);
                    writer.writeString($responseFields[12], LastItem.this.publishDate);
                    // resourceId at index 13 also goes through the custom-scalar writer.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[13], LastItem.this.resourceId);
                    writer.writeString($responseFields[14], LastItem.this.senderName);
                    writer.writeString($responseFields[15], LastItem.this.sourceType);
                    writer.writeString($responseFields[16], LastItem.this.subheader);
                    writer.writeString($responseFields[17], LastItem.this.subject);
                    writer.writeString($responseFields[18], LastItem.this.type);
                    // userUid is a plain string at the last index, 19.
                    writer.writeString($responseFields[19], LastItem.this.userUid);
                }
            };
        }

        /**
         * Cached on first call; prints all twenty fields.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "LastItem{"
                        + "__typename=" + __typename + ", "
                        + "isMessage=" + isMessage + ", "
                        + "attachmentUrl=" + attachmentUrl + ", "
                        + "attachmentContentType=" + attachmentContentType + ", "
                        + "body=" + body + ", "
                        + "deliveryStatus=" + deliveryStatus + ", "
                        + "externalId=" + externalId + ", "
                        + "header=" + header + ", "
                        + "iconUrl=" + iconUrl + ", "
                        + "id=" + id + ", "
                        + "listViewLabel=" + listViewLabel + ", "
                        + "originatedFrom=" + originatedFrom + ", "
                        + "publishDate=" + publishDate + ", "
                        + "resourceId=" + resourceId + ", "
                        + "senderName=" + senderName + ", "
                        + "sourceType=" + sourceType + ", "
                        + "subheader=" + subheader + ", "
                        + "subject=" + subject + ", "
                        + "type=" + type + ", "
                        + "userUid=" + userUid
                        + "}";
            }
            return $toString;
        }

        /**
         * Null-safe comparison of nineteen fields after a direct __typename comparison.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof LastItem) {
                LastItem that = (LastItem) o;
                return this.__typename.equals(that.__typename)
                        && ((this.isMessage == null) ? (that.isMessage == null) : this.isMessage.equals(that.isMessage))
                        && ((this.attachmentUrl == null) ? (that.attachmentUrl == null) : this.attachmentUrl.equals(that.attachmentUrl))
                        && ((this.attachmentContentType == null) ? (that.attachmentContentType == null) : this.attachmentContentType.equals(that.attachmentContentType))
                        && ((this.body == null) ? (that.body == null) : this.body.equals(that.body))
                        && ((this.deliveryStatus == null) ? (that.deliveryStatus == null) : this.deliveryStatus.equals(that.deliveryStatus))
                        && ((this.externalId == null) ? (that.externalId == null) : this.externalId.equals(that.externalId))
                        && ((this.header == null) ? (that.header == null) : this.header.equals(that.header))
                        && ((this.iconUrl == null) ? (that.iconUrl == null) : this.iconUrl.equals(that.iconUrl))
                        && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
                        && ((this.listViewLabel == null) ? (that.listViewLabel == null) : this.listViewLabel.equals(that.listViewLabel))
                        && ((this.originatedFrom == null) ? (that.originatedFrom == null) : this.originatedFrom.equals(that.originatedFrom))
                        && ((this.publishDate == null) ? (that.publishDate == null) : this.publishDate.equals(that.publishDate))
                        && ((this.resourceId == null) ? (that.resourceId == null) : this.resourceId.equals(that.resourceId))
                        && ((this.senderName == null) ? (that.senderName == null) : this.senderName.equals(that.senderName))
                        && ((this.sourceType == null) ? (that.sourceType == null) : this.sourceType.equals(that.sourceType))
                        && ((this.subheader == null) ? (that.subheader == null) : this.subheader.equals(that.subheader))
                        && ((this.subject == null) ? (that.subject == null) : this.subject.equals(that.subject))
                        && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
                        && ((this.userUid == null) ? (that.userUid == null) : this.userUid.equals(that.userUid));
            }
            return false;
        }

        /**
         * Twenty rounds of multiply-then-XOR; isMessage contributes 1231, 1237 or 0 for true,
         * false or null.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                // A null isMessage contributes 0, different from false's 1237.
                h ^= (isMessage == null) ? 0 : isMessage.hashCode();
                h *= 1000003;
                h ^= (attachmentUrl == null) ? 0 : attachmentUrl.hashCode();
                h *= 1000003;
                h ^= (attachmentContentType == null) ? 0 : attachmentContentType.hashCode();
                h *= 1000003;
                h ^= (body == null) ? 0 : body.hashCode();
                h *= 1000003;
                h ^= (deliveryStatus == null) ? 0 : deliveryStatus.hashCode();
                h *= 1000003;
                h ^= (externalId == null) ? 0 : externalId.hashCode();
                h *= 1000003;
                h ^= (header == null) ? 0 : header.hashCode();
                h *= 1000003;
                h ^= (iconUrl == null) ? 0 : iconUrl.hashCode();
                h *= 1000003;
                h ^= (id == null) ? 0 : id.hashCode();
                h *= 1000003;
                h ^= (listViewLabel == null) ? 0 : listViewLabel.hashCode();
                h *= 1000003;
                h ^= (originatedFrom == null) ? 0 : originatedFrom.hashCode();
                h *= 1000003;
                h ^= (publishDate == null) ? 0 : publishDate.hashCode();
                h *= 1000003;
                h ^= (resourceId == null) ? 0 : resourceId.hashCode();
                h *= 1000003;
                h ^= (senderName == null) ? 0 : senderName.hashCode();
                h *= 1000003;
                h ^= (sourceType == null) ? 0 : sourceType.hashCode();
                h *= 1000003;
                h ^= (subheader == null) ? 0 : subheader.hashCode();
                h *= 1000003;
                h ^= (subject == null) ? 0 : subject.hashCode();
                h *= 1000003;
                h ^= (type == null) ? 0 : type.hashCode();
                h *= 1000003;
                h ^= (userUid == null) ? 0 : userUid.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads all twenty fields and passes them to the constructor in order.
         */
        public static final class Mapper implements ResponseFieldMapper<LastItem> {
            @Override
            public LastItem map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Boxed read, so a JSON null stays null.
                final Boolean isMessage = reader.readBoolean($responseFields[1]);
                final String attachmentUrl = reader.readString($responseFields[2]);
                final String attachmentContentType = reader.readString($responseFields[3]);
                final String body = reader.readString($responseFields[4]);
                final String deliveryStatus = reader.readString($responseFields[5]);
                final String externalId = reader.readString($responseFields[6]);
                final String header = reader.readString($responseFields[7]);
                final String iconUrl = reader.readString($responseFields[8]);
                // id at index 9 is read through the custom-scalar path with the CustomTypeField
                // cast.
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
                final String listViewLabel = reader.readString($responseFields[10]);
                final String originatedFrom = reader.readString($responseFields[11]);
                final String publishDate = reader.readString($responseFields[12]);
                // resourceId at index 13 is read the same way.
                final String resourceId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[13]);
                final String senderName = reader.readString($responseFields[14]);
                final String sourceType = reader.readString($responseFields[15]);
                final String subheader = reader.readString($responseFields[16]);
                final String subject = reader.readString($responseFields[17]);
                final String type = reader.readString($responseFields[18]);
                // Read as a plain string, matching the descriptor at 19.
                final String userUid = reader.readString($responseFields[19]);
                // Argument order must match the constructor's twenty parameters exactly.
                return new LastItem(__typename, isMessage, attachmentUrl, attachmentContentType, body, deliveryStatus, externalId, header, iconUrl, id, listViewLabel, originatedFrom, publishDate, resourceId, senderName, sourceType, subheader, subject, type, userUid);
            }
        }
    }
}
