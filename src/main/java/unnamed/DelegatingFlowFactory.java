/*
 * Indication node factory that wraps another factory. Each create call builds a
 * ComposerFlowContext from the interaction source and returns a DelegatingFlow node tied to this
 * factory and that context. Equality and hashing depend only on the wrapped delegate, so two
 * wrappers of equal delegates compare equal.
 */
package unnamed;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.ui.node.DelegatableNode;
import kotlin.jvm.internal.Intrinsics;

public final class DelegatingFlowFactory implements IndicationNodeFactory {
   public final IndicationNodeFactory delegate;

   @Override
   public final DelegatableNode create(InteractionSource interactionSource) {
      ComposerFlowContext source = new ComposerFlowContext(interactionSource, null);
      return new DelegatingFlow(this, source);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && DelegatingFlowFactory.class == other.getClass()) {
         DelegatingFlowFactory that = (DelegatingFlowFactory)other;
         return Intrinsics.areEqual(this.delegate, that.delegate);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.delegate.hashCode();
   }

   public DelegatingFlowFactory(IndicationNodeFactory delegate) {
      this.delegate = delegate;
   }
}
