package unnamed;

/**
 * Handed to the platform's resolve: passes the resolved instance on to its listener.
 */
public final class ResolveCallback {
    public final ResolveListener listener;
    public final SessionContext session;

    public ResolveCallback(ResolveListener listener, SessionContext session) {
        this.listener = listener;
        this.session = session;
    }

    public final void onResolved(ResolveCallbackUpdate update) {
        this.listener.onResolved(update);
    }
}
