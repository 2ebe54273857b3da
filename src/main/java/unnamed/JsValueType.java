/*
 * Protobuf enum-lite whose getNumber returns the wire codes 0 to 2; class initialization runs
 * VersionCheck.validate with the class name.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum JsValueType implements Internal.EnumLite {
    JS_NORMAL(0),
    JS_STRING(1),
    JS_NUMBER(2);

    public final int code;
    JsValueType(int code) {
        this.code = code;
    }

    @Override
    public final int getNumber() {
        return this.code;
    }
    static {
        VersionCheck.validate(JsValueType.class.getName());
    }

}
