/*
 * Serializer for OpusDecodingFailed, encoded as a structure with one required element, value,
 * which ValueSerializer handles. The descriptor attaches a FieldNumberAnnotation to that element.
 * deserialize records which elements it read in a bitmask and passes that bitmask to the
 * constructor.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class OpusDecodingFailedSerializer implements GeneratedSerializer {

   public static final OpusDecodingFailedSerializer INSTANCE;

   static {
      // INSTANCE is created before the descriptor because the descriptor takes INSTANCE as its
      // generated serializer.
      INSTANCE = new OpusDecodingFailedSerializer();

      PluginGeneratedSerialDescriptor pluginSerialDescriptor = new PluginGeneratedSerialDescriptor("com.azefsw.audioconnect.peer.api.session.receiver.types.ProtoAudioSinkErrorOneOf.OpusDecodingFailed", INSTANCE, 1);
      // false marks the element as not optional. The annotation pushed next attaches to this
      // element.
      pluginSerialDescriptor.addElement("value", false);
      pluginSerialDescriptor.pushAnnotation(new FieldNumberAnnotation(109));
      descriptor = pluginSerialDescriptor;
   }

   private static final SerialDescriptor descriptor;

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final Serializer[] childSerializers() {
      // There is one child serializer per element, listed in element order.
      return new Serializer[] {
         ValueSerializer.INSTANCE
      };
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      OpusDecodingFailed self = (OpusDecodingFailed) value;
      SerialDescriptor serialDesc = descriptor;

      CompositeEncoder output = encoder.beginStructure(serialDesc);
      // Index 0 refers to the only element in the descriptor.
      output.encodeSerializableElement(serialDesc, 0, ValueSerializer.INSTANCE, self.value);
      output.endStructure(serialDesc);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDesc = descriptor;

      CompositeDecoder input = decoder.beginStructure(serialDesc);
      boolean done = false;
      int seen = 0;
      OneOfValue value = null;

      while (!done) {
         // Reads elements in whatever order the decoder yields them, until the decoder returns
         // DECODE_DONE.
         int index = input.decodeElementIndex(serialDesc);
         switch (index) {
            case CompositeDecoder.DECODE_DONE:
               done = true;
               break;
            case 0:
               // The previous value is passed in so that a repeated element can be merged with
               // what was already read.
               value = (OneOfValue) input.decodeSerializableElement(serialDesc, 0, ValueSerializer.INSTANCE, value);
               // Bit 0 records that value was seen. For example, input with no elements leaves
               // seen at 0 and value null.
               seen |= 1;
               break;
            default:
               // Any index other than 0 or DECODE_DONE makes the whole decode fail.
               throw new UnknownFieldException(index);
         }
      }
      input.endStructure(serialDesc);

      return new OpusDecodingFailed(seen, value);
   }
}
