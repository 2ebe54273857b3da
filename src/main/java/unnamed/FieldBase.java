/*
 * Writes one reflected field per call. It checks the argument count against requiresInstance and
 * rejects null when notNull is set. It then sets the field and returns Kotlin's Unit.
 */
package unnamed;

import java.lang.reflect.Field;

import kotlin.Unit;

/**
 * Sets a field by reflection. call takes the receiver first when requiresInstance is set, then the
 * new value; a notNull field refuses null.
 */
public abstract class FieldBase {
    public final Field member;
    public final boolean notNull;
    public final boolean requiresInstance;

    protected FieldBase(Field member, boolean notNull, boolean requiresInstance) {
        this.member = member;
        this.notNull = notNull;
        this.requiresInstance = requiresInstance;
    }

    public final Object call(Object[] args) {
        int expected = this.requiresInstance ? 2 : 1;
        if (args.length != expected) {
            throw new IllegalArgumentException("Callable expects " + expected + " arguments, but " + args.length + " were provided.");
        }
        // The value is always the last argument: index 0 for a static field, or index 1 after the
        // receiver.
        Object value = args[args.length - 1];
        if (this.notNull && value == null) {
            throw new IllegalArgumentException("null is not allowed as a value for this property.");
        }
        try {
            // Field.set ignores the receiver for static fields, so null is passed there.
            this.member.set(this.requiresInstance ? args[0] : null, value);
        } catch (IllegalAccessException e) {
            // Access failures are rethrown unchecked, wrapping the original exception.
            throw new IllegalStateException(e);
        }
        return Unit.INSTANCE;
    }
}
