/*
 * Continuation that resumes FrameDecoder.decode. It keeps the resumed result and a label word, and
 * each resume calls decode again with itself as the continuation.
 */
package unnamed;

import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
  public final FrameDecoder host;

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

  public SuspendStateMachine(FrameDecoder host, Continuation completion) {
    super(completion);
    this.host = host;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // OR with Integer.MIN_VALUE sets the top bit of labelBits and leaves the lower bits unchanged.
    this.labelBits |= Integer.MIN_VALUE;
    return this.host.decode(null, 0, 0, 0, 0, null, null, this);
  }
}
