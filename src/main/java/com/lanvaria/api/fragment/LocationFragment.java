/*
 * Models one GraphQL fragment over a location object as an immutable tree of value classes, plus
 * the code that reads it from an Apollo response and writes it back. Each class keeps a static
 * $responseFields array, and its Mapper and its marshaller both use that array's index order: the
 * Mapper reads a response into a new instance, and the marshaller writes the instance back out.
 * The top-level Mapper hands the three object-valued fields to nested mappers, and the Settings
 * and AllEmailInviteTemplates mappers hand off one level further. So data flows down through
 * readObject calls, and results are built bottom-up through the constructors. Every class requires
 * a non-null __typename, accepts null for all other fields, and lazily caches its toString text
 * and hash code.
 */
package com.lanvaria.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.lanvaria.api.type.CustomType;

import java.util.Collections;

/**
 * Root value of the fragment: fifteen final fields, one per entry in $responseFields, set only
 * through the constructor.
 */
public class LocationFragment implements GraphqlFragment {
  /**
   * Query text that selects these fields. Its selections and their order line up with the
   * $responseFields arrays below: en, es, fr for the SMS objects but en, fr, es for the email
   * templates. A field added here also needs an array entry, a constructor parameter, and read and
   * write steps.
   */
  public static final String FRAGMENT_DEFINITION = "fragment LocationFragment on Location {\n"
      + "  __typename\n"
      + "  id\n"
      + "  uid\n"
      + "  name\n"
      + "  address\n"
      + "  messengerEnabledAt\n"
      + "  organizationUid\n"
      + "  organizationName\n"
      + "  billingDetailsFormUrl\n"
      + "  podiumNumber\n"
      + "  mmsImage\n"
      + "  externalName\n"
      + "  smsContentFallback {\n"
      + "    __typename\n"
      + "    en\n"
      + "    es\n"
      + "    fr\n"
      + "  }\n"
      + "  settings {\n"
      + "    __typename\n"
      + "    smsContent {\n"
      + "      __typename\n"
      + "      en\n"
      + "      es\n"
      + "      fr\n"
      + "    }\n"
      + "  }\n"
      + "  allEmailInviteTemplates {\n"
      + "    __typename\n"
      + "    en {\n"
      + "      __typename\n"
      + "      body\n"
      + "      bodyFallback\n"
      + "      buttonText\n"
      + "      subject\n"
      + "      subjectFallback\n"
      + "    }\n"
      + "    fr {\n"
      + "      __typename\n"
      + "      body\n"
      + "      bodyFallback\n"
      + "      buttonText\n"
      + "      subject\n"
      + "      subjectFallback\n"
      + "    }\n"
      + "    es {\n"
      + "      __typename\n"
      + "      body\n"
      + "      bodyFallback\n"
      + "      buttonText\n"
      + "      subject\n"
      + "      subjectFallback\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Index order is the contract: the marshaller and Mapper address entries by position, 0 for
   * __typename through 14 for allEmailInviteTemplates, so inserting or reordering an entry shifts
   * every later index in both places. The fourth argument is false only for __typename, matching
   * the constructor's null check. id, uid and organizationUid use forCustomType with
   * CustomType.ID, so they go through readCustomType and writeCustom rather than the plain string
   * calls.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("uid", "uid", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("address", "address", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("messengerEnabledAt", "messengerEnabledAt", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("organizationUid", "organizationUid", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("organizationName", "organizationName", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("billingDetailsFormUrl", "billingDetailsFormUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("podiumNumber", "podiumNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("mmsImage", "mmsImage", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("externalName", "externalName", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("smsContentFallback", "smsContentFallback", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("settings", "settings", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("allEmailInviteTemplates", "allEmailInviteTemplates", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Never null once constructed; equals and hashCode dereference it without a null check.
   */
  final String __typename;

  /**
   * Read as a custom ID-typed field but held as a String; may be null.
   */
  final String id;

  final String uid;

  final String name;

  final String address;

  final String messengerEnabledAt;

  final String organizationUid;

  final String organizationName;

  final String billingDetailsFormUrl;

  final String podiumNumber;

  final String mmsImage;

  final String externalName;

  /**
   * Each nested object below may be null, whether from the response or from a caller passing null;
   * marshaller, equals and hashCode all guard for that.
   */
  final SmsContentFallback smsContentFallback;

  final Settings settings;

  final AllEmailInviteTemplates allEmailInviteTemplates;

  /**
   * Lazily built text for toString, where null means not built yet. It is volatile so a string
   * built by one thread is seen whole by others, and transient to keep it out of Java
   * serialization.
   */
  private transient volatile String $toString;

  /**
   * Cached hash code, meaningful only once $hashCodeMemoized is true, since 0 is itself a possible
   * hash value.
   */
  private transient volatile int $hashCode;

  /**
   * Set after $hashCode is written; because both are volatile, a thread that reads true here also
   * sees the stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Positional constructor taking fifteen arguments in the same order as $responseFields, which is
   * how Mapper.map calls it.
   */
  public LocationFragment(String __typename, String id, String uid,
      String name, String address, String messengerEnabledAt,
      String organizationUid, String organizationName,
      String billingDetailsFormUrl, String podiumNumber,
      String mmsImage, String externalName,
      SmsContentFallback smsContentFallback, Settings settings,
      AllEmailInviteTemplates allEmailInviteTemplates) {
    // Utils.checkNotNull rejects a null __typename at construction with the given message, while
    // every other argument is stored as is, null included. A Mapper reading a response without
    // __typename therefore fails here rather than later.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.uid = uid;
    this.name = name;
    this.address = address;
    this.messengerEnabledAt = messengerEnabledAt;
    this.organizationUid = organizationUid;
    this.organizationName = organizationName;
    this.billingDetailsFormUrl = billingDetailsFormUrl;
    this.podiumNumber = podiumNumber;
    this.mmsImage = mmsImage;
    this.externalName = externalName;
    this.smsContentFallback = smsContentFallback;
    this.settings = settings;
    this.allEmailInviteTemplates = allEmailInviteTemplates;
  }

  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public String uid() {
    return this.uid;
  }

  public String name() {
    return this.name;
  }

  public String address() {
    return this.address;
  }

  public String messengerEnabledAt() {
    return this.messengerEnabledAt;
  }

  public String organizationUid() {
    return this.organizationUid;
  }

  public String organizationName() {
    return this.organizationName;
  }

  public String billingDetailsFormUrl() {
    return this.billingDetailsFormUrl;
  }

  public String podiumNumber() {
    return this.podiumNumber;
  }

  public String mmsImage() {
    return this.mmsImage;
  }

  public String externalName() {
    return this.externalName;
  }

  public SmsContentFallback smsContentFallback() {
    return this.smsContentFallback;
  }

  public Settings settings() {
    return this.settings;
  }

  public AllEmailInviteTemplates allEmailInviteTemplates() {
    return this.allEmailInviteTemplates;
  }

  /**
   * Returns a fresh marshaller that captures this instance's fields; nothing is written until the
   * caller invokes marshal with a ResponseWriter.
   */
  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Writes in array order, each call reusing the ResponseField at the index the Mapper reads
        // from, so the two stay symmetric.
        writer.writeString($responseFields[0], __typename);
        // The cast is needed because writeCustom takes a CustomTypeField, which forCustomType
        // produced only for indices 1, 2 and 6; casting a forString entry this way would throw
        // ClassCastException.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], uid);
        writer.writeString($responseFields[3], name);
        writer.writeString($responseFields[4], address);
        writer.writeString($responseFields[5], messengerEnabledAt);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], organizationUid);
        writer.writeString($responseFields[7], organizationName);
        writer.writeString($responseFields[8], billingDetailsFormUrl);
        writer.writeString($responseFields[9], podiumNumber);
        writer.writeString($responseFields[10], mmsImage);
        writer.writeString($responseFields[11], externalName);
        // A null nested object is written as a null object. Otherwise its own marshaller writes
        // its sub-fields, recursing through Settings into SmsContent and through
        // AllEmailInviteTemplates into En, Fr and Es.
        writer.writeObject($responseFields[12], smsContentFallback != null ? smsContentFallback.marshaller() : null);
        writer.writeObject($responseFields[13], settings != null ? settings.marshaller() : null);
        writer.writeObject($responseFields[14], allEmailInviteTemplates != null ? allEmailInviteTemplates.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Built on first call and then reused; since every field is final, the cached text never goes
    // stale. Two threads racing here may each build the string, but both produce equal text, so
    // the last write changes nothing. Nested objects contribute their own cached toString, and
    // null fields print as "null".
    if ($toString == null) {
      $toString = "LocationFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "uid=" + uid + ", "
        + "name=" + name + ", "
        + "address=" + address + ", "
        + "messengerEnabledAt=" + messengerEnabledAt + ", "
        + "organizationUid=" + organizationUid + ", "
        + "organizationName=" + organizationName + ", "
        + "billingDetailsFormUrl=" + billingDetailsFormUrl + ", "
        + "podiumNumber=" + podiumNumber + ", "
        + "mmsImage=" + mmsImage + ", "
        + "externalName=" + externalName + ", "
        + "smsContentFallback=" + smsContentFallback + ", "
        + "settings=" + settings + ", "
        + "allEmailInviteTemplates=" + allEmailInviteTemplates
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut before the field-by-field comparison.
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) falls through to false without a separate
    // check.
    if (o instanceof LocationFragment) {
      LocationFragment that = (LocationFragment) o;
      // __typename is compared directly because the constructor guarantees it is non-null. Every
      // other field uses the null-equals-null pattern, so two instances match only when each field
      // is null on both sides or equal on both. Nested objects compare through their own equals,
      // which recurses the same way.
      return this.__typename.equals(that.__typename)
       && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
       && ((this.uid == null) ? (that.uid == null) : this.uid.equals(that.uid))
       && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
       && ((this.address == null) ? (that.address == null) : this.address.equals(that.address))
       && ((this.messengerEnabledAt == null) ? (that.messengerEnabledAt == null) : this.messengerEnabledAt.equals(that.messengerEnabledAt))
       && ((this.organizationUid == null) ? (that.organizationUid == null) : this.organizationUid.equals(that.organizationUid))
       && ((this.organizationName == null) ? (that.organizationName == null) : this.organizationName.equals(that.organizationName))
       && ((this.billingDetailsFormUrl == null) ? (that.billingDetailsFormUrl == null) : this.billingDetailsFormUrl.equals(that.billingDetailsFormUrl))
       && ((this.podiumNumber == null) ? (that.podiumNumber == null) : this.podiumNumber.equals(that.podiumNumber))
       && ((this.mmsImage == null) ? (that.mmsImage == null) : this.mmsImage.equals(that.mmsImage))
       && ((this.externalName == null) ? (that.externalName == null) : this.externalName.equals(that.externalName))
       && ((this.smsContentFallback == null) ? (that.smsContentFallback == null) : this.smsContentFallback.equals(that.smsContentFallback))
       && ((this.settings == null) ? (that.settings == null) : this.settings.equals(that.settings))
       && ((this.allEmailInviteTemplates == null) ? (that.allEmailInviteTemplates == null) : this.allEmailInviteTemplates.equals(that.allEmailInviteTemplates));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once and then memoized; racing threads compute the same value from the same final
    // fields, so a duplicate computation is wasted work but gives the same answer.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each field folds in as h = (h * 1000003) ^ fieldHash, with null counting as 0. Starting
      // from h = 1, the first step gives 1 * 1000003 = 1000003, which is then XORed with the
      // __typename hash; later multiplications wrap around in 32-bit int arithmetic. Field order
      // matters, since swapping two steps changes the result. The fields fed in here are the same
      // ones equals compares, so equal instances hash alike.
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (id == null) ? 0 : id.hashCode();
      h *= 1000003;
      h ^= (uid == null) ? 0 : uid.hashCode();
      h *= 1000003;
      h ^= (name == null) ? 0 : name.hashCode();
      h *= 1000003;
      h ^= (address == null) ? 0 : address.hashCode();
      h *= 1000003;
      h ^= (messengerEnabledAt == null) ? 0 : messengerEnabledAt.hashCode();
      h *= 1000003;
      h ^= (organizationUid == null) ? 0 : organizationUid.hashCode();
      h *= 1000003;
      h ^= (organizationName == null) ? 0 : organizationName.hashCode();
      h *= 1000003;
      h ^= (billingDetailsFormUrl == null) ? 0 : billingDetailsFormUrl.hashCode();
      h *= 1000003;
      h ^= (podiumNumber == null) ? 0 : podiumNumber.hashCode();
      h *= 1000003;
      h ^= (mmsImage == null) ? 0 : mmsImage.hashCode();
      h *= 1000003;
      h ^= (externalName == null) ? 0 : externalName.hashCode();
      h *= 1000003;
      h ^= (smsContentFallback == null) ? 0 : smsContentFallback.hashCode();
      h *= 1000003;
      h ^= (settings == null) ? 0 : settings.hashCode();
      h *= 1000003;
      h ^= (allEmailInviteTemplates == null) ? 0 : allEmailInviteTemplates.hashCode();
      // Store the hash before raising the flag so a reader never sees the flag without the value.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Holds __typename plus three nullable strings keyed en, es and fr. It is shaped like SmsContent
   * but is a separate class, and each equals tests instanceof of its own class, so instances of
   * the two never compare equal even with identical fields.
   */
  public static class SmsContentFallback {
    /**
     * Indices 0 to 3 are shared by the marshaller and Mapper below, as in the outer array.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("en", "en", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("es", "es", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fr", "fr", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String en;

    final String es;

    final String fr;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Same contract as the outer constructor: only __typename is checked for null.
     */
    public SmsContentFallback(String __typename, String en, String es,
        String fr) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.en = en;
      this.es = es;
      this.fr = fr;
    }

    public String __typename() {
      return this.__typename;
    }

    public String en() {
      return this.en;
    }

    public String es() {
      return this.es;
    }

    public String fr() {
      return this.fr;
    }

    /**
     * Used by the outer marshaller at index 12; writes the four strings in array order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], en);
          writer.writeString($responseFields[2], es);
          writer.writeString($responseFields[3], fr);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SmsContentFallback{"
          + "__typename=" + __typename + ", "
          + "en=" + en + ", "
          + "es=" + es + ", "
          + "fr=" + fr
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Only another SmsContentFallback can match; an SmsContent with the same strings fails this
      // instanceof test.
      if (o instanceof SmsContentFallback) {
        SmsContentFallback that = (SmsContentFallback) o;
        return this.__typename.equals(that.__typename)
         && ((this.en == null) ? (that.en == null) : this.en.equals(that.en))
         && ((this.es == null) ? (that.es == null) : this.es.equals(that.es))
         && ((this.fr == null) ? (that.fr == null) : this.fr.equals(that.fr));
      }
      return false;
    }

    /**
     * Same fold as the outer hashCode, over four fields: h starts at 1, and each of __typename,
     * en, es and fr is mixed in with *1000003 then XOR, with nulls contributing 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (en == null) ? 0 : en.hashCode();
        h *= 1000003;
        h ^= (es == null) ? 0 : es.hashCode();
        h *= 1000003;
        h ^= (fr == null) ? 0 : fr.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no state; reads the four strings by index and builds an instance, so a response
     * lacking __typename surfaces as the constructor's null-check failure.
     */
    public static final class Mapper implements ResponseFieldMapper<SmsContentFallback> {
      @Override
      public SmsContentFallback map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String en = reader.readString($responseFields[1]);
        final String es = reader.readString($responseFields[2]);
        final String fr = reader.readString($responseFields[3]);
        return new SmsContentFallback(__typename, en, es, fr);
      }
    }
  }

  /**
   * Wrapper holding one optional SmsContent object under smsContent; reached from the outer
   * fragment at index 13.
   */
  public static class Settings {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("smsContent", "smsContent", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final SmsContent smsContent;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; a null smsContent is stored and later written as a null object.
     */
    public Settings(String __typename, SmsContent smsContent) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.smsContent = smsContent;
    }

    public String __typename() {
      return this.__typename;
    }

    public SmsContent smsContent() {
      return this.smsContent;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Delegates to SmsContent's marshaller when present and writes a null object otherwise.
          writer.writeObject($responseFields[1], smsContent != null ? smsContent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Cached like the outer toString; embeds smsContent's own text, or "null" when absent.
      if ($toString == null) {
        $toString = "Settings{"
          + "__typename=" + __typename + ", "
          + "smsContent=" + smsContent
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Settings) {
        Settings that = (Settings) o;
        // Equal only when __typename matches and smsContent is null on both sides or equal by
        // SmsContent.equals.
        return this.__typename.equals(that.__typename)
         && ((this.smsContent == null) ? (that.smsContent == null) : this.smsContent.equals(that.smsContent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-step fold: with T the __typename hash and S the smsContent hash (0 when null), the
      // result is ((1 * 1000003) ^ T) * 1000003 ^ S in wrapping int arithmetic.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (smsContent == null) ? 0 : smsContent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads in two levels: __typename first, then the smsContent object through the nested mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Settings> {
      /**
       * Created once per Settings.Mapper and reused for every map call; it holds no fields, so one
       * instance serves every call.
       */
      final SmsContent.Mapper smsContentFieldMapper = new SmsContent.Mapper();

      @Override
      public Settings map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readObject calls back into the anonymous ObjectReader, which hands its reader straight
        // to the nested mapper. That mapper then looks up fields by SmsContent's own
        // $responseFields, not this class's.
        final SmsContent smsContent = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<SmsContent>() {
          @Override
          public SmsContent read(ResponseReader reader) {
            return smsContentFieldMapper.map(reader);
          }
        });
        return new Settings(__typename, smsContent);
      }
    }
  }

  /**
   * Target of Settings.smsContent; same shape and field order (en, es, fr) as SmsContentFallback.
   */
  public static class SmsContent {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("en", "en", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("es", "es", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fr", "fr", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String en;

    final String es;

    final String fr;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Four positional strings in array order; only __typename must be non-null.
     */
    public SmsContent(String __typename, String en, String es,
        String fr) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.en = en;
      this.es = es;
      this.fr = fr;
    }

    public String __typename() {
      return this.__typename;
    }

    public String en() {
      return this.en;
    }

    public String es() {
      return this.es;
    }

    public String fr() {
      return this.fr;
    }

    /**
     * Invoked from Settings' marshaller; writes __typename, en, es and fr at indices 0 to 3.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], en);
          writer.writeString($responseFields[2], es);
          writer.writeString($responseFields[3], fr);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SmsContent{"
          + "__typename=" + __typename + ", "
          + "en=" + en + ", "
          + "es=" + es + ", "
          + "fr=" + fr
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Matches only another SmsContent, never an SmsContentFallback, because the instanceof test
      // names this class.
      if (o instanceof SmsContent) {
        SmsContent that = (SmsContent) o;
        return this.__typename.equals(that.__typename)
         && ((this.en == null) ? (that.en == null) : this.en.equals(that.en))
         && ((this.es == null) ? (that.es == null) : this.es.equals(that.es))
         && ((this.fr == null) ? (that.fr == null) : this.fr.equals(that.fr));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (en == null) ? 0 : en.hashCode();
        h *= 1000003;
        h ^= (es == null) ? 0 : es.hashCode();
        h *= 1000003;
        h ^= (fr == null) ? 0 : fr.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Mirrors SmsContentFallback.Mapper but builds SmsContent, and the two are distinct types, so
     * one cannot stand in for the other.
     */
    public static final class Mapper implements ResponseFieldMapper<SmsContent> {
      @Override
      public SmsContent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String en = reader.readString($responseFields[1]);
        final String es = reader.readString($responseFields[2]);
        final String fr = reader.readString($responseFields[3]);
        return new SmsContent(__typename, en, es, fr);
      }
    }
  }

  /**
   * Groups three optional template objects, one per key. The order here is en, fr, es, unlike the
   * SMS classes, and the constructor parameters, array indices, marshaller and Mapper all follow
   * it.
   */
  public static class AllEmailInviteTemplates {
    /**
     * Index 1 is en, 2 is fr and 3 is es; code that assumes the en, es, fr order of the SMS
     * classes would pair a field with the wrong slot.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("en", "en", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("fr", "fr", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("es", "es", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final En en;

    final Fr fr;

    final Es es;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Parameter order en, fr, es follows the array; only __typename is checked for null.
     */
    public AllEmailInviteTemplates(String __typename, En en, Fr fr,
        Es es) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.en = en;
      this.fr = fr;
      this.es = es;
    }

    public String __typename() {
      return this.__typename;
    }

    public En en() {
      return this.en;
    }

    public Fr fr() {
      return this.fr;
    }

    public Es es() {
      return this.es;
    }

    /**
     * Writes __typename, then each template object through its own marshaller, or as null when
     * absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], en != null ? en.marshaller() : null);
          writer.writeObject($responseFields[2], fr != null ? fr.marshaller() : null);
          writer.writeObject($responseFields[3], es != null ? es.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AllEmailInviteTemplates{"
          + "__typename=" + __typename + ", "
          + "en=" + en + ", "
          + "fr=" + fr + ", "
          + "es=" + es
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AllEmailInviteTemplates) {
        AllEmailInviteTemplates that = (AllEmailInviteTemplates) o;
        // Template objects compare by their own equals, which in turn compares all six strings of
        // each template.
        return this.__typename.equals(that.__typename)
         && ((this.en == null) ? (that.en == null) : this.en.equals(that.en))
         && ((this.fr == null) ? (that.fr == null) : this.fr.equals(that.fr))
         && ((this.es == null) ? (that.es == null) : this.es.equals(that.es));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds __typename, en, fr and es in that order; each nested hash comes from the template's
      // own memoized hashCode, so repeated calls here reuse it.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (en == null) ? 0 : en.hashCode();
        h *= 1000003;
        h ^= (fr == null) ? 0 : fr.hashCode();
        h *= 1000003;
        h ^= (es == null) ? 0 : es.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper per template class, built when this mapper is built. Reading happens in
     * array order, and the three results reach the constructor positionally as en, fr, es.
     */
    public static final class Mapper implements ResponseFieldMapper<AllEmailInviteTemplates> {
      final En.Mapper enFieldMapper = new En.Mapper();

      final Fr.Mapper frFieldMapper = new Fr.Mapper();

      final Es.Mapper esFieldMapper = new Es.Mapper();

      @Override
      public AllEmailInviteTemplates map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The generic type of each ObjectReader ties index 1 to En, 2 to Fr and 3 to Es. The
        // compiler rejects pairing a reader with the wrong mapper, but not pointing it at the
        // wrong index.
        final En en = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<En>() {
          @Override
          public En read(ResponseReader reader) {
            return enFieldMapper.map(reader);
          }
        });
        final Fr fr = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Fr>() {
          @Override
          public Fr read(ResponseReader reader) {
            return frFieldMapper.map(reader);
          }
        });
        final Es es = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Es>() {
          @Override
          public Es read(ResponseReader reader) {
            return esFieldMapper.map(reader);
          }
        });
        // Argument order is en, fr, es, matching the constructor signature; the three types
        // differ, so a swap here would not compile.
        return new AllEmailInviteTemplates(__typename, en, fr, es);
      }
    }
  }

  /**
   * One template variant: __typename plus five nullable strings. En, Fr and Es have the same
   * fields in the same order, yet as distinct classes they never compare equal to one another.
   */
  public static class En {
    /**
     * Indices 0 to 5 in the order __typename, body, bodyFallback, buttonText, subject,
     * subjectFallback, used by both the marshaller and the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("body", "body", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bodyFallback", "bodyFallback", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("buttonText", "buttonText", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subject", "subject", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subjectFallback", "subjectFallback", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String body;

    final String bodyFallback;

    final String buttonText;

    final String subject;

    final String subjectFallback;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * All five text fields accept null; a template whose body is null still constructs, so callers
     * must handle null from every accessor except __typename.
     */
    public En(String __typename, String body, String bodyFallback,
        String buttonText, String subject, String subjectFallback) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.body = body;
      this.bodyFallback = bodyFallback;
      this.buttonText = buttonText;
      this.subject = subject;
      this.subjectFallback = subjectFallback;
    }

    public String __typename() {
      return this.__typename;
    }

    public String body() {
      return this.body;
    }

    public String bodyFallback() {
      return this.bodyFallback;
    }

    public String buttonText() {
      return this.buttonText;
    }

    public String subject() {
      return this.subject;
    }

    public String subjectFallback() {
      return this.subjectFallback;
    }

    /**
     * Writes the six strings in index order 0 to 5, mirroring the Mapper's reads.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], body);
          writer.writeString($responseFields[2], bodyFallback);
          writer.writeString($responseFields[3], buttonText);
          writer.writeString($responseFields[4], subject);
          writer.writeString($responseFields[5], subjectFallback);
        }
      };
    }

    @Override
    public String toString() {
      // Cached on first call; lists all six fields, printing "null" for absent ones.
      if ($toString == null) {
        $toString = "En{"
          + "__typename=" + __typename + ", "
          + "body=" + body + ", "
          + "bodyFallback=" + bodyFallback + ", "
          + "buttonText=" + buttonText + ", "
          + "subject=" + subject + ", "
          + "subjectFallback=" + subjectFallback
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Rejects Fr and Es instances even when every string matches, since instanceof tests En
      // only.
      if (o instanceof En) {
        En that = (En) o;
        return this.__typename.equals(that.__typename)
         && ((this.body == null) ? (that.body == null) : this.body.equals(that.body))
         && ((this.bodyFallback == null) ? (that.bodyFallback == null) : this.bodyFallback.equals(that.bodyFallback))
         && ((this.buttonText == null) ? (that.buttonText == null) : this.buttonText.equals(that.buttonText))
         && ((this.subject == null) ? (that.subject == null) : this.subject.equals(that.subject))
         && ((this.subjectFallback == null) ? (that.subjectFallback == null) : this.subjectFallback.equals(that.subjectFallback));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Six-step fold: h = 1, then for each field h = h * 1000003 ^ hash, with null as 0. With all
      // five optional fields null, the result depends only on the __typename hash and the
      // multiplications.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (body == null) ? 0 : body.hashCode();
        h *= 1000003;
        h ^= (bodyFallback == null) ? 0 : bodyFallback.hashCode();
        h *= 1000003;
        h ^= (buttonText == null) ? 0 : buttonText.hashCode();
        h *= 1000003;
        h ^= (subject == null) ? 0 : subject.hashCode();
        h *= 1000003;
        h ^= (subjectFallback == null) ? 0 : subjectFallback.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the six strings by index and constructs an En; all fields are plain strings, so no
     * nested mappers are involved.
     */
    public static final class Mapper implements ResponseFieldMapper<En> {
      @Override
      public En map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String body = reader.readString($responseFields[1]);
        final String bodyFallback = reader.readString($responseFields[2]);
        final String buttonText = reader.readString($responseFields[3]);
        final String subject = reader.readString($responseFields[4]);
        final String subjectFallback = reader.readString($responseFields[5]);
        return new En(__typename, body, bodyFallback, buttonText, subject, subjectFallback);
      }
    }
  }

  /**
   * Same layout and behaviour as En, holding the template reached at AllEmailInviteTemplates index
   * 2.
   */
  public static class Fr {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("body", "body", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bodyFallback", "bodyFallback", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("buttonText", "buttonText", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subject", "subject", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subjectFallback", "subjectFallback", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String body;

    final String bodyFallback;

    final String buttonText;

    final String subject;

    final String subjectFallback;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Fr(String __typename, String body, String bodyFallback,
        String buttonText, String subject, String subjectFallback) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.body = body;
      this.bodyFallback = bodyFallback;
      this.buttonText = buttonText;
      this.subject = subject;
      this.subjectFallback = subjectFallback;
    }

    public String __typename() {
      return this.__typename;
    }

    public String body() {
      return this.body;
    }

    public String bodyFallback() {
      return this.bodyFallback;
    }

    public String buttonText() {
      return this.buttonText;
    }

    public String subject() {
      return this.subject;
    }

    public String subjectFallback() {
      return this.subjectFallback;
    }

    /**
     * Writes Fr's six strings using Fr's own array, at indices 0 to 5.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], body);
          writer.writeString($responseFields[2], bodyFallback);
          writer.writeString($responseFields[3], buttonText);
          writer.writeString($responseFields[4], subject);
          writer.writeString($responseFields[5], subjectFallback);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Fr{"
          + "__typename=" + __typename + ", "
          + "body=" + body + ", "
          + "bodyFallback=" + bodyFallback + ", "
          + "buttonText=" + buttonText + ", "
          + "subject=" + subject + ", "
          + "subjectFallback=" + subjectFallback
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Fr's equals rejects En and Es instances because instanceof tests Fr only.
      if (o instanceof Fr) {
        Fr that = (Fr) o;
        return this.__typename.equals(that.__typename)
         && ((this.body == null) ? (that.body == null) : this.body.equals(that.body))
         && ((this.bodyFallback == null) ? (that.bodyFallback == null) : this.bodyFallback.equals(that.bodyFallback))
         && ((this.buttonText == null) ? (that.buttonText == null) : this.buttonText.equals(that.buttonText))
         && ((this.subject == null) ? (that.subject == null) : this.subject.equals(that.subject))
         && ((this.subjectFallback == null) ? (that.subjectFallback == null) : this.subjectFallback.equals(that.subjectFallback));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (body == null) ? 0 : body.hashCode();
        h *= 1000003;
        h ^= (bodyFallback == null) ? 0 : bodyFallback.hashCode();
        h *= 1000003;
        h ^= (buttonText == null) ? 0 : buttonText.hashCode();
        h *= 1000003;
        h ^= (subject == null) ? 0 : subject.hashCode();
        h *= 1000003;
        h ^= (subjectFallback == null) ? 0 : subjectFallback.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds Fr from indices 0 to 5 of Fr's own array.
     */
    public static final class Mapper implements ResponseFieldMapper<Fr> {
      @Override
      public Fr map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String body = reader.readString($responseFields[1]);
        final String bodyFallback = reader.readString($responseFields[2]);
        final String buttonText = reader.readString($responseFields[3]);
        final String subject = reader.readString($responseFields[4]);
        final String subjectFallback = reader.readString($responseFields[5]);
        return new Fr(__typename, body, bodyFallback, buttonText, subject, subjectFallback);
      }
    }
  }

  /**
   * Same layout and behaviour as En, holding the template reached at AllEmailInviteTemplates index
   * 3.
   */
  public static class Es {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("body", "body", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bodyFallback", "bodyFallback", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("buttonText", "buttonText", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subject", "subject", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subjectFallback", "subjectFallback", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String body;

    final String bodyFallback;

    final String buttonText;

    final String subject;

    final String subjectFallback;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Es(String __typename, String body, String bodyFallback,
        String buttonText, String subject, String subjectFallback) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.body = body;
      this.bodyFallback = bodyFallback;
      this.buttonText = buttonText;
      this.subject = subject;
      this.subjectFallback = subjectFallback;
    }

    public String __typename() {
      return this.__typename;
    }

    public String body() {
      return this.body;
    }

    public String bodyFallback() {
      return this.bodyFallback;
    }

    public String buttonText() {
      return this.buttonText;
    }

    public String subject() {
      return this.subject;
    }

    public String subjectFallback() {
      return this.subjectFallback;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], body);
          writer.writeString($responseFields[2], bodyFallback);
          writer.writeString($responseFields[3], buttonText);
          writer.writeString($responseFields[4], subject);
          writer.writeString($responseFields[5], subjectFallback);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Es{"
          + "__typename=" + __typename + ", "
          + "body=" + body + ", "
          + "bodyFallback=" + bodyFallback + ", "
          + "buttonText=" + buttonText + ", "
          + "subject=" + subject + ", "
          + "subjectFallback=" + subjectFallback
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Es's equals rejects En and Fr instances because instanceof tests Es only.
      if (o instanceof Es) {
        Es that = (Es) o;
        return this.__typename.equals(that.__typename)
         && ((this.body == null) ? (that.body == null) : this.body.equals(that.body))
         && ((this.bodyFallback == null) ? (that.bodyFallback == null) : this.bodyFallback.equals(that.bodyFallback))
         && ((this.buttonText == null) ? (that.buttonText == null) : this.buttonText.equals(that.buttonText))
         && ((this.subject == null) ? (that.subject == null) : this.subject.equals(that.subject))
         && ((this.subjectFallback == null) ? (that.subjectFallback == null) : this.subjectFallback.equals(that.subjectFallback));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (body == null) ? 0 : body.hashCode();
        h *= 1000003;
        h ^= (bodyFallback == null) ? 0 : bodyFallback.hashCode();
        h *= 1000003;
        h ^= (buttonText == null) ? 0 : buttonText.hashCode();
        h *= 1000003;
        h ^= (subject == null) ? 0 : subject.hashCode();
        h *= 1000003;
        h ^= (subjectFallback == null) ? 0 : subjectFallback.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds Es from indices 0 to 5 of Es's own array; the AllEmailInviteTemplates mapper calls it
     * for index 3.
     */
    public static final class Mapper implements ResponseFieldMapper<Es> {
      @Override
      public Es map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String body = reader.readString($responseFields[1]);
        final String bodyFallback = reader.readString($responseFields[2]);
        final String buttonText = reader.readString($responseFields[3]);
        final String subject = reader.readString($responseFields[4]);
        final String subjectFallback = reader.readString($responseFields[5]);
        return new Es(__typename, body, bodyFallback, buttonText, subject, subjectFallback);
      }
    }
  }

  /**
   * Turns a response into a LocationFragment: scalars first, then the three nested objects, then a
   * single constructor call.
   */
  public static final class Mapper implements ResponseFieldMapper<LocationFragment> {
    /**
     * Nested mappers are built once with this mapper and reused across map calls; none of them
     * keeps state between calls.
     */
    final SmsContentFallback.Mapper smsContentFallbackFieldMapper = new SmsContentFallback.Mapper();

    final Settings.Mapper settingsFieldMapper = new Settings.Mapper();

    final AllEmailInviteTemplates.Mapper allEmailInviteTemplatesFieldMapper = new AllEmailInviteTemplates.Mapper();

    @Override
    public LocationFragment map(ResponseReader reader) {
      // Reads follow array order 0 to 14. The reader receives the ResponseField itself, so each
      // index must match the field its local variable is meant to hold.
      final String __typename = reader.readString($responseFields[0]);
      // ID-typed fields use readCustomType with the same cast as the marshaller, and the result is
      // assigned to a String here.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String uid = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
      final String name = reader.readString($responseFields[3]);
      final String address = reader.readString($responseFields[4]);
      final String messengerEnabledAt = reader.readString($responseFields[5]);
      final String organizationUid = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
      final String organizationName = reader.readString($responseFields[7]);
      final String billingDetailsFormUrl = reader.readString($responseFields[8]);
      final String podiumNumber = reader.readString($responseFields[9]);
      final String mmsImage = reader.readString($responseFields[10]);
      final String externalName = reader.readString($responseFields[11]);
      // Each object field is read through an anonymous ObjectReader that forwards to the nested
      // mapper, so the fields read inside come from the nested class's own $responseFields.
      final SmsContentFallback smsContentFallback = reader.readObject($responseFields[12], new ResponseReader.ObjectReader<SmsContentFallback>() {
        @Override
        public SmsContentFallback read(ResponseReader reader) {
          return smsContentFallbackFieldMapper.map(reader);
        }
      });
      final Settings settings = reader.readObject($responseFields[13], new ResponseReader.ObjectReader<Settings>() {
        @Override
        public Settings read(ResponseReader reader) {
          return settingsFieldMapper.map(reader);
        }
      });
      final AllEmailInviteTemplates allEmailInviteTemplates = reader.readObject($responseFields[14], new ResponseReader.ObjectReader<AllEmailInviteTemplates>() {
        @Override
        public AllEmailInviteTemplates read(ResponseReader reader) {
          return allEmailInviteTemplatesFieldMapper.map(reader);
        }
      });
      // Positional constructor call with fifteen arguments. Many neighbouring parameters are
      // Strings, so swapping two of them would compile and silently put data in the wrong field.
      return new LocationFragment(__typename, id, uid, name, address, messengerEnabledAt, organizationUid, organizationName, billingDetailsFormUrl, podiumNumber, mmsImage, externalName, smsContentFallback, settings, allEmailInviteTemplates);
    }
  }
}
