/*
 * Encodes and decodes an AudioTrackUnknownPayload as a structure with a single element, "value",
 * whose serializer is resolved lazily from index 0 of AudioTrackUnknownPayload.serializers. The
 * static initializer builds the descriptor once, and serialize, deserialize and getDescriptor all
 * share it. Encoding opens the structure, writes element 0 and closes it. Decoding reads element
 * indices until the decoder reports it is done, then builds the payload from the last decoded
 * value and a bit mask of the elements seen.
 */
package unnamed;

import kotlin.Lazy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AudioTrackUnknownSerializer implements GeneratedSerializer {
   public static final AudioTrackUnknownSerializer INSTANCE = new AudioTrackUnknownSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      Lazy[] serializers = AudioTrackUnknownPayload.serializers;
      return new KSerializer[]{(KSerializer)serializers[0].getValue()};
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      AudioTrackUnknownPayload payload = (AudioTrackUnknownPayload)value;
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      output.encodeSerializableElement(desc, 0, (KSerializer)AudioTrackUnknownPayload.serializers[0].getValue(), payload.value);
      output.endStructure(desc);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      Lazy[] serializers = AudioTrackUnknownPayload.serializers;
      // Bit mask of decoded elements, where bit 0 means "value" arrived; an input without it
      // reaches the constructor with seen == 0 and value == null.
      int seen = 0;
      AudioTrackValue value = null;

      while(true) {
         int index = input.decodeElementIndex(desc);
         if (index == CompositeDecoder.DECODE_DONE) {
            input.endStructure(desc);
            return new AudioTrackUnknownPayload(seen, value);
         }

         // The descriptor declares only index 0, so any other index raises UnknownFieldException
         // and ends decoding.
         if (index != 0) {
            throw new UnknownFieldException(index);
         }

         // The earlier value is passed as the previous value, so if element 0 appears twice the
         // decoder can build on the first result.
         value = (AudioTrackValue)input.decodeSerializableElement(desc, 0, (KSerializer)serializers[0].getValue(), value);
         seen |= 1;
      }
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.azefsw.audioconnect.peer.api.session.receiver.types.ProtoAudioSinkErrorOneOf.AudioTrackUnknown", INSTANCE, 1);
      pluginDescriptor.addElement("value", false);
      // pushAnnotation attaches to the most recently added element, so this call must follow
      // addElement for field number 104 to tag "value".
      pluginDescriptor.pushAnnotation(new FieldNumberAnnotation(104));
      descriptor = pluginDescriptor;
   }
}
