/*
 * Turns a receive channel into a flow, so the channel can be collected like any other flow. When
 * the capacity stays at the optional default, collection reads the source channel directly.
 * Otherwise the ChannelFlow base class starts a producer, and collectTo feeds that producer from
 * the channel. With consume set, an atomic flag allows the flow to be collected only once. Every
 * emitAll call receives the consume flag. create and dropChannelOperators build copies that keep
 * the same channel and consume flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlinx.coroutines.flow.internal.SendingCollector;

public final class ChannelAsFlow extends ChannelFlow {

   /**
    * Changes the consumed field from 0 to 1 atomically. If getAndSet returns 1, an earlier
    * collection has already claimed the channel.
    */
   public static final AtomicIntegerFieldUpdater consumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ChannelAsFlow.class, "consumed$volatile");
   public final boolean consume;
   private volatile int consumed$volatile;
   public final ReceiveChannel channel;

   public ChannelAsFlow(ReceiveChannel channel, boolean consume, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
      super(context, capacity, onBufferOverflow);
      this.channel = channel;
      this.consume = consume;
   }
   public ChannelAsFlow(ReceiveChannel channel, boolean consume) {
      super(EmptyCoroutineContext.INSTANCE, Channel.OPTIONAL_CHANNEL, BufferOverflow.SUSPEND);
      this.channel = channel;
      this.consume = consume;
   }

   @Override
   public final ChannelFlow create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
      return new ChannelAsFlow(this.channel, this.consume, context, capacity, onBufferOverflow);
   }

   @Override
   public final Flow dropChannelOperators() {
      return new ChannelAsFlow(this.channel, this.consume);
   }

   @Override
   public final Object collectTo(final ProducerScope sendChannel, final Continuation continuation) {
      // Runs inside the producer that the base class starts, and forwards each channel element
      // into the producer's send channel.
      Object result = FlowEmitters.emitAll(new SendingCollector(sendChannel), this.channel, this.consume, continuation);
      // Passing the suspension marker back unchanged lets the caller resume this call later. Any
      // other result means emission has finished.
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   @Override
   public final ReceiveChannel produceImpl(CoroutineScope scope) {
      // This check runs only when consume is true. A flow that does not consume its channel can be
      // collected any number of times.
      if (this.consume && consumedUpdater.getAndSet(this, 1) == 1) {
         throw new IllegalStateException("ReceiveChannel.consumeAsFlow can be collected just once");
      }
      // With the default capacity the source channel is handed out directly
      if (this.capacity == Channel.OPTIONAL_CHANNEL) {
         return this.channel;
      }
      return super.produceImpl(scope);
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      // Fast path: emits straight from the source channel, with no intermediate producer or
      // buffer.
      if (this.capacity == Channel.OPTIONAL_CHANNEL) {
         if (this.consume && consumedUpdater.getAndSet(this, 1) == 1) {
            throw new IllegalStateException("ReceiveChannel.consumeAsFlow can be collected just once");
         }
         Object result = FlowEmitters.emitAll(collector, this.channel, this.consume, continuation);
         if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
         }
         return Unit.INSTANCE;
      }
      else {
         // A custom capacity or context goes through the base class. The base class calls
         // produceImpl, so the collect-once check there still applies.
         Object result = super.collect(collector, continuation);
         if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
         }
         return Unit.INSTANCE;
      }
   }

   @Override
   public final String additionalToStringProps() {
      return new StringBuilder("channel=").append(this.channel).toString();
   }
}
