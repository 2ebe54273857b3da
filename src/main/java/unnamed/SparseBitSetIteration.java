/*
 * Produces a lazy sequence of the set's values by running as a suspendable sequence body: invoke
 * copies the lambda through create, which binds the SequenceScope, then invokeSuspend yields one
 * value at a time. The cursor index is a field, so after each yield suspends, the next resumption
 * carries on from the following position rather than restarting.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequenceScope;

/**
 * Yields a SparseBitSet's members in ascending order: the values below the window, then the set
 * bits of lowBits, then those of highBits. index is the next position to look at over those
 * extraValues.length + 128 places.
 */
public final class SparseBitSetIteration extends RestrictedSuspendLambda implements Function2<Object, Object, Object> {
    public final SparseBitSet set;
    public SequenceScope scope;
    public int index;

    public SparseBitSetIteration(SparseBitSet set, Continuation continuation) {
        super(2, continuation);
        this.set = set;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        long[] extraValues = this.set.extraValues;
        int extraCount = extraValues != null ? extraValues.length : 0;
        // With two extra values, positions 0 and 1 read them, positions 2 to 65 test lowBits and
        // positions 66 to 129 test highBits.
        while (this.index < extraCount + 128) {
            int position = this.index++;
            long value;
            if (position < extraCount) {
                value = extraValues[position];
            } else {
                int bit = position - extraCount;
                long bits = bit < 64 ? this.set.lowBits : this.set.highBits;
                // bit & 63 picks the bit within the chosen word, so bit 64 tests bit 0 of
                // highBits; with offset 100 and bit 3 of lowBits set, 103 is yielded.
                if ((bits & 1L << (bit & 63)) == 0L) {
                    continue;
                }
                value = this.set.offset + bit;
            }
            if (this.scope.yield(value, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SparseBitSetIteration iteration = new SparseBitSetIteration(this.set, completion);
        iteration.scope = (SequenceScope) value;
        return iteration;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SparseBitSetIteration) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
