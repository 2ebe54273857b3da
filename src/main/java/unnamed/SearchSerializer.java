/*
 * Serializer for SearchData, encoded as a structure with two required elements: text as a string
 * and isRegex as a boolean. serialize writes them at indices 0 and 1. deserialize accepts them in
 * any order, records which ones arrived in a bitmask, and passes that bitmask with the decoded
 * values to the SearchData constructor.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SearchSerializer implements GeneratedSerializer {

   public static final SearchSerializer INSTANCE;

   static {
      INSTANCE = new SearchSerializer();

      PluginGeneratedSerialDescriptor pluginSerialDescriptor = new PluginGeneratedSerialDescriptor("Search", INSTANCE, 2);
      // The order in which elements are added fixes the indices 0 and 1 that serialize and
      // deserialize use.
      pluginSerialDescriptor.addElement("text", false);
      pluginSerialDescriptor.addElement("isRegex", false);

      descriptor = pluginSerialDescriptor;
   }

   private static final SerialDescriptor descriptor;

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // The serializers must be listed in the same order as the descriptor's elements.
      return new KSerializer[] {
         StringSerializer.INSTANCE,
         BooleanSerializer.INSTANCE
      };
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      SearchData self = (SearchData) value;
      SerialDescriptor serialDesc = descriptor;

      CompositeEncoder output = encoder.beginStructure(serialDesc);
      output.encodeStringElement(serialDesc, 0, self.text);
      output.encodeBooleanElement(serialDesc, 1, self.isRegex);
      output.endStructure(serialDesc);
   }
   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDesc = descriptor;

      CompositeDecoder input = decoder.beginStructure(serialDesc);
      boolean done = false;
      int seen = 0;
      String text = null;
      // Values kept when an element is missing: text stays null and isRegex stays false.
      boolean isRegex = false;

      while (!done) {
         int index = input.decodeElementIndex(serialDesc);
         switch (index) {
            case CompositeDecoder.DECODE_DONE:
               done = true;
               break;
            case 0:
               text = input.decodeStringElement(serialDesc, 0);
               // Bit 1 marks text and bit 2 marks isRegex. For example, input with only isRegex
               // gives seen = 2, and input with both gives 3.
               seen |= 1;
               break;
            case 1:
               isRegex = input.decodeBooleanElement(serialDesc, 1);
               seen |= 2;
               break;
            default:
               // An unknown index stops decoding with an exception.
               throw new UnknownFieldException(index);
         }
      }
      input.endStructure(serialDesc);

      // seen is passed last, after the two decoded values.
      return new SearchData(text, isRegex, seen);
   }
}
