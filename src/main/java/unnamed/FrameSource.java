package unnamed;

import kotlinx.coroutines.channels.ReceiveChannel;

/**
 * Where a FrameDecoder gets the bytes of its frames, one chunk at a time.
 */
public final class FrameSource {
    public final ReceiveChannel chunks;

    public FrameSource(ReceiveChannel chunks) {
        this.chunks = chunks;
    }
}
