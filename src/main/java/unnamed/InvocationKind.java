package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.Internal;

/**
 * Codes are explicit, so reordering constants leaves getNumber results unchanged.
 */
public enum InvocationKind implements Internal.EnumLite {
    AT_MOST_ONCE(0),
    EXACTLY_ONCE(1),
    AT_LEAST_ONCE(2);

    public final int code;
    
    InvocationKind(final int code) {
        this.code = code;
    }
    
    @Override
    public final int getNumber() {
        return this.code;
    }
}
