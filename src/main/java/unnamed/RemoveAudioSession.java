/*
 * Command value that names one audio session to remove by its integer id. Two commands are equal
 * exactly when their ids match.
 */
package unnamed;

public final class RemoveAudioSession implements AudioCommand {

    public final int sessionId;

    public RemoveAudioSession(final int sessionId) {
        super();
        this.sessionId = sessionId;
    }

    @Override
    public final String toString() {
        return "RemoveAudioSession(sessionId=" + this.sessionId + ')';
    }

    @Override
    public final int hashCode() {
        // Depends only on the id, so commands that are equal by id always hash alike.
        return IntHashing.hash(this.sessionId);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoveAudioSession)) {
            return false;
        }
        final RemoveAudioSession session = (RemoveAudioSession)other;
        if (this.sessionId != session.sessionId) {
            return false;
        }
        return true;
    }
}
