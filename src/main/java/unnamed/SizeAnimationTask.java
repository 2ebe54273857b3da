/*
 * Runs the slider thumb's animation against its size animation, toward the given target.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SizeAnimationTask extends ThumbAnimationTask {
    public SizeAnimationTask(SliderNode node, float target, Continuation continuation) {
        super(node, target, continuation);
    }

    @Override
    protected final ThumbAnimatable animation() {
        // Picks which of the node's animations the inherited thumb-animation logic drives.
        return this.node.sizeAnimation;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Builds a fresh task with the same node and target and the new completion, ignoring
        // value.
        return new SizeAnimationTask(this.node, this.target, completion);
    }
}
