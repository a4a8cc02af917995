/*
 * Names each inbox type by its wire string; safeValueOf turns an incoming string back into a
 * constant.
 */
package com.lanvaria.api.type;

/**
 * Type of inbox.
 */
public enum InboxType {
  CUSTOM("CUSTOM"),
  INBOUND_MESSAGES("INBOUND_MESSAGES"),
  REVIEWS("REVIEWS"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  InboxType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * A null or unmatched string yields $UNKNOWN instead of an exception, unlike valueOf.
   */
  public static InboxType safeValueOf(String rawValue) {
    for (InboxType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
