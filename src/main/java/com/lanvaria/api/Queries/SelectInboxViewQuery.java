/*
 * Describes one read-only GraphQL query that fetches the list of inboxes and the open-item counts,
 * optionally narrowed by a location uid and an all-locations flag, and converts between that query
 * and its wire form. Callers build it through Builder or the constructor, which wrap both
 * arguments in Input holders stored in Variables; the client then asks it for the minified
 * document, the variable map and a request body. Responses go through
 * SimpleOperationResponseParser, which drives Data.Mapper, which hands each inbox element to
 * Inbox.Mapper and the counts object to OpenCounts.Mapper. The resulting value classes keep final
 * fields and can be written back out through their marshallers.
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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class SelectInboxViewQuery implements Query<SelectInboxViewQuery.Data, SelectInboxViewQuery.Data, SelectInboxViewQuery.Variables> {
  /**
   * Constant identifier handed out by operationId(); it is not derived at runtime from
   * QUERY_DOCUMENT, so editing the document text below does not change it.
   */
  public static final String OPERATION_ID = "e7693029032bed7824cec16e10b237364f1816ba6e11c97a75c6bd12f01805d3";

  /**
   * Minified once when the class loads. Both root fields take the same two variables, and each
   * selection asks for __typename, which the Inbox and OpenCounts constructors require to be
   * non-null.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query SelectInboxView($locationUid: ID, $viewAllLocations: Boolean) {\n"
        + "  inboxes(locationUid: $locationUid, viewAllLocations: $viewAllLocations) {\n"
        + "    __typename\n"
        + "    inboxType\n"
        + "    isDefaultInbox\n"
        + "    name\n"
        + "    openCount\n"
        + "    uid\n"
        + "  }\n"
        + "  openCounts(locationUid: $locationUid, viewAllLocations: $viewAllLocations) {\n"
        + "    __typename\n"
        + "    all\n"
        + "    currentUser\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single anonymous instance, so name() returns the same object on every call; the string
   * matches the operation name inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SelectInboxView";
    }
  };

  private final SelectInboxViewQuery.Variables variables;

  /**
   * Both holders must be non-null even when an argument is to be left out; pass Input.absent() to
   * omit a variable, which is what the Builder does by default.
   */
  public SelectInboxViewQuery(Input<String> locationUid, Input<Boolean> viewAllLocations) {
    Utils.checkNotNull(locationUid, "locationUid == null");
    Utils.checkNotNull(viewAllLocations, "viewAllLocations == null");
    variables = new SelectInboxViewQuery.Variables(locationUid, viewAllLocations);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SelectInboxViewQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SelectInboxViewQuery.Data> responseFieldMapper() {
    // A fresh mapper per call; it holds only its nested child mappers and no state from earlier
    // responses.
    return new SelectInboxViewQuery.Data.Mapper();
  }

  public static com.lanvaria.api.Queries.SelectInboxViewQuery.Builder builder() {
    return new SelectInboxViewQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<SelectInboxViewQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every other parse overload ends here; the parser reads the JSON payload and builds Data
    // through responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SelectInboxViewQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so the BufferedSource overload does the actual parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SelectInboxViewQuery.Data> parse(BufferedSource source) throws IOException {
    // Falls back to the default scalar adapters, which are then used to read the CustomType.ID uid
    // fields.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SelectInboxViewQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Composes with persisted-query mode off and the full document included; the three-argument
    // overload lets callers choose other combinations.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public SelectInboxViewQuery.Data wrapData(SelectInboxViewQuery.Data data) {
    // Data is also the wrapped result type of this Query, so it is returned unchanged.
    return data;
  }

  public static final class Builder {
    /**
     * Starts absent, so an unset argument is left out of both valueMap and the marshalled
     * variables, which differs from sending an explicit null.
     */
    private Input<String> locationUid = Input.absent();

    private Input<Boolean> viewAllLocations = Input.absent();

    Builder() {
    }

    public com.lanvaria.api.Queries.SelectInboxViewQuery.Builder locationUid(String locationUid) {
      // Input.fromNullable marks the holder defined even when given null, so calling this with
      // null sends an explicit null instead of omitting the variable.
      this.locationUid = Input.fromNullable(locationUid);
      return this;
    }

    public com.lanvaria.api.Queries.SelectInboxViewQuery.Builder viewAllLocations(
        Boolean viewAllLocations) {
      this.viewAllLocations = Input.fromNullable(viewAllLocations);
      return this;
    }

    public com.lanvaria.api.Queries.SelectInboxViewQuery.Builder locationUidInput(
        Input<String> locationUid) {
      // Accepts a ready-made holder, for example Input.absent() to undo an earlier locationUid
      // call; the holder itself may not be null.
      this.locationUid = Utils.checkNotNull(locationUid, "locationUid == null");
      return this;
    }

    public com.lanvaria.api.Queries.SelectInboxViewQuery.Builder viewAllLocationsInput(
        Input<Boolean> viewAllLocations) {
      this.viewAllLocations = Utils.checkNotNull(viewAllLocations, "viewAllLocations == null");
      return this;
    }

    public SelectInboxViewQuery build() {
      return new SelectInboxViewQuery(locationUid, viewAllLocations);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final Input<String> locationUid;

    private final Input<Boolean> viewAllLocations;

    /**
     * Holds only defined inputs, in the order the constructor adds them, so LinkedHashMap keeps
     * locationUid ahead of viewAllLocations when both are present.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<String> locationUid, Input<Boolean> viewAllLocations) {
      this.locationUid = locationUid;
      this.viewAllLocations = viewAllLocations;
      // Absent inputs get no key at all, while a defined null gets a key with a null value; for
      // example builder().viewAllLocations(true).build() yields the map {viewAllLocations=true}.
      if (locationUid.defined) {
        this.valueMap.put("locationUid", locationUid.value);
      }
      if (viewAllLocations.defined) {
        this.valueMap.put("viewAllLocations", viewAllLocations.value);
      }
    }

    public Input<String> locationUid() {
      return locationUid;
    }

    public Input<Boolean> viewAllLocations() {
      return viewAllLocations;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the internal map, so callers cannot add or remove variables through
      // it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Follows the same rule as valueMap: only defined inputs are written. The ID goes
          // through writeCustom with CustomType.ID so the scalar adapters serialize it, while the
          // flag is written as a plain boolean.
          if (locationUid.defined) {
            writer.writeCustom("locationUid", CustomType.ID, locationUid.value != null ? locationUid.value : null);
          }
          if (viewAllLocations.defined) {
            writer.writeBoolean("viewAllLocations", viewAllLocations.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Root selections in query order. Each argument map points at a query variable by name rather
     * than holding a literal value, and the true flag marks the field as optional. The marshaller
     * and Mapper below index this array by position, so its order must stay in step with theirs.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("inboxes", "inboxes", new UnmodifiableMapBuilder<String, java.lang.Object>(2)
        .put("locationUid", new UnmodifiableMapBuilder<String, java.lang.Object>(2)
        .put("kind", "Variable")
        .put("variableName", "locationUid")
        .build())
      .put("viewAllLocations", new UnmodifiableMapBuilder<String, java.lang.Object>(2)
        .put("kind", "Variable")
        .put("variableName", "viewAllLocations")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("openCounts", "openCounts", new UnmodifiableMapBuilder<String, java.lang.Object>(2)
        .put("locationUid", new UnmodifiableMapBuilder<String, java.lang.Object>(2)
        .put("kind", "Variable")
        .put("variableName", "locationUid")
        .build())
      .put("viewAllLocations", new UnmodifiableMapBuilder<String, java.lang.Object>(2)
        .put("kind", "Variable")
        .put("variableName", "viewAllLocations")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final List<Inbox> inboxes;

    final OpenCounts openCounts;

    /**
     * Cached text built on first use; being volatile, a value set by one thread is visible to
     * others, and a race at worst builds the same string twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Inbox> inboxes, OpenCounts openCounts) {
      this.inboxes = inboxes;
      this.openCounts = openCounts;
    }

    public List<Inbox> inboxes() {
      return this.inboxes;
    }

    public OpenCounts openCounts() {
      return this.openCounts;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element is written through its own marshaller, so Inbox decides its field order
          // and formats.
          writer.writeList($responseFields[0], inboxes, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                      for (Object item : items) {
                        listItemWriter.writeObject(((Inbox) item).marshaller());
                      }
                    }
                  });
          // A null counts object is written as null rather than asking it for a marshaller.
          writer.writeObject($responseFields[1], openCounts != null?openCounts.marshaller():null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "inboxes=" + inboxes + ", "
          + "openCounts=" + openCounts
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
        // Null-aware comparison: two null lists or two null counts objects count as equal.
        return ((this.inboxes == null) ? (that.inboxes == null) : this.inboxes.equals(that.inboxes))
         && ((this.openCounts == null) ? (that.openCounts == null) : this.openCounts.equals(that.openCounts));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and cached. Each step multiplies by 1000003 and XORs in the next field's
      // hash, with null counting as 0; with both fields null, h goes 1, then 1000003, then 1000003
      // × 1000003, which overflows int to -721379959.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (inboxes == null) ? 0 : inboxes.hashCode();
        h *= 1000003;
        h ^= (openCounts == null) ? 0 : openCounts.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Child mappers are created once per Data.Mapper and reused for every list element it reads.
       */
      final com.lanvaria.api.Queries.SelectInboxViewQuery.Inbox.Mapper inboxFieldMapper = new com.lanvaria.api.Queries.SelectInboxViewQuery.Inbox.Mapper();

      final com.lanvaria.api.Queries.SelectInboxViewQuery.OpenCounts.Mapper openCountsFieldMapper = new com.lanvaria.api.Queries.SelectInboxViewQuery.OpenCounts.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the inboxes array and turns each element object into an Inbox through
        // inboxFieldMapper; the descriptor passed in carries the variable-bound arguments.
        final List<Inbox> inboxes = reader.readList($responseFields[0], new ResponseReader.ListReader<Inbox>() {
          @Override
          public Inbox read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Inbox>() {
              @Override
              public Inbox read(ResponseReader reader) {
                return inboxFieldMapper.map(reader);
              }
            });
          }
        });

        // Reads the single counts object through openCountsFieldMapper; both results then go into
        // one Data.
        final OpenCounts openCounts = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<OpenCounts>() {
          @Override
          public OpenCounts read(ResponseReader reader) {
            return openCountsFieldMapper.map(reader);
          }
        });
        return new Data(inboxes, openCounts);
      }
    }
  }

  public static class Inbox {
    /**
     * __typename is the only field marked non-optional, matching the null check in the
     * constructor. The uid slot is a CustomType.ID field, which is why the marshaller and Mapper
     * cast it to CustomTypeField; all index uses below assume this exact order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("inboxType", "inboxType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isDefaultInbox", "isDefaultInbox", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("openCount", "openCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("uid", "uid", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final InboxType inboxType;

    final Boolean isDefaultInbox;

    final String name;

    final Integer openCount;

    final String uid;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Inbox(String __typename, InboxType inboxType,
        Boolean isDefaultInbox, String name, Integer openCount,
        String uid) {
      // Throws NullPointerException with this message when the response lacked __typename, so
      // every Inbox carries one.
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The enum goes back out as its raw string, the same form the Mapper reads in, so a
          // round trip keeps the text.
          writer.writeString($responseFields[1], inboxType != null ? inboxType.rawValue() : null);
          writer.writeBoolean($responseFields[2], isDefaultInbox);
          writer.writeString($responseFields[3], name);
          writer.writeInt($responseFields[4], openCount);
          // Written as a custom scalar so the ID adapter controls its encoding, mirroring
          // readCustomType in the Mapper.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], uid);
        }
      };
    }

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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Inbox) {
        Inbox that = (Inbox) o;
        // __typename is compared directly because the constructor guarantees it is non-null; every
        // other field uses the null-aware pattern.
        return this.__typename.equals(that.__typename)
         && ((this.inboxType == null) ? (that.inboxType == null) : this.inboxType.equals(that.inboxType))
         && ((this.isDefaultInbox == null) ? (that.isDefaultInbox == null) : this.isDefaultInbox.equals(that.isDefaultInbox))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.openCount == null) ? (that.openCount == null) : this.openCount.equals(that.openCount))
         && ((this.uid == null) ? (that.uid == null) : this.uid.equals(that.uid));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Data.hashCode, extended to six fields; __typename is hashed without a null
      // guard for the same reason as in equals.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (inboxType == null) ? 0 : inboxType.hashCode();
        h *= 1000003;
        h ^= (isDefaultInbox == null) ? 0 : isDefaultInbox.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (openCount == null) ? 0 : openCount.hashCode();
        h *= 1000003;
        h ^= (uid == null) ? 0 : uid.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Inbox> {
      @Override
      public Inbox map(ResponseReader reader) {
        // Reads follow the index order of $responseFields; each index here must name the same
        // field as in the marshaller above.
        final String __typename = reader.readString($responseFields[0]);
        final String inboxTypeStr = reader.readString($responseFields[1]);
        // A null or missing inboxType stays null; only a present string is handed to
        // InboxType.safeValueOf.
        final InboxType inboxType = inboxTypeStr != null ? InboxType.safeValueOf(inboxTypeStr) : null;
        final Boolean isDefaultInbox = reader.readBoolean($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        final Integer openCount = reader.readInt($responseFields[4]);
        // The uid is decoded through the scalar adapter registered for CustomType.ID.
        final String uid = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        return new Inbox(__typename, inboxType, isDefaultInbox, name, openCount, uid);
      }
    }
  }

  public static class OpenCounts {
    /**
     * __typename is required, while both counts are optional and may come back null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("all", "all", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("currentUser", "currentUser", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer all;

    final Integer currentUser;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public OpenCounts(String __typename, Integer all, Integer currentUser) {
      // Rejects a missing __typename, so a counts object without one fails when the Mapper builds
      // it.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.all = all;
      this.currentUser = currentUser;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer all() {
      return this.all;
    }

    public Integer currentUser() {
      return this.currentUser;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Both counts are passed as Integer, so a null count is handed to the writer unchanged.
          writer.writeInt($responseFields[1], all);
          writer.writeInt($responseFields[2], currentUser);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OpenCounts{"
          + "__typename=" + __typename + ", "
          + "all=" + all + ", "
          + "currentUser=" + currentUser
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OpenCounts) {
        OpenCounts that = (OpenCounts) o;
        // Same comparison rules as Inbox.equals: __typename compared directly, the two counts
        // null-aware.
        return this.__typename.equals(that.__typename)
         && ((this.all == null) ? (that.all == null) : this.all.equals(that.all))
         && ((this.currentUser == null) ? (that.currentUser == null) : this.currentUser.equals(that.currentUser));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-XOR scheme as the other classes over three fields; the result is cached
      // because all three fields are final.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (all == null) ? 0 : all.hashCode();
        h *= 1000003;
        h ^= (currentUser == null) ? 0 : currentUser.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<OpenCounts> {
      @Override
      public OpenCounts map(ResponseReader reader) {
        // Reads in array order; if __typename comes back null, the constructor call below throws
        // NullPointerException.
        final String __typename = reader.readString($responseFields[0]);
        final Integer all = reader.readInt($responseFields[1]);
        final Integer currentUser = reader.readInt($responseFields[2]);
        return new OpenCounts(__typename, all, currentUser);
      }
    }
  }
}
