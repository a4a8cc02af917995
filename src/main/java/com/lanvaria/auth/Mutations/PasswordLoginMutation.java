/*
 * Wraps one GraphQL mutation that sends a PasswordLoginInput and reads back __typename, idToken
 * and refreshToken, for use with the Apollo runtime. The caller creates the operation from an
 * input, directly or through Builder. The runtime then takes the minified query document,
 * operation id and Variables to compose the request body, and later passes the response bytes to
 * parse. Parsing runs Data.Mapper, which reads the passwordLogin object and hands its three string
 * fields to PasswordLogin.Mapper; the marshallers walk the same $responseFields arrays in the
 * other direction. Data and PasswordLogin keep final fields and cache their hash code and string
 * form after first use.
 */
package com.lanvaria.auth.Mutations;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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
import com.lanvaria.auth.type.PasswordLoginInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;

public final class PasswordLoginMutation implements
    Mutation<PasswordLoginMutation.Data, PasswordLoginMutation.Data, PasswordLoginMutation.Variables> {
  /**
   * Returned by operationId() so the Apollo runtime can refer to this operation without the query
   * text.
   */
  public static final String OPERATION_ID = "b549d4d936237f1d1d2e0df6250dca515647f590431488ba1e539ef8cc0fa69e";

  /**
   * Minified once at class load, so every request body reuses the same compact text; the selection
   * matches PasswordLogin.$responseFields field for field and in order.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation passwordLogin($input: PasswordLoginInput!) {\n"
        + "  passwordLogin(input: $input) {\n"
        + "    __typename\n"
        + "    idToken\n"
        + "    refreshToken\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance returned by name(), so every PasswordLoginMutation reports
   * "passwordLogin".
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "passwordLogin";
    }
  };

  private final PasswordLoginMutation.Variables variables;

  /**
   * Rejecting a null input here lets Variables and its marshaller assume input is present.
   */
  public PasswordLoginMutation(@NotNull PasswordLoginInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new PasswordLoginMutation.Variables(input);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public PasswordLoginMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<PasswordLoginMutation.Data> responseFieldMapper() {
    // A fresh Mapper per call; its only field is a nested PasswordLogin.Mapper, which has no
    // fields of its own.
    return new PasswordLoginMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * All four parse overloads end here: the ByteString ones wrap their bytes in a Buffer, the
   * one-argument ones supply ScalarTypeAdapters.DEFAULT, and SimpleOperationResponseParser then
   * runs responseFieldMapper() over the response.
   */
  @Override
  public Response<PasswordLoginMutation.Data> parse(final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser
        .parse(source, PasswordLoginMutation.this, scalarTypeAdapters);
  }

  @Override
  public Response<PasswordLoginMutation.Data> parse(final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<PasswordLoginMutation.Data> parse(final BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<PasswordLoginMutation.Data> parse(final ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Uses autoPersistQueries false and withQueryDocument true, so the default body carries the full
   * QUERY_DOCUMENT.
   */
  @Override
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer
        .compose(PasswordLoginMutation.this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return composeRequestBody(ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer
        .compose(PasswordLoginMutation.this, autoPersistQueries, withQueryDocument,
            scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Data serves as both the operation data and the wrapped type in the Mutation signature, so no
   * conversion is needed.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * build() fails with "input == null" when input() was never called or was given null.
   */
  public static final class Builder {
    private PasswordLoginInput input;

    Builder() {
    }

    public Builder input(PasswordLoginInput input) {
      this.input = input;
      return this;
    }

    public PasswordLoginMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new PasswordLoginMutation(input);
    }
  }

  /**
   * Keeps the single "input" variable twice: as a typed field for input() and the marshaller, and
   * in an insertion-ordered map for valueMap().
   */
  public static final class Variables extends Operation.Variables {
    /**
     * transient keeps the map out of Java serialization; valueMap() returns a read-only view, so
     * only the constructor fills it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final PasswordLoginInput input;

    Variables(@NotNull PasswordLoginInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public PasswordLoginInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @NotNull
    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the input as a nested object named "input", matching $input in QUERY_DOCUMENT; the
      // inner fields come from PasswordLoginInput's own marshaller.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One nullable object field; its argument map says the field's input argument refers to the
     * variable named input, not a literal value.
     */
    static final ResponseField[] $responseFields = {
    	      ResponseField.forObject("passwordLogin", "passwordLogin", new UnmodifiableMapBuilder<String, Object>(1)
    	        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
    	          .put("kind", "Variable")
    	          .put("variableName", "input")
    	        .build())
    	      .build(), true, Collections.<ResponseField.Condition>emptyList())
    	    };
    final PasswordLogin passwordLogin;

    /**
     * Hash and string caches; volatile makes a stored value visible to other threads, and a racing
     * recomputation gives the same result because the fields are final.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    public Data(PasswordLogin passwordLogin) {
      this.passwordLogin = passwordLogin;
    }

    public PasswordLogin passwordLogin() {
      return this.passwordLogin;
    }

    @NotNull
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null passwordLogin is written as null, which the nullable field in
          // $responseFields[0] allows.
          writer.writeObject($responseFields[0], passwordLogin != null ? passwordLogin.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "passwordLogin=" + passwordLogin
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PasswordLoginMutation.Data) {
    	  PasswordLoginMutation.Data that = (PasswordLoginMutation.Data) o;
        return ((this.passwordLogin == null) ? (that.passwordLogin == null) : this.passwordLogin.equals(that.passwordLogin));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once: with passwordLogin present, h = 1000003 ^ passwordLogin.hashCode(); with
      // null, h = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (passwordLogin == null) ? 0 : passwordLogin.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one PasswordLogin.Mapper for all calls and passes readObject's nested reader to it to
     * build the passwordLogin object.
     */
    public static final class Mapper implements ResponseFieldMapper<PasswordLoginMutation.Data> {
      final PasswordLogin.Mapper passwordLoginFieldMapper = new PasswordLogin
        .Mapper();

      @Override
      public PasswordLoginMutation.Data map(ResponseReader reader) {
        final PasswordLogin passwordLogin = reader
          .readObject($responseFields[0], new ResponseReader.ObjectReader<PasswordLogin>() {
            @Override
            public PasswordLogin read(ResponseReader reader) {
              return passwordLoginFieldMapper.map(reader);
            }
          });
        return new Data(passwordLogin);
      }
    }
  }
  public static class PasswordLogin {
	  /**
	   * Order matters: marshaller() and Mapper index this array as 0 = __typename (non-null), 1 =
	   * idToken and 2 = refreshToken (both nullable).
	   */
	  static final ResponseField[] $responseFields = {
			    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
			    ResponseField.forString("idToken", "idToken", null, true, Collections.<ResponseField.Condition>emptyList()),
			    ResponseField.forString("refreshToken", "refreshToken", null, true, Collections.<ResponseField.Condition>emptyList())
			  };

	  	final String __typename;
	  	final String idToken;
	  	final String refreshToken;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    /**
     * Only __typename is checked; either token may be null, as its nullable field allows.
     */
    public PasswordLogin(@NotNull String __typename, String idToken, String refreshToken) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.idToken = idToken;
      this.refreshToken = refreshToken;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public String idToken() {
      return this.idToken;
    }
    
    public String refreshToken() {
        return this.refreshToken;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], idToken);
          writer.writeString($responseFields[2], refreshToken);
        }
      };
    }

    /**
     * Built once and cached; the fields are final, so the text cannot go stale.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PasswordLogin{"
          + "__typename=" + __typename + ", "
          + "idToken=" + idToken + ", "
          + "refreshToken=" + refreshToken
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PasswordLogin) {
    	  PasswordLogin that = (PasswordLogin) o;
        // __typename is compared directly because the constructor guarantees it is non-null; the
        // tokens use null-aware comparison.
        return (this.__typename.equals(that.__typename))
         
         && ((this.idToken == null) ? (that.idToken == null) : this.idToken.equals(that.idToken))
         
         && ((this.refreshToken == null) ? (that.refreshToken == null) : this.refreshToken.equals(that.refreshToken));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the three fields in order, multiplying by 1000003 before each XOR; a null token adds
      // 0, so objects equal under equals() get the same hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        
        h *= 1000003;
        h ^= (idToken == null) ? 0 : idToken.hashCode();
        
        h *= 1000003;
        h ^= (refreshToken == null) ? 0 : refreshToken.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    

    /**
     * Reads the fields in $responseFields order; a missing __typename makes the PasswordLogin
     * constructor's null check fail.
     */
    public static final class Mapper implements ResponseFieldMapper<PasswordLogin> {
      @Override
      public PasswordLogin map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String idToken = reader.readString($responseFields[1]);
        final String refreshToken = reader.readString($responseFields[2]);
        return new PasswordLogin(__typename, idToken, refreshToken);
      }
    }
    
    }
}
