/*
 * Runs a switch-thumb animation as a suspend lambda of two arguments. invoke builds a fresh task
 * through create and starts it with invokeSuspend, which gets the subclass's ThumbAnimatable and
 * suspends in animateTo until that finishes. label holds the resume point, so the call that
 * resumes the task after suspension lands in case 1.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Animates one of a switch thumb's animations to target: at once while pressed, else with the
 * node's animation spec. Does nothing while the node has no such animation.
 */
public abstract class ThumbAnimationTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SliderNode node;
    public final float target;
    public int label;

    protected ThumbAnimationTask(SliderNode node, float target, Continuation continuation) {
        super(2, continuation);
        this.node = node;
        this.target = target;
    }

    /**
     * Returns null when the node has no such animation; invokeSuspend then finishes at once.
     */
    protected abstract ThumbAnimatable animation();

    @Override
    public abstract Continuation create(Object value, Continuation completion);

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                ThumbAnimatable animation = animation();
                if (animation != null) {
                    // Set before the call, so that if animateTo suspends, resumption goes to case
                    // 1 and only checks the result.
                    this.label = 1;
                    // snap(0) has zero duration, so while pressed the thumb reaches target in the
                    // first frame.
                    if (animation.animateTo(this.target, this.node.pressed ? AnimationSpecKt.snap(0) : this.node.animationConfig, this) == suspended) {
                        return suspended;
                    }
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
    public final Object invoke(Object scope, Object continuation) {
        return ((ThumbAnimationTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
