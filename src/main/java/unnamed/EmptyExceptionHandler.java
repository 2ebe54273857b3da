package unnamed;

public final class EmptyExceptionHandler extends HandlerBase implements ExceptionHandler {
    public EmptyExceptionHandler() {
        super(ExceptionHandlerKey.KEY);
    }

    @Override
    public final void handleException(final NetworkClient client, final Throwable exception) {
    }
}
