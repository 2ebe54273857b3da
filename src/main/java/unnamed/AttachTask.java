/*
 * Runs as a coroutine that collects the node's interaction flow and, through PressCounter, keeps
 * node.pressed in step with the presses that are still open. The switch on label lets one object
 * be both the first call and the resume after collect suspends. PressCounter shares the node with
 * the task: it writes node.pressed and asks that node's layout node to measure again.
 */
package unnamed;

import androidx.compose.foundation.interaction.PressInteraction;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Follows a switch thumb's interactions while it is attached: it is pressed while more presses
 * than releases and cancels have arrived, and each change asks for a new measure.
 */
public final class AttachTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SliderNode node;
    public int label;

    public AttachTask(SliderNode node, Continuation continuation) {
        super(2, continuation);
        this.node = node;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Label is set to 1 before collecting, so a resume after suspension lands in case
                // 1 and only rethrows a failure.
                this.label = 1;
                if (this.node.source.getInteractions().collect(new PressCounter(this.node), this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each invocation gets a fresh instance, so its label starts at 0 and does not clash with
        // another run.
        return new AttachTask(this.node, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AttachTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public static final class PressCounter implements FlowCollector {
        public final SliderNode node;
        public int pressCount;

        public PressCounter(SliderNode node) {
            this.node = node;
        }

        @Override
        public final Object emit(Object interaction, Continuation continuation) {
            if (interaction instanceof PressInteraction.Press) {
                ++this.pressCount;
            } else if (interaction instanceof PressInteraction.Release || interaction instanceof PressInteraction.Cancel) {
                // A Release or Cancel closes one press, and other interactions leave the count
                // alone. After Press, Press, Release the count is 1, so the node stays pressed.
                --this.pressCount;
            }
            boolean pressed = this.pressCount > 0;
            // Measurement is invalidated only when pressed flips, so the second Press in a row
            // triggers no new measure.
            if (this.node.pressed != pressed) {
                this.node.pressed = pressed;
                DelegatableNodes.requireLayoutNode(this.node).invalidateMeasurement();
            }
            return Unit.INSTANCE;
        }
    }
}
