/*
 * Describes one GraphQL query that fetches a list of inboxes, optionally narrowed by a location ID
 * and an all-locations flag, and turns the JSON response into Inbox value objects. A caller sets
 * the two arguments through Builder, which wraps each in an Input so an unset argument can be left
 * out of the request rather than sent as null. The constructor stores these in Variables. Apollo
 * asks the query for its document, name and variables to compose the request body, then parses the
 * response through Data.Mapper, which reads the inboxes list and hands each element to
 * Inbox.Mapper. Data and Inbox can also write themselves back out through their marshallers, and
 * both cache toString and hashCode after the first call.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InboxesQuery implements Query<InboxesQuery.Data, InboxesQuery.Data, InboxesQuery.Variables> {
  public static final String OPERATION_ID = "489d60e0234930346eed5cd1263458af2614ee50c07998731d16bee436361b25";

  /**
   * Minified once when the class loads. The selected field names must match Inbox.$responseFields,
   * because the mappers read each response field by those names. The two variable names must match
   * the keys that Variables writes, or the server would see undeclared or missing variables.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query inboxes($inboxLocationUid: ID, $viewAllLocations: Boolean) {\n"
        + "  inboxes(locationUid: $inboxLocationUid, viewAllLocations: $viewAllLocations) {\n"
        + "    __typename\n"
        + "    inboxType\n"
        + "    isDefaultInbox\n"
        + "    name\n"
        + "    openCount\n"
        + "    uid\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      // Must stay equal to the operation name in QUERY_DOCUMENT.
      return "inboxes";
    }
  };

  private final InboxesQuery.Variables variables;

  /**
   * Both wrappers must be non-null; to leave an argument out, pass Input.absent(), which is what
   * Builder uses by default.
   */
  public InboxesQuery(@NotNull Input<String> inboxLocationUid,
      @NotNull Input<Boolean> viewAllLocations) {
    Utils.checkNotNull(inboxLocationUid, "inboxLocationUid == null");
    Utils.checkNotNull(viewAllLocations, "viewAllLocations == null");
    variables = new InboxesQuery.Variables(inboxLocationUid, viewAllLocations);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public InboxesQuery.Data wrapData(InboxesQuery.Data data) {
    return data;
  }

  @Override
  public InboxesQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<InboxesQuery.Data> responseFieldMapper() {
    return new InboxesQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<InboxesQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here: the ByteString ones first copy the bytes into a Buffer, and
    // the ones without an adapters argument pass ScalarTypeAdapters.DEFAULT.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<InboxesQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<InboxesQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<InboxesQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody() {
    // Defaults to not using persisted queries and always including the full query text, so the
    // server receives the document itself.
    return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return composeRequestBody(false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forList("inboxes", "inboxes", new UnmodifiableMapBuilder<String, Object>(2)
        .put("locationUid", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "inboxLocationUid")
      .build())
        .put("viewAllLocations", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "viewAllLocations")
      .build())
    .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final List<InboxesQuery.Inbox> inboxes;

    /**
     * Cached string from the first toString call; concurrent first calls may each build it, but
     * they build equal strings, so the race is harmless.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<InboxesQuery.Inbox> inboxes) {
      this.inboxes = inboxes;
    }

    /**
     * A list of inboxes.
     */
    @Nullable
    public List<InboxesQuery.Inbox> inboxes() {
      return this.inboxes;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the list under the same field descriptor the mapper reads with, so a marshalled
          // Data can be read back by Data.Mapper.
          writer.writeList($responseFields[0], inboxes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Inbox inboxes : (List<InboxesQuery.Inbox>)items) {
                // Each element writes itself as a nested object through its own marshaller, so
                // every list element must be non-null.
                listItemWriter.writeObject(inboxes.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "inboxes=" + inboxes
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof InboxesQuery.Data) {
        InboxesQuery.Data that = (InboxesQuery.Data) o;
        // Two Data objects are equal when both lists are null or the lists are equal element by
        // element through Inbox.equals.
        return ((this.inboxes == null) ? (that.inboxes == null) : this.inboxes.equals(that.inboxes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Worked example: with a null list, h becomes 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (inboxes == null) ? 0 : inboxes.hashCode();
        // The hash is stored before the volatile flag is set, so a thread that sees
        // $hashCodeMemoized as true also sees the finished hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<InboxesQuery.Data> {
      /**
       * One Inbox mapper is created per Data mapper and reused for every element of the list.
       */
      final InboxesQuery.Inbox.Mapper inboxFieldMapper = new InboxesQuery.Inbox.Mapper();

      @Override
      public InboxesQuery.Data map(ResponseReader reader) {
        final List<InboxesQuery.Inbox> inboxes = reader.readList($responseFields[0], new ResponseReader.ListReader<InboxesQuery.Inbox>() {
          @Override
          public InboxesQuery.Inbox read(ResponseReader.ListItemReader listItemReader) {
            // Each list item is read as a nested object and delegated to the Inbox mapper, which
            // yields one Inbox per JSON element.
            return listItemReader.readObject(new ResponseReader.ObjectReader<InboxesQuery.Inbox>() {
              @Override
              public InboxesQuery.Inbox read(ResponseReader reader) {
                return inboxFieldMapper.map(reader);
              }
            });
          }
        });
        return new InboxesQuery.Data(inboxes);
      }
    }
  }

  public static class Inbox {
    /**
     * The marshaller and the mapper both address these entries by position 0 to 5, so reordering
     * them would swap fields on both read and write. __typename is the only entry marked
     * non-optional, and uid is read as the custom ID scalar.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("inboxType", "inboxType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isDefaultInbox", "isDefaultInbox", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("openCount", "openCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("uid", "uid", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final InboxType inboxType;

    @Nullable
    final Boolean isDefaultInbox;

    @Nullable
    final String name;

    @Nullable
    final Integer openCount;

    @Nullable
    final String uid;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Inbox(@NotNull String __typename, @Nullable InboxType inboxType,
        @Nullable Boolean isDefaultInbox, @Nullable String name, @Nullable Integer openCount,
        @Nullable String uid) {
      // __typename is the only argument checked here; the other five fields may be null, for
      // example when the server omits or nulls them.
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

    @Nullable
    public InboxType inboxType() {
      return this.inboxType;
    }

    /**
     * Whether the inbox is the default inbox.
     */
    @Nullable
    public Boolean isDefaultInbox() {
      return this.isDefaultInbox;
    }

    /**
     * The inbox name.
     */
    @Nullable
    public String name() {
      return this.name;
    }

    @Nullable
    public Integer openCount() {
      return this.openCount;
    }

    /**
     * The inbox UID.
     */
    @Nullable
    public String uid() {
      return this.uid;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The enum travels as its raw string, and null stays null; Mapper reverses this with
          // InboxType.safeValueOf.
          writer.writeString($responseFields[1], inboxType != null ? inboxType.rawValue() : null);
          writer.writeBoolean($responseFields[2], isDefaultInbox);
          writer.writeString($responseFields[3], name);
          writer.writeInt($responseFields[4], openCount);
          // The cast is needed because writeCustom takes a CustomTypeField, which is what
          // forCustomType built at index 5.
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
      if (o instanceof InboxesQuery.Inbox) {
        InboxesQuery.Inbox that = (InboxesQuery.Inbox) o;
        // __typename is never null after construction, so it is compared directly; every other
        // field treats two nulls as equal.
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
      if (!$hashCodeMemoized) {
        // Each field is folded in as multiply by 1000003 then XOR, with null counting as 0, and
        // int overflow simply wraps. Example: for __typename "A" (hash 65), the first step gives
        // 1000003 ^ 65 = 999938.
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

    public static final class Mapper implements ResponseFieldMapper<InboxesQuery.Inbox> {
      @Override
      public InboxesQuery.Inbox map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String inboxTypeStr = reader.readString($responseFields[1]);
        // A null or missing inboxType stays null; only a present string is converted through
        // InboxType.safeValueOf.
        final InboxType inboxType = inboxTypeStr != null ? InboxType.safeValueOf(inboxTypeStr) : null;
        final Boolean isDefaultInbox = reader.readBoolean($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        final Integer openCount = reader.readInt($responseFields[4]);
        // uid is read through the custom ID scalar and kept as a String.
        final String uid = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        return new InboxesQuery.Inbox(__typename, inboxType, isDefaultInbox, name, openCount, uid);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Holds only the defined arguments, in insertion order: inboxLocationUid first, then
     * viewAllLocations. A defined Input whose value is null is still put here, which keeps an
     * explicit null apart from an absent argument.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<String> inboxLocationUid;

    private final Input<Boolean> viewAllLocations;

    Variables(@NotNull Input<String> inboxLocationUid, @NotNull Input<Boolean> viewAllLocations) {
      this.inboxLocationUid = inboxLocationUid;
      this.viewAllLocations = viewAllLocations;
      if (inboxLocationUid.defined) {
        this.valueMap.put("inboxLocationUid", inboxLocationUid.value);
      }
      if (viewAllLocations.defined) {
        this.valueMap.put("viewAllLocations", viewAllLocations.value);
      }
    }

    public @NotNull
    Input<String> inboxLocationUid() {
      return inboxLocationUid;
    }

    public @NotNull
    Input<Boolean> viewAllLocations() {
      return viewAllLocations;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (inboxLocationUid.defined) {
            // Only a defined Input is written, as the custom ID scalar. A defined Input holding
            // null still reaches the writer, so an explicit null differs from leaving the argument
            // out.
            writer.writeCustom("inboxLocationUid", CustomType.ID, inboxLocationUid.value != null ? inboxLocationUid.value : null);
          }
          if (viewAllLocations.defined) {
            // Follows the same defined check, so an unset flag is never sent.
            writer.writeBoolean("viewAllLocations", viewAllLocations.value);
          }
        }
      };
    }
  }

  public static final class Builder {
    /**
     * Both arguments start absent, so build() with no setters called produces a query that sends
     * no variables.
     */
    private Input<String> inboxLocationUid = Input.absent();

    private Input<Boolean> viewAllLocations = Input.absent();

    Builder() {
    }

    public Builder inboxLocationUid(@Nullable String inboxLocationUid) {
      // Input.fromNullable marks the argument as defined even when the value is null, so null here
      // is sent as an explicit null. To leave the argument out, use
      // inboxLocationUidInput(Input.absent()) instead.
      this.inboxLocationUid = Input.fromNullable(inboxLocationUid);
      return this;
    }

    public Builder viewAllLocations(@Nullable Boolean viewAllLocations) {
      // Behaves like inboxLocationUid above: a null Boolean is still sent as an explicit null.
      this.viewAllLocations = Input.fromNullable(viewAllLocations);
      return this;
    }

    public Builder inboxLocationUidInput(@NotNull Input<String> inboxLocationUid) {
      // Takes the wrapper as given, letting callers choose between absent and defined. Only the
      // wrapper itself must be non-null.
      this.inboxLocationUid = Utils.checkNotNull(inboxLocationUid, "inboxLocationUid == null");
      return this;
    }

    public Builder viewAllLocationsInput(@NotNull Input<Boolean> viewAllLocations) {
      this.viewAllLocations = Utils.checkNotNull(viewAllLocations, "viewAllLocations == null");
      return this;
    }

    public InboxesQuery build() {
      // Each call builds a new query from the current inputs, so a Builder can be changed and
      // reused for further queries.
      return new InboxesQuery(inboxLocationUid, viewAllLocations);
    }
  }
}
