package unnamed;

public enum NamingStyle implements CodedEnum {
  /**
   * Code 0 is the unknown style; getCode returns these numbers.
   */
  ENFORCE_NAMING_STYLE_UNKNOWN(0),
  STYLE2024(1),
  STYLE_LEGACY(2);

  public final int value;

  static {
    VersionCheck.check(NamingStyle.class.getName());
    values();
  }

  private NamingStyle(int value) {
    this.value = value;
  }

  @Override
  public final int getCode() {
    return value;
  }
}
