/*
 * Value wrapper around a raw ArrayList whose equality and hash come straight from the list, so two
 * instances match when their lists hold equal elements in the same order.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayValue extends AbstractValue {
    public final ArrayList values;

    public ArrayValue(ArrayList values) {
        // The list is stored by reference, so later changes to it also change hashCode and equals.
        this.values = values;
    }

    @Override // unnamed.AbstractValue
    public final String toString() {
        StringBuilder sb = new StringBuilder("ArrayValue(");
        sb.append(this.values);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override // unnamed.AbstractValue
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArrayValue)) {
            return false;
        }
        ArrayValue arrayValue = (ArrayValue) obj;
        return this.values.equals(arrayValue.values);
    }
}
