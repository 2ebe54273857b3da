package unnamed;

public enum JsValueType implements NumberedEnum {
    JS_NORMAL(0),
    JS_STRING(1),
    JS_NUMBER(2);

    /**
     * getNumber returns this code; codes 0 to 2 follow declaration order.
     */
    public final int code;
    JsValueType(int code) {
        this.code = code;
    }

    @Override
    public final int getNumber() {
        return this.code;
    }
    static {
        GeneratedCodeCheck.validate(JsValueType.class.getName());
        values();
    }

}
