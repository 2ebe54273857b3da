/*
 * Holds drawing state for segments. Only updateSegment has behaviour: it forwards a draw to a
 * DrawCallbackNode with the node's start time and frame interval.
 */
package unnamed;

import androidx.collection.MutableIntObjectMap;

public final class VertexBuilder {
   public final MutableIntObjectMap buffer;
   public DrawCallbackNode segment;
   public long lastTimestamp;
   public long pendingStart;
   public long pendingEnd;
   public long pendingCount;
   public float[] vertices;

   public final void updateSegment(DrawCallbackNode node, long start, long end, float[] matrix, long timestamp) {
      long lastDispatch = node.lastDispatch;
      // dispatch only for a newer timestamp, or when nothing was dispatched yet
      if (timestamp - lastDispatch > 0L || lastDispatch == Long.MIN_VALUE) {
         node.lastDispatch = timestamp;
         node.dispatchDraw(node.startTime, node.frameInterval, start, end, matrix);
      }
   }

   public VertexBuilder() {
      this.buffer = new MutableIntObjectMap(6);
      this.lastTimestamp = -1L;
      this.pendingStart = 0L;
      this.pendingEnd = 0L;
   }
}
