package unnamed;

import java.nio.ByteBuffer;

public final class SuspendStateMachine extends SuspendContinuation {
  public final FrameDecoder $host;

  public FrameOwner owner;

  public ByteBuffer buffer;
  public FrameSource source;
  public DecodeState decoder;
  public int flags;
  public int position;
  public int limit;
  public int mark;

  public int labelBits;
  public Object result;

  public SuspendStateMachine(FrameDecoder $host, SuspendContinuation completion) {
    super(completion);
    this.$host = $host;
  }

  @Override
  public final Object invokeSuspend(Object var1) {
    this.result = var1;
    // Setting the sign bit tells decode this call is a resumption. Its state then comes from this
    // object, not from the null and zero arguments.
    this.labelBits |= Integer.MIN_VALUE;
    return this.$host.decode(null, 0, 0, 0, 0, null, null, this);
  }
}
