/*
 * Describes a GraphQL query that fetches the payments organization, its uid, and for each of its
 * locations the stripeLocationId and uid, using the Apollo runtime API. The outer class supplies
 * the query text, name, empty variables and request-body composition, and its parse overloads all
 * funnel into SimpleOperationResponseParser. Parsing drives Data.Mapper, which delegates to
 * PaymentsOrganization.Mapper and then to Location.Mapper once per list item. Each level reads
 * fields through its own $responseFields array. The resulting immutable value objects can be
 * written back out through their marshaller() methods in the same field order.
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.lanvaria.api.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class StripeLocationIdQuery implements Query<StripeLocationIdQuery.Data, StripeLocationIdQuery.Data, Operation.Variables> {
    /**
     * Fixed identifier handed out by operationId(); nothing in this class derives it from or
     * checks it against QUERY_DOCUMENT.
     */
    public static final String OPERATION_ID = "8c496d7d0907596991766f7a4b24803f8210ead53476e0efacb7e803656c14de";

    /**
     * Minified once at class load. Every field selected here must have a matching descriptor in
     * the $responseFields arrays below, because the mappers read only the fields those descriptors
     * name.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query StripeLocationId {\n"+
                                                                             "  paymentsOrganization {\n"+
                                                                             "    __typename\n"+
                                                                             "    locations {\n"+
                                                                             "      __typename\n"+
                                                                             "      stripeLocationId\n"+
                                                                             "      uid\n"+
                                                                             "    }\n"+
                                                                             "    uid\n"+
                                                                             "  }\n"+
                                                                             "}");

    /**
     * Returns the same name the query text declares, so both identify the operation as
     * StripeLocationId.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "StripeLocationId";
        }
    };

    /**
     * The query declares no arguments, so the shared empty variables object is returned and the
     * builder offers nothing to set.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A fresh mapper is made per call. It carries the nested PaymentsOrganization mapper,
        // which in turn carries the Location mapper.
        return new Data.Mapper();
    }

    /**
     * The Builder constructor is package-private, so code in other packages obtains instances only
     * through builder().build().
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Response<Data> parse(final BufferedSource source, final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // All other parse overloads end here. The parser reads the response and uses
        // responseFieldMapper() to build Data.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(final ByteString byteString, final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into an okio Buffer so that the BufferedSource overload can do the
        // parsing.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(final BufferedSource source) throws IOException {
        // Without caller-supplied adapters, the default scalar adapters are used. This includes
        // the one that turns the ID custom type into the uid strings.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<Data> parse(final ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
        // Passes false and true as the two flags, which is the same pair the no-argument overload
        // uses. Only the three-argument overload lets callers choose them.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(final boolean b, final boolean b1, final ScalarTypeAdapters scalarTypeAdapters) {
        // Forwards b and b1 unchanged to the composer, in that order.
        return OperationRequestBodyComposer.compose(this, b, b1, scalarTypeAdapters);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public Data wrapData(Data data) {
        return data;
    }

    /**
     * Holds no state because the query has no variables. build() always returns a new, equivalent
     * query.
     */
    public static final class Builder {
        Builder() {

        }

        public StripeLocationIdQuery build() {
            return new StripeLocationIdQuery();
        }
    }

    /**
     * Root of the response, holding the single paymentsOrganization object. That object may be
     * null, since its descriptor marks it optional.
     */
    public static class Data implements Operation.Data {
        static final ResponseField[] $responseFields =
                {
                        ResponseField.forObject("paymentsOrganization", "paymentsOrganization", null, true, Collections.<ResponseField.Condition>emptyList())
                };
        final PaymentsOrganization paymentsOrganization;
        /**
         * Lazily filled caches for toString and hashCode. They are transient so that serialization
         * does not carry them, and volatile so that other threads see writes.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Data(PaymentsOrganization paymentsOrganization) {
                this.paymentsOrganization = paymentsOrganization;
        }

        public PaymentsOrganization paymentsOrganization() {
            return this.paymentsOrganization;
        }

        @Override
        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    // A null organization is written with a null marshaller rather than being
                    // skipped, so the field is still emitted.
                    writer.writeObject($responseFields[0], Data.this.paymentsOrganization != null ? Data.this.paymentsOrganization.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Built on first use and reused afterwards. The organization's own string is embedded
            // as it was at that moment.
            if ($toString == null) {
                $toString = "Data{"
                        + "paymentsOrganization=" + paymentsOrganization
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Two Data values are equal when both organizations are null or when the
                // organizations are equal.
                return ((this.paymentsOrganization == null) ? (that.paymentsOrganization == null) : this.paymentsOrganization.equals(that.paymentsOrganization));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash is computed once, and the flag is set only after the value is stored.
            // Worked example: with a null organization, h = 1 × 1000003 = 1000003, and XOR with 0
            // leaves 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (paymentsOrganization == null) ? 0 : paymentsOrganization.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per Data.Mapper and reused for every read it performs.
             */
            final PaymentsOrganization.Mapper paymentsOrganizationFieldMapper = new PaymentsOrganization.Mapper();

            @Override
            public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                // Reads the object at descriptor 0 and hands the nested reader to the
                // PaymentsOrganization mapper to build its value.
                final PaymentsOrganization paymentsOrganization = reader.readObject($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<PaymentsOrganization>() {
                    @Override
                    public PaymentsOrganization read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                        return paymentsOrganizationFieldMapper.map(reader);
                    }
                });
                return new Data(paymentsOrganization);
            }
        }
    }

    /**
     * Organization level of the response: __typename, an optional list of locations and an
     * optional uid.
     */
    public static class PaymentsOrganization {
        /**
         * Indices 0, 1 and 2 are relied on by both the marshaller and the Mapper, so reordering
         * this array changes which value goes to which field. uid is read as the ID custom type,
         * not as a plain string.
         */
        static final ResponseField[] $responseFields =
                {
                        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                        ResponseField.forList("locations", "locations", null, true, Collections.<ResponseField.Condition>emptyList()),
                        ResponseField.forCustomType("uid", "uid", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
                };
        final String __typename;
        final List<Location> locations;
        final String uid;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public PaymentsOrganization(String typename, List<Location> locations, String uid) {
                // __typename is the only required field and is rejected here when null. equals and
                // hashCode therefore call its methods without null checks.
                this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
                // The list is stored as passed, without a defensive copy, so callers share it.
                this.locations = locations;
                this.uid = uid;
        }

        public String __typename() {
            return this.__typename;
        }

        public List<Location> locations() {
            return this.locations;
        }

        public String uid() {
            return this.uid;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    // Fields are written in descriptor order: __typename, then locations, then
                    // uid.
                    writer.writeString($responseFields[0], PaymentsOrganization.this.__typename);
                    writer.writeList($responseFields[1], PaymentsOrganization.this.locations, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
                        @Override
                        public void write(List value, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
                            // The raw List from the writer is cast back to Location. Each element
                            // is written through its own marshaller.
                            for (Location $item : (List<Location>) value) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                    // The descriptor is cast to CustomTypeField so that uid goes through the ID
                    // custom-type path, mirroring how the Mapper reads it.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], PaymentsOrganization.this.uid);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "PaymentsOrganization{"
                        + "__typename=" + __typename + ", "
                        + "locations=" + locations + ", "
                        + "uid=" + uid
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof PaymentsOrganization) {
                PaymentsOrganization that = (PaymentsOrganization) o;
                // __typename is compared directly because the constructor guarantees it is
                // non-null. locations and uid are compared null-safely.
                return this.__typename.equals(that.__typename)
                        && ((this.locations == null) ? (that.locations == null) : this.locations.equals(that.locations))
                        && ((this.uid == null) ? (that.uid == null) : this.uid.equals(that.uid));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Each field is folded in with multiply-then-XOR, and int overflow simply wraps.
            // Worked example: null locations and null uid give ((1000003 ^ t) × 1000003) ×
            // 1000003, where t is the __typename hash.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (locations == null) ? 0 : locations.hashCode();
                h *= 1000003;
                h ^= (uid == null) ? 0 : uid.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<PaymentsOrganization> {
            /**
             * Shared by every list item read through this mapper.
             */
            final Location.Mapper locationFieldMapper = new Location.Mapper();

            @Override
            public PaymentsOrganization map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The list reader runs once per element. Each element is an object, so it is
                // opened with readObject and built by the Location mapper.
                final List<Location> locations = reader.readList($responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<Location>() {
                    @Override
                    public Location read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Location>() {
                            @Override
                            public Location read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                                return locationFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // uid is read as the ID custom type. The scalar adapters passed to parse decide
                // how it becomes a String.
                final String uid = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
                return new PaymentsOrganization(__typename, locations, uid);
            }
        }

    }

    /**
     * One entry of the locations list: __typename plus the optional stripeLocationId and uid.
     */
    public static class Location {
        static final ResponseField[] $responseFields =
                {
                        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                        ResponseField.forString("stripeLocationId", "stripeLocationId", null, true, Collections.<ResponseField.Condition>emptyList()),
                        ResponseField.forCustomType("uid", "uid", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
                };
        final String __typename;
        final String stripeLocationId;
        final String uid;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Location(String typename, String stripeLocationId, String uid) {
                // As at the organization level, only __typename must be non-null. stripeLocationId
                // and uid may legitimately be absent.
                this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
                this.stripeLocationId = stripeLocationId;
                this.uid = uid;
        }

        public String __typename() {
            return this.__typename;
        }

        public String stripeLocationId() {
            return this.stripeLocationId;
        }

        public String uid() {
            return this.uid;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    // The write order matches $responseFields and the Mapper's read order:
                    // __typename, stripeLocationId, uid.
                    writer.writeString($responseFields[0], Location.this.__typename);
                    writer.writeString($responseFields[1], Location.this.stripeLocationId);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], Location.this.uid);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Location{"
                        + "__typename=" + __typename + ", "
                        + "stripeLocationId=" + stripeLocationId + ", "
                        + "uid=" + uid
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Location) {
                Location that = (Location) o;
                // The comparison is null-safe for the two optional fields only, relying on the
                // constructor's check of __typename.
                return this.__typename.equals(that.__typename)
                        && ((this.stripeLocationId == null) ? (that.stripeLocationId == null) : this.stripeLocationId.equals(that.stripeLocationId))
                        && ((this.uid == null) ? (that.uid == null) : this.uid.equals(that.uid));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // This uses the same memoized multiply-XOR scheme as PaymentsOrganization. A null
            // stripeLocationId and a null uid each contribute 0 at their step.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (stripeLocationId == null) ? 0 : stripeLocationId.hashCode();
                h *= 1000003;
                h ^= (uid == null) ? 0 : uid.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Stateless, because Location has no nested objects. The reads go by descriptor in index
         * order, and the values are passed straight to the constructor.
         */
        public static final class Mapper implements ResponseFieldMapper<Location> {
            @Override
            public Location map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String stripeLocationId = reader.readString($responseFields[1]);
                final String uid = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
                return new Location(__typename, stripeLocationId, uid);
            }
        }

    }

}
