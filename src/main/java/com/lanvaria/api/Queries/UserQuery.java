/*
 * Defines a GraphQL query with no arguments that fetches the signed-in user record, together with
 * the immutable value classes that the response is parsed into. A caller obtains an instance
 * through builder(), and the client sends the body from composeRequestBody; the parse overloads
 * later turn the raw reply into a Response<Data>. During parsing, Data.Mapper reads the top-level
 * user object, User.Mapper reads its scalar and list fields, and Event.Mapper reads each event
 * item. The marshaller() methods walk the same field tables in the other direction to write a
 * parsed tree back out. Each class's $responseFields array has to match the selection set in
 * QUERY_DOCUMENT.
 */
package com.lanvaria.api.Queries;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;
import com.lanvaria.api.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * The first two type arguments are both Data, so the parsed data and the wrapped result are the
 * same object; Operation.Variables is used because the query declares no variables.
 */
public final class UserQuery implements Query<UserQuery.Data, UserQuery.Data, Operation.Variables> {
    /**
     * Returned by operationId() so that the request composer can refer to the operation by
     * identifier. Treat it as opaque and change it only together with the query text.
     */
    public static final String OPERATION_ID = "2421b124cb8fb09465c8cc8a1f5b6aa4e140964d984c624cf2a80f56893f3f9b";

