package unnamed;

/**
 * Equality and hash come only from the delegate, so factories wrapping equal delegates are
 * interchangeable.
 */
public final class DelegatingFlowFactory implements ComposableFunction {
   public final ComposableFunction delegate;

   @Override
   public final wr2 createFlow(ComposerContext ctx) {
      // Every call gets a fresh context, so flows share no state.
      ComposerFlowContext flowCtx = new ComposerFlowContext(ctx, null);
      return new DelegatingFlow(this, flowCtx);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && DelegatingFlowFactory.class == other.getClass()) {
         DelegatingFlowFactory that = (DelegatingFlowFactory)other;
         return v26.a(this.delegate, that.delegate);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Requires a non-null delegate.
      return this.delegate.hashCode();
   }

   public DelegatingFlowFactory(ComposableFunction delegate) {
      this.delegate = delegate;
   }
}
