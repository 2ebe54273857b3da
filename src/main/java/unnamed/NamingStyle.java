package unnamed;

import com.google.protobuf.Internal;

public enum NamingStyle implements Internal.EnumLite {
  /**
   * Code 0 is the unknown style; getNumber returns these numbers.
   */
  ENFORCE_NAMING_STYLE_UNKNOWN(0),
  STYLE2024(1),
  STYLE_LEGACY(2);

  public final int value;

  static {
    VersionCheck.validate(NamingStyle.class.getName());
  }

  private NamingStyle(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    return value;
  }
}
