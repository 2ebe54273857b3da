/*
 * A ThumbAnimationTask that drives the node's offsetAnimation toward the target.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class OffsetAnimationTask extends ThumbAnimationTask {
    public OffsetAnimationTask(SliderNode node, float target, Continuation continuation) {
        super(node, target, continuation);
    }

    @Override
    protected final ThumbAnimatable animation() {
        return this.node.offsetAnimation;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new OffsetAnimationTask(this.node, this.target, completion);
    }
}
