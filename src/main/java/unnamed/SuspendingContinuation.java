package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for a suspend function of owner. Resuming stores the result and re-enters
 * owner.resume with this object.
 */
public final class SuspendingContinuation extends ContinuationImpl {
   public final SuspendFunctionHolder owner;
   public Object result;
   public int state;

   public SuspendingContinuation(SuspendFunctionHolder owner, Continuation uCont) {
      super(uCont);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit tells the suspend function that it is being resumed
      this.state |= 0x80000000;
      return this.owner.resume(null, this);
   }
}
