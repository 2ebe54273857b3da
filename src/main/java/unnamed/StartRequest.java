package unnamed;

import com.azefsw.audioconnect.linux.JniClientCallback;

/**
 * The callback given to the native client when it starts: once running, the service is published.
 */
public final class StartRequest extends JniClientCallback {
    public final PublishCallback callback;
    public final AvahiClient client;

    public StartRequest(PublishCallback callback, AvahiClient client) {
        this.callback = callback;
        this.client = client;
    }

    @Override
    public final void onRunning() {
        this.callback.onRunning();
    }
}