    /**
     * Built once when the class is initialised. If a field is added to or removed from this
     * selection, the matching $responseFields entry, field, constructor argument, marshaller line,
     * mapper line, equals, hashCode and toString must change as well.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query User {\n"
                    + "  user {\n"
                    + "    id\n"
                    + "    uid\n"
                    + "    role\n"
                    + "    firstName\n"
                    + "    lastName\n"
                    + "    intercomHash\n"
                    + "    jobTitle\n"
                    + "    avatarUrl\n"
                    + "    phone\n"
                    + "    email\n"
                    + "    events {\n"
                    + "      __typename\n"
                    + "      completedAt\n"
                    + "      slug\n"
                    + "    }\n"
                    + "    termsLastAcceptedAt\n"
                    + "    newNotiSettingsEnabledAt\n"
                    + "    feedbackEnabled\n"
                    + "    enterpriseReportingEnabled\n"
                    + "    active\n"
                    + "    organizationId\n"
                    + "    organizationUid\n"
                    + "    locations\n"
                    + "    acceptedLatestTerms\n"
                    + "    jobTitle\n"
                    + "    notificationSecretKey\n"
                    + "    preferredLanguage\n"
                    + "    termsUrl\n"
                    + "    __typename\n"
                    + "  }\n"
                    + "}"
    );

    /**
     * A single shared anonymous instance, so every UserQuery reports the same operation name
     * through name().
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override public String name() {
            return "User";
        }
    };

    /**
     * Always the library's empty-variables object, because the query text declares no
     * $-parameters.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    @Override public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override public Operation.Variables variables() {
        return variables;
    }

    /**
     * Creates a new Data.Mapper on each call, and that mapper creates its own nested User.Mapper.
     * No mapper state carries over between parses.
     */
    @Override public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    /**
     * The Builder constructor is package-private, so code outside this package creates queries
     * only through this factory.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override public String operationId() {
        return OPERATION_ID;
    }

    @Override public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Every other parse overload ends up here. The library parser reads the JSON envelope, runs
     * responseFieldMapper() over the data object and passes the result through wrapData. The
     * adapters decide how the ID custom scalars are converted.
     */
    @Override public Response<Data> parse(BufferedSource source,
                                          ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Copies the bytes into a new okio Buffer, which is a BufferedSource, so the source-based
     * overload can do the parsing.
     */
    @Override public Response<Data> parse(ByteString byteString,
                                          ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    /**
     * Uses the library's default scalar adapters. Those adapters must be able to turn
     * CustomType.ID values into Strings, because User.Mapper assigns them to String fields.
     */
    @Override public Response<Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Takes the path ByteString to Buffer to the source overload, with default adapters.
     */
    @Override public Response<Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Passes false for autoPersistQuery and true for withQueryDocument, so the body carries the
     * full minified query text rather than depending on a persisted identifier alone.
     */
    @Override public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    /**
     * Same body as the adapter-taking overload, built with ScalarTypeAdapters.DEFAULT.
     */
    @Override public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Lets the caller pick the flags. Passing withQueryDocument as false leaves the query text out
     * of the body.
     */
    @Override public ByteString composeRequestBody(boolean autoPersistQuery, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQuery, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Identity mapping: the library passes the parsed Data here, and the caller gets back that
     * same object.
     */
    @Override public Data wrapData(Data data) {
        return data;
    }

    /**
     * Holds no state, because the query has no variables to collect.
     */
    public static final class Builder {
        Builder() {
        }

        /**
         * Returns a new instance on each call. Two instances are interchangeable since neither has
         * any fields of its own.
         */
        public UserQuery build() {
            return new UserQuery();
        }
    }

    /**
     * The root of the parsed response. It holds only the user object, which is null when the
     * server returns null for user.
     */
    public static class Data implements Operation.Data {
        /**
         * Marked optional (the fourth argument is true), so a null user in the response is
         * accepted. Index 0 is used by both the marshaller and the mapper.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("user", "user", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final User user;

        /**
         * Lazily built text cache. It is transient so that it is not serialized, and volatile so
         * that a value written by one thread is visible to others.
         */
        private transient volatile String $toString;

        /**
         * Cached hash, meaningful only once $hashCodeMemoized is true.
         */
        private transient volatile int $hashCode;

        /**
         * Set after $hashCode is stored, so a reader that sees true also sees the finished hash,
         * since both fields are volatile.
         */
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Accepts null, matching the optional user field.
         */
        public Data(User user) {
            this.user = user;
        }

        public User user() {
            return this.user;
        }

        /**
         * Builds a new writer callback on each call. The callback reads the final user field, so
         * it always writes the state the object was built with.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // When user is null, a null marshaller is handed to the writer, which lets the
                    // optional object be written as null instead of throwing here.
                    writer.writeObject($responseFields[0], user != null? user.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Built on first use and then reused. Because user is final, the cached text keeps
            // matching what the object held when it was built.
            if ($toString == null) {
                $toString = "Data{"
                        + "user=" + user
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Compares by content, not identity. Two Data objects with equal users, or with both
            // users null, are equal.
            if (o instanceof Data) {
                Data that = (Data) o;
                return ((this.user == null) ? (that.user == null) : this.user.equals(that.user));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Computed once and never refreshed. Concurrent first calls can each compute it, but
            // both use the same final field and so store the same value.
            if (!$hashCodeMemoized) {
                // Follows the multiply-then-XOR scheme the other classes here use. For a null
                // user, h = 1 × 1000003 = 1000003, and XOR with 0 leaves it at 1000003.
                int h = 1;
                h *= 1000003;
                // A null user contributes 0, which keeps this consistent with equals treating two
                // null users as equal.
                h ^= (user == null) ? 0 : user.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Turns the response's data object into Data. A new instance comes from
         * responseFieldMapper() on each parse.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per Data.Mapper and reused for each user it reads. User.Mapper keeps no
             * per-call state, so reuse does not mix results.
             */
            final User.Mapper userFieldMapper = new User.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // The reader calls the ObjectReader only when a user object is present. For a null
                // or missing user, user stays null, which Data allows.
                final User user = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<User>() {
                    @Override
                    public User read(ResponseReader reader) {
                        return userFieldMapper.map(reader);
                    }
                });

                // No null check here: a null user becomes Data(null).
                return new Data(user);
            }
        }
    }

