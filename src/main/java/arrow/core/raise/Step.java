package arrow.core.raise;

/**
 * A step value a CoroutineStateMachine keeps for Machine.step.
 */
public interface Step {
}
