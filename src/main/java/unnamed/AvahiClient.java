package unnamed;

import com.azefsw.audioconnect.linux.JniAvahiClient;
import com.azefsw.audioconnect.linux.JniAvahiError;

import kotlin.Unit;

/**
 * The program's side of the native Avahi client.
 */
public final class AvahiClient {
    public final JniAvahiClient avahi;

    public AvahiClient(JniAvahiClient avahi) {
        this.avahi = avahi;
    }

    /**
     * A native call returns null when it succeeded and its error otherwise.
     */
    public static Outcome unwrap(JniAvahiError raw) {
        if (raw == null) {
            return new Success(Unit.INSTANCE);
        }
        return new Failure(new AvahiError(raw.getErrorCode(), raw.getErrorMessage()));
    }
}
