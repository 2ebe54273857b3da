/*
 * Function reference to FocusInvalidator.invalidateNodes that sends focus events to the pending
 * event nodes and then empties the invalidator's pending sets. With no active focus target, every
 * pending event node gets Inactive. With an attached active target, that target is refreshed if it
 * was pending, the nodes from it up through its layout ancestors get its state or ActiveParent,
 * and the pending nodes not reached get Inactive. It finishes by notifying the focus state
 * listener when focus is gone or the root is Inactive, then resets invalidationScheduled.
 */
package unnamed;

import androidx.collection.MutableScatterSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class InvalidateNodesFunction extends FunctionReferenceImpl implements Function0 {
   /**
    * Binds the given invalidator as receiver; invoke reads it back from there.
    */
   public InvalidateNodesFunction(FocusInvalidator invalidator) {
      super(0, invalidator, FocusInvalidator.class, "invalidateNodes", "invalidateNodes()V", 0);
   }

   @Override
   public final Object invoke() {
      FocusInvalidator receiver = (FocusInvalidator)this.receiver;
      FocusTarget activeTarget;
      if ((activeTarget = receiver.focusOwner.getActiveFocusTarget()) == null) {
         // every remaining event node becomes inactive
         MutableScatterSet eventNodes = receiver.eventNodes;
         Object[] elements = eventNodes.elements;
         long[] metadata;
         // Scans the set's metadata in groups of eight one-byte slots; a group that matches the
         // all-high-bits test holds no live slot and is skipped whole.
         int lastGroup = (metadata = eventNodes.metadata).length - 2;
         int groupIndex = 0;
         if (lastGroup >= 0) {
            while(true) {
               long group = metadata[groupIndex];
               long slots = group;
               if ((group & ~group << 7 & 0x8080808080808080L) != -9187201950435737472L) {
                  // Eight slots for a group before lastGroup and seven for lastGroup itself: a
                  // difference of -3 gives ~(-3) = 2, shifted to 0, while 0 gives ~0 = -1, shifted
                  // to 1.
                  int slotCount = 8 - (~(groupIndex - lastGroup) >>> 31);

                  for(int slot = 0; slot < slotCount; ++slot) {
                     // A slot byte below 0x80 marks a live element at index group*8 + slot.
                     if ((slots & 0xffL) < 128L) {
                        ((FocusEventNode)elements[(groupIndex << 3) + slot]).onFocusEvent(FocusStatus.Inactive);
                     }

                     slots >>= 8;
                  }

                  if (slotCount != 8) {
                     break;
                  }
               }

               if (groupIndex == lastGroup) {
                  break;
               }

               ++groupIndex;
            }
         }
      } else if (activeTarget.isAttached) {
         // The target is refreshed only when it was itself queued for invalidation.
         if (receiver.targetNodes.contains(activeTarget)) {
            activeTarget.invalidateFocus();
         }

         FocusStatus state = activeTarget.getFocusState();
         // Counts focus targets met on the way up: event nodes up to and including the first
         // target get the target's own state, and those beyond a second target get ActiveParent.
         int focusTargetCount = 0;
         int mask = ModifierNode.KIND_FOCUS_TARGET | ModifierNode.KIND_FOCUS_EVENT;
         ModifierNode node;
         if (!(node = activeTarget.node).isAttached) {
            throw new IllegalStateException("visitAncestors called on an unattached node");
         }

         LayoutTreeNode layoutNode = DelegatableNodes.requireLayoutNode(activeTarget);

         while(layoutNode != null) {
            // Skips a layout node's chain when its head's aggregate kind set shows no focus target
            // or focus event node.
            if ((layoutNode.nodes.head.aggregateChildKindSet & mask) != 0) {
               for(; node != null; node = node.parent) {
                  int kindSet;
                  if (((kindSet = node.kindSet) & mask) != 0) {
                     if ((kindSet & ModifierNode.KIND_FOCUS_TARGET) != 0) {
                        ++focusTargetCount;
                     }

                     if (node instanceof FocusEventNode && receiver.eventNodes.contains(node)) {
                        if (focusTargetCount <= 1) {
                           ((FocusEventNode)node).onFocusEvent(state);
                        } else {
                           ((FocusEventNode)node).onFocusEvent(FocusStatus.ActiveParent);
                        }

                        // Removing each notified node keeps the Inactive sweep below from reaching
                        // it again.
                        receiver.eventNodes.remove(node);
                     }
                  }
               }
            }

            ModifierNodeChain nodes;
            // Continues from the tail of the parent layout node's chain; reaching the top of the
            // tree ends the walk.
            if ((layoutNode = layoutNode.getParentNode()) != null && (nodes = layoutNode.nodes) != null) {
               node = nodes.tail;
            } else {
               node = null;
            }
         }

         // event nodes that were not reached above become inactive
         MutableScatterSet eventNodes = receiver.eventNodes;
         Object[] elements = eventNodes.elements;
         long[] metadata;
         int lastGroup = (metadata = eventNodes.metadata).length - 2;
         int groupIndex = 0;
         if (lastGroup >= 0) {
            while(true) {
               long group = metadata[groupIndex];
               long slots = group;
               if ((group & ~group << 7 & 0x8080808080808080L) != -9187201950435737472L) {
                  int slotCount = 8 - (~(groupIndex - lastGroup) >>> 31);

                  for(int slot = 0; slot < slotCount; ++slot) {
                     if ((slots & 0xffL) < 128L) {
                        ((FocusEventNode)elements[(groupIndex << 3) + slot]).onFocusEvent(FocusStatus.Inactive);
                     }

                     slots >>= 8;
                  }

                  if (slotCount != 8) {
                     break;
                  }
               }

               if (groupIndex == lastGroup) {
                  break;
               }

               ++groupIndex;
            }
         }
      }

      // The listener hears about it when focus ended up nowhere or the root is Inactive.
      if (receiver.focusOwner.getActiveFocusTarget() == null || receiver.focusOwner.rootTarget.getFocusState() == FocusStatus.Inactive) {
         receiver.focusOwner.focusStateListener.onFocusStateInvalidated();
      }

      // Emptying both sets and the flag lets the next invalidation schedule a fresh pass.
      receiver.targetNodes.clear();
      receiver.eventNodes.clear();
      receiver.invalidationScheduled = false;
      return Unit.INSTANCE;
   }
}
