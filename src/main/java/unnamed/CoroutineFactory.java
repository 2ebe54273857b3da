package unnamed;

public final class CoroutineFactory extends TaskFactory {
    @Override
    public final Object create(TaskContext context, TaskCallback continuation) {
        // Each call creates a new CoroutineTask for the given context and continuation.
        return new CoroutineTask(context, continuation);
    }
}