    /**
     * The parsed user object. Every field except __typename may be null, as the optional flags in
     * $responseFields require.
     */
    public static class User {
        /**
         * The marshaller and mapper both use positional indices into this array (0 to 23), so
         * reordering entries without changing both methods would write or read the wrong fields.
         * Only __typename is non-optional (its flag is false), and id and uid are read as the
         * CustomType.ID scalar, not as plain strings.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("uid", "uid", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("role", "role", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("firstName", "firstName", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("lastName", "lastName", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("intercomHash", "intercomHash", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("jobTitle", "jobTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("phone", "phone", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("email", "email", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("events", "events", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("termsLastAcceptedAt", "termsLastAcceptedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("newNotiSettingsEnabledAt", "newNotiSettingsEnabledAt", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("feedbackEnabled", "feedbackEnabled", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("enterpriseReportingEnabled", "enterpriseReportingEnabled", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("active", "active", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("organizationId", "organizationId", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("organizationUid", "organizationUid", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("locations", "locations", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("acceptedLatestTerms", "acceptedLatestTerms", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("notificationSecretKey", "notificationSecretKey", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("preferredLanguage", "preferredLanguage", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("termsUrl", "termsUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Comes from the CustomType.ID scalar. It becomes a String only if the scalar adapter in
         * use produces one.
         */
        final String id;

        final String uid;

        final String role;

        final String firstName;

        final String lastName;

        final String intercomHash;

        final String jobTitle;

        final String avatarUrl;

        final String phone;

        final String email;

        /**
         * Each element is built by Event.Mapper. The whole list is null when the response holds
         * null for events.
         */
        final List<Event> events;

        final String termsLastAcceptedAt;

        final String newNotiSettingsEnabledAt;

        final Boolean feedbackEnabled;

        final Boolean enterpriseReportingEnabled;

        final Boolean active;

        final String organizationId;

        final String organizationUid;

        /**
         * A list of plain strings read item by item. It may itself be null.
         */
        final List<String> locations;

        final Boolean acceptedLatestTerms;

        final String notificationSecretKey;

        final String preferredLanguage;

        final String termsUrl;

        /**
         * Never null once construction finishes, because the constructor rejects null.
         */
        final String __typename;

        /**
         * These three cache fields work the same way as in Data and are excluded from equals and
         * hashCode.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Stores the lists by reference, with no copy. Changing a list after construction changes
         * what equals sees, but not an already cached toString or hashCode.
         */
        public User(String id, String uid, String role, String firstName, String lastName, String intercomHash, String jobTitle, String avatarUrl, String phone, String email, List<Event> events, String termsLastAcceptedAt, String newNotiSettingsEnabledAt, Boolean feedbackEnabled, Boolean enterpriseReportingEnabled, Boolean active, String organizationId, String organizationUid, List<String> locations, Boolean acceptedLatestTerms, String notificationSecretKey, String preferredLanguage, String termsUrl, String __typename) {
            this.id = id;
            this.uid = uid;
            this.role = role;
            this.firstName = firstName;
            this.lastName = lastName;
            this.intercomHash = intercomHash;
            this.jobTitle = jobTitle;
            this.avatarUrl = avatarUrl;
            this.phone = phone;
            this.email = email;
            this.events = events;
            this.termsLastAcceptedAt = termsLastAcceptedAt;
            this.newNotiSettingsEnabledAt = newNotiSettingsEnabledAt;
            this.feedbackEnabled = feedbackEnabled;
            this.enterpriseReportingEnabled = enterpriseReportingEnabled;
            this.active = active;
            this.organizationId = organizationId;
            this.organizationUid = organizationUid;
            this.locations = locations;
            this.acceptedLatestTerms = acceptedLatestTerms;
            this.notificationSecretKey = notificationSecretKey;
            this.preferredLanguage = preferredLanguage;
            this.termsUrl = termsUrl;
            // Throws a NullPointerException with this message when __typename is null, so a
            // response whose user lacks __typename fails while being parsed.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        public String id() {
            return this.id;
        }

        public String uid() {
            return this.uid;
        }

        public String role() {
            return this.role;
        }

        public String firstName() {
            return this.firstName;
        }

        public String lastName() {
            return this.lastName;
        }

        public String intercomHash() {
            return this.intercomHash;
        }

        public String jobTitle() {
            return this.jobTitle;
        }

        public String avatarUrl() {
            return this.avatarUrl;
        }

        public String phone() {
            return this.phone;
        }

