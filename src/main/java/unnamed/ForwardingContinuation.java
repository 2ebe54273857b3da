package unnamed;

/**
 * Saved state for a suspending call on Forwarder.
 */
public final class ForwardingContinuation extends g42 {
   public Object result;
   public final Forwarder this$0;
   public int flags;

   public ForwardingContinuation(Forwarder forwarder, g42 continuation) {
      super(continuation);
      this.this$0 = forwarder;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks a re-entry, and forward is then called with this continuation.
      this.flags |= 0x80000000;
      return this.this$0.forward((ForwardingState) null, (g42) this);
   }
}
