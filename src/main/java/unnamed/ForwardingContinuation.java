/*
 * Continuation for a suspending call of Forwarder. On resume it stores the result, sets the sign
 * bit of flags and calls forward again with null and itself, so the resumed call re-enters
 * forward.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ForwardingContinuation extends ContinuationImpl {
   public Object result;
   public final Forwarder forwarder;
   public int flags;

   public ForwardingContinuation(Forwarder forwarder, Continuation continuation) {
      super(continuation);
      this.forwarder = forwarder;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.flags |= 0x80000000;
      return this.forwarder.forward(null, this);
   }
}