        public String email() {
            return this.email;
        }

        public List<Event> events() {
            return this.events;
        }

        public String termsLastAcceptedAt() {
            return this.termsLastAcceptedAt;
        }

        public String newNotiSettingsEnabledAt() {
            return this.newNotiSettingsEnabledAt;
        }

        public Boolean feedbackEnabled() {
            return this.feedbackEnabled;
        }

        public Boolean enterpriseReportingEnabled() {
            return this.enterpriseReportingEnabled;
        }

        public Boolean active() {
            return this.active;
        }

        public String organizationId() {
            return this.organizationId;
        }

        public String organizationUid() {
            return this.organizationUid;
        }

        public List<String> locations() {
            return this.locations;
        }

        public Boolean acceptedLatestTerms() {
            return this.acceptedLatestTerms;
        }

        public String notificationSecretKey() {
            return this.notificationSecretKey;
        }

        public String preferredLanguage() {
            return this.preferredLanguage;
        }

        public String termsUrl() {
            return this.termsUrl;
        }

        public String __typename() {
            return this.__typename;
        }

        /**
         * Writes fields in array order 0 to 23, the same order User.Mapper reads them, which lets
         * a parsed User round-trip through the same field table.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // The casts hold because entries 0 and 1 were created with forCustomType.
                    // Changing those entries to another factory would make these casts throw
                    // ClassCastException.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[0], id);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], uid);
                    writer.writeString($responseFields[2], role);
                    writer.writeString($responseFields[3], firstName);
                    writer.writeString($responseFields[4], lastName);
                    writer.writeString($responseFields[5], intercomHash);
                    writer.writeString($responseFields[6], jobTitle);
                    writer.writeString($responseFields[7], avatarUrl);
                    writer.writeString($responseFields[8], phone);
                    writer.writeString($responseFields[9], email);
                    // The ListWriter runs once for each list passed in and emits one nested object
                    // for each element.
                    writer.writeList($responseFields[10], events, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                // Each element is dereferenced to get its marshaller, so a null
                                // entry inside events would throw NullPointerException at this
                                // point.
                                listItemWriter.writeObject(((Event) item).marshaller());
                            }
                        }
                    });
                    writer.writeString($responseFields[11], termsLastAcceptedAt);
                    writer.writeString($responseFields[12], newNotiSettingsEnabledAt);
                    writer.writeBoolean($responseFields[13], feedbackEnabled);
                    writer.writeBoolean($responseFields[14], enterpriseReportingEnabled);
                    writer.writeBoolean($responseFields[15], active);
                    writer.writeString($responseFields[16], organizationId);
                    writer.writeString($responseFields[17], organizationUid);
                    // Works like the events writer, except that items are written as plain strings
                    // with no nested object.
                    writer.writeList($responseFields[18], locations, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                // The cast relies on locations being a List<String>. A null item
                                // is passed to writeString unchanged.
                                listItemWriter.writeString((String) item);
                            }
                        }
                    });
                    writer.writeBoolean($responseFields[19], acceptedLatestTerms);
                    writer.writeString($responseFields[20], notificationSecretKey);
                    writer.writeString($responseFields[21], preferredLanguage);
                    writer.writeString($responseFields[22], termsUrl);
                    // Written last, matching index 23, which is the only required entry.
                    writer.writeString($responseFields[23], __typename);
                }
            };
        }

        /**
         * Built on first use and kept. Later changes to the events or locations lists do not show
         * up in the cached text.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "User{"
                        + "id=" + id + ", "
                        + "uid=" + uid + ", "
                        + "role=" + role + ", "
                        + "firstName=" + firstName + ", "
                        + "lastName=" + lastName + ", "
                        + "intercomHash=" + intercomHash + ", "
                        + "jobTitle=" + jobTitle + ", "
                        + "avatarUrl=" + avatarUrl + ", "
                        + "phone=" + phone + ", "
                        + "email=" + email + ", "
                        + "events=" + events + ", "
                        + "termsLastAcceptedAt=" + termsLastAcceptedAt + ", "
                        + "newNotiSettingsEnabledAt=" + newNotiSettingsEnabledAt + ", "
                        + "feedbackEnabled=" + feedbackEnabled + ", "
                        + "enterpriseReportingEnabled=" + enterpriseReportingEnabled + ", "
                        + "active=" + active + ", "
                        + "organizationId=" + organizationId + ", "
                        + "organizationUid=" + organizationUid + ", "
                        + "locations=" + locations + ", "
                        + "acceptedLatestTerms=" + acceptedLatestTerms + ", "
                        + "notificationSecretKey=" + notificationSecretKey + ", "
                        + "preferredLanguage=" + preferredLanguage + ", "
                        + "termsUrl=" + termsUrl + ", "
                        + "__typename=" + __typename
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Uses the same null-aware equality for each optional field. A field that is null on
            // one side and set on the other makes the objects unequal.
            if (o instanceof User) {
                User that = (User) o;
                // Lists compare by List.equals, so events must match element by element, in order,
                // using Event.equals.
                return ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
                        && ((this.uid == null) ? (that.uid == null) : this.uid.equals(that.uid))
                        && ((this.role == null) ? (that.role == null) : this.role.equals(that.role))
                        && ((this.firstName == null) ? (that.firstName == null) : this.firstName.equals(that.firstName))
                        && ((this.lastName == null) ? (that.lastName == null) : this.lastName.equals(that.lastName))
                        && ((this.intercomHash == null) ? (that.intercomHash == null) : this.intercomHash.equals(that.intercomHash))
                        && ((this.jobTitle == null) ? (that.jobTitle == null) : this.jobTitle.equals(that.jobTitle))
                        && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl))
                        && ((this.phone == null) ? (that.phone == null) : this.phone.equals(that.phone))
                        && ((this.email == null) ? (that.email == null) : this.email.equals(that.email))
                        && ((this.events == null) ? (that.events == null) : this.events.equals(that.events))
                        && ((this.termsLastAcceptedAt == null) ? (that.termsLastAcceptedAt == null) : this.termsLastAcceptedAt.equals(that.termsLastAcceptedAt))
                        && ((this.newNotiSettingsEnabledAt == null) ? (that.newNotiSettingsEnabledAt == null) : this.newNotiSettingsEnabledAt.equals(that.newNotiSettingsEnabledAt))
                        && ((this.feedbackEnabled == null) ? (that.feedbackEnabled == null) : this.feedbackEnabled.equals(that.feedbackEnabled))
                        && ((this.enterpriseReportingEnabled == null) ? (that.enterpriseReportingEnabled == null) : this.enterpriseReportingEnabled.equals(that.enterpriseReportingEnabled))
                        && ((this.active == null) ? (that.active == null) : this.active.equals(that.active))
                        && ((this.organizationId == null) ? (that.organizationId == null) : this.organizationId.equals(that.organizationId))
                        && ((this.organizationUid == null) ? (that.organizationUid == null) : this.organizationUid.equals(that.organizationUid))
                        && ((this.locations == null) ? (that.locations == null) : this.locations.equals(that.locations))
                        && ((this.acceptedLatestTerms == null) ? (that.acceptedLatestTerms == null) : this.acceptedLatestTerms.equals(that.acceptedLatestTerms))
                        && ((this.notificationSecretKey == null) ? (that.notificationSecretKey == null) : this.notificationSecretKey.equals(that.notificationSecretKey))
                        && ((this.preferredLanguage == null) ? (that.preferredLanguage == null) : this.preferredLanguage.equals(that.preferredLanguage))
                        && ((this.termsUrl == null) ? (that.termsUrl == null) : this.termsUrl.equals(that.termsUrl))
                        && this.__typename.equals(that.__typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Starts at 1 and, for each of the 24 fields in declaration order, multiplies by
                // 1000003 and XORs in that field's hash, with 0 for null. Int overflow wraps
                // silently, which is fine for a hash.
                int h = 1;
                h *= 1000003;
                h ^= (id == null) ? 0 : id.hashCode();
                h *= 1000003;
                h ^= (uid == null) ? 0 : uid.hashCode();
                h *= 1000003;
                h ^= (role == null) ? 0 : role.hashCode();
                h *= 1000003;
                h ^= (firstName == null) ? 0 : firstName.hashCode();
                h *= 1000003;
                h ^= (lastName == null) ? 0 : lastName.hashCode();
                h *= 1000003;
                h ^= (intercomHash == null) ? 0 : intercomHash.hashCode();
                h *= 1000003;
                h ^= (jobTitle == null) ? 0 : jobTitle.hashCode();
                h *= 1000003;
                h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
                h *= 1000003;
                h ^= (phone == null) ? 0 : phone.hashCode();
                h *= 1000003;
                h ^= (email == null) ? 0 : email.hashCode();
                h *= 1000003;
                h ^= (events == null) ? 0 : events.hashCode();
                h *= 1000003;
                h ^= (termsLastAcceptedAt == null) ? 0 : termsLastAcceptedAt.hashCode();
                h *= 1000003;
                h ^= (newNotiSettingsEnabledAt == null) ? 0 : newNotiSettingsEnabledAt.hashCode();
                h *= 1000003;
                h ^= (feedbackEnabled == null) ? 0 : feedbackEnabled.hashCode();
                h *= 1000003;
                h ^= (enterpriseReportingEnabled == null) ? 0 : enterpriseReportingEnabled.hashCode();
                h *= 1000003;
                h ^= (active == null) ? 0 : active.hashCode();
                h *= 1000003;
                h ^= (organizationId == null) ? 0 : organizationId.hashCode();
                h *= 1000003;
                h ^= (organizationUid == null) ? 0 : organizationUid.hashCode();
                h *= 1000003;
                h ^= (locations == null) ? 0 : locations.hashCode();
                h *= 1000003;
                h ^= (acceptedLatestTerms == null) ? 0 : acceptedLatestTerms.hashCode();
                h *= 1000003;
                h ^= (notificationSecretKey == null) ? 0 : notificationSecretKey.hashCode();
                h *= 1000003;
                h ^= (preferredLanguage == null) ? 0 : preferredLanguage.hashCode();
                h *= 1000003;
                h ^= (termsUrl == null) ? 0 : termsUrl.hashCode();
                h *= 1000003;
                // Not null-guarded, because the constructor guarantees __typename is non-null.
                h ^= __typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Builds a User from the reader positioned on the user object, reading each field through
         * its $responseFields entry.
         */
        public static final class Mapper implements ResponseFieldMapper<User> {
            /**
             * Shared by every event read through this mapper, in the same way Data.Mapper shares
             * userFieldMapper.
             */
            final Event.Mapper eventFieldMapper = new Event.Mapper();

