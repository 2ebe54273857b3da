package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspending call on ResultOwner, re-entered through resume.
 */
public final class OwnerContinuation extends ContinuationImpl {
   public OwnerValue label;
   public int state;
   public Object result;
   public final ResultOwner this$0;
   public int flags;

   public OwnerContinuation(ResultOwner owner, Continuation continuation) {
      super(continuation);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks a re-entry carrying a result.
      this.flags |= 0x80000000;
      return this.this$0.resume(this);
   }
}
