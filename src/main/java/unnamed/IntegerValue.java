/*
 * Compose State of Integer in which implementers supply only the int, and getValue boxes it on
 * every read.
 */
package unnamed;

import androidx.compose.runtime.Stable;
import androidx.compose.runtime.State;

@Stable
public interface IntegerValue extends State<Integer> {
    @Override // androidx.compose.runtime.State
    default Integer getValue() {
        return Integer.valueOf(primitiveValue());
    }

    int primitiveValue();
}
