/*
 * A FieldBase over a reflected Field that passes on the notNull flag and always sets the base
 * class's third flag to false.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldBinding extends FieldBase {
    public FieldBinding(Field field, boolean notNull) {
        super(field, notNull, false);
    }
}