            @Override
            public User map(ResponseReader reader) {
                // The configured scalar adapter converts the value and the result is assigned to
                // String. An adapter that returns a different type would throw ClassCastException
                // here.
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[0]);
                final String uid = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String role = reader.readString($responseFields[2]);
                final String firstName = reader.readString($responseFields[3]);
                final String lastName = reader.readString($responseFields[4]);
                final String intercomHash = reader.readString($responseFields[5]);
                final String jobTitle = reader.readString($responseFields[6]);
                final String avatarUrl = reader.readString($responseFields[7]);
                final String phone = reader.readString($responseFields[8]);
                final String email = reader.readString($responseFields[9]);
                // The ListReader is called once for each element of the events array, and each
                // element is read as a nested object through eventFieldMapper.
                final List<Event> events = reader.readList($responseFields[10], new ResponseReader.ListReader<Event>() {
                    @Override
                    public Event read(ResponseReader.ListItemReader listItemReader) {
                        // For a null array element, the ObjectReader is not called and a null
                        // Event is stored in the list.
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Event>() {
                            @Override
                            public Event read(ResponseReader reader) {
                                return eventFieldMapper.map(reader);
                            }
                        });
                    }
                });
                final String termsLastAcceptedAt = reader.readString($responseFields[11]);
                final String newNotiSettingsEnabledAt = reader.readString($responseFields[12]);
                final Boolean feedbackEnabled = reader.readBoolean($responseFields[13]);
                final Boolean enterpriseReportingEnabled = reader.readBoolean($responseFields[14]);
                final Boolean active = reader.readBoolean($responseFields[15]);
                final String organizationId = reader.readString($responseFields[16]);
                final String organizationUid = reader.readString($responseFields[17]);
                // Reads each locations element as a plain string. For an empty JSON array,
                // locations is an empty list, not null.
                final List<String> locations = reader.readList($responseFields[18], new ResponseReader.ListReader<String>() {
                    @Override
                    public String read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readString();
                    }
                });
                final Boolean acceptedLatestTerms = reader.readBoolean($responseFields[19]);
                final String notificationSecretKey = reader.readString($responseFields[20]);
                final String preferredLanguage = reader.readString($responseFields[21]);
                final String termsUrl = reader.readString($responseFields[22]);
                // May come back null here. The constructor on the next line then rejects it.
                final String __typename = reader.readString($responseFields[23]);
                // The argument order must match the constructor's parameter order exactly.
                // Swapping two adjacent String arguments would compile but store values in the
                // wrong fields.
                return new User(id, uid, role, firstName, lastName, intercomHash, jobTitle, avatarUrl, phone, email, events, termsLastAcceptedAt, newNotiSettingsEnabledAt, feedbackEnabled, enterpriseReportingEnabled, active, organizationId, organizationUid, locations, acceptedLatestTerms, notificationSecretKey, preferredLanguage, termsUrl, __typename);
            }
        }
    }

    /**
     * A single entry of the user's events list, holding the required __typename and two optional
     * strings.
     */
    public static class Event {
        /**
         * Here __typename is index 0, unlike User, where it is last. The order follows the event
         * selection in QUERY_DOCUMENT.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("completedAt", "completedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("slug", "slug", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String completedAt;

        final String slug;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null __typename in the same way the User constructor does. The other two
         * fields may be null.
         */
        public Event(String __typename, String completedAt, String slug) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.completedAt = completedAt;
            this.slug = slug;
        }

        public String __typename() {
            return this.__typename;
        }

        public String completedAt() {
            return this.completedAt;
        }

        public String slug() {
            return this.slug;
        }

        /**
         * Writes the three fields in array order, which is also the order Event.Mapper reads them.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], completedAt);
                    writer.writeString($responseFields[2], slug);
                }
            };
        }

        /**
         * Cached on first use, like the other toString methods in this file.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Event{"
                        + "__typename=" + __typename + ", "
                        + "completedAt=" + completedAt + ", "
                        + "slug=" + slug
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Event) {
                Event that = (Event) o;
                // __typename is compared first and without a null guard, because the constructor
                // keeps it non-null.
                return (this.__typename.equals(that.__typename))
                        && ((this.completedAt == null) ? (that.completedAt == null) : this.completedAt.equals(that.completedAt))
                        && ((this.slug == null) ? (that.slug == null) : this.slug.equals(that.slug));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // For an event with __typename "T" and both optional fields null, the steps are: h
                // = 1000003 ^ "T".hashCode(), then h = h × 1000003 ^ 0, then h = h × 1000003 ^ 0.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (completedAt == null) ? 0 : completedAt.hashCode();
                h *= 1000003;
                h ^= (slug == null) ? 0 : slug.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds no fields, so one instance can map any number of events.
         */
        public static final class Mapper implements ResponseFieldMapper<Event> {
            @Override
            public Event map(ResponseReader reader) {
                // A missing __typename reads as null, and the constructor then throws, so one
                // malformed event stops the whole response from parsing.
                final String __typename = reader.readString($responseFields[0]);
                final String completedAt = reader.readString($responseFields[1]);
                final String slug = reader.readString($responseFields[2]);
                // The arguments follow the constructor order (__typename, completedAt, slug),
                // which also matches the field table.
                return new Event(__typename, completedAt, slug);
            }
        }
    }
}
