package unnamed;

/**
 * The owner of a frame a SuspendStateMachine keeps for FrameDecoder.decode.
 */
public interface FrameOwner {
}
