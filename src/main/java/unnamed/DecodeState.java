package unnamed;

/**
 * The decoder state a SuspendStateMachine keeps for FrameDecoder.decode.
 */
public interface DecodeState {
}
