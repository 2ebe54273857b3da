/*
 * Continuation for a suspending call of ResultOwner. On resume it saves the result, sets the sign
 * bit of flags and hands itself back to owner.resume. The value and state fields are not touched
 * here.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
   public OwnerValue value;
   public int state;
   public Object result;
   public final ResultOwner owner;
   public int flags;

   public OwnerContinuation(ResultOwner owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.flags |= 0x80000000;
      return this.owner.resume(this);
   }
}
