package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasurable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Binds minIntrinsicHeight as a two-argument function: the receiver node, then the width.
 */
public final class MinIntrinsicHeightReference extends FunctionReferenceImpl implements Function2 {
    public static final MinIntrinsicHeightReference INSTANCE = new MinIntrinsicHeightReference();

    public MinIntrinsicHeightReference() {
        super(2, IntrinsicMeasurable.class, "minIntrinsicHeight", "minIntrinsicHeight(I)I", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object width) {
        // width must be a non-null Number, and receiver must be an IntrinsicMeasurable, or the
        // call throws.
        int intValue = ((Number) width).intValue();
        return Integer.valueOf(((IntrinsicMeasurable) receiver).minIntrinsicHeight(intValue));
    }
}
