package unnamed;

import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer for SearchData. Element 0 is text and element 1 is isRegex, and both are declared as
 * not optional.
 */
public final class SearchSerializer implements Serializer2 {

   public static final SearchSerializer INSTANCE;

   static {
      INSTANCE = new SearchSerializer();

      // The element count 2 must match the addElement calls and the order of childSerializers.
      PluginSerialDescriptor pluginSerialDescriptor = new PluginSerialDescriptor("Search", INSTANCE, 2);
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
   public final Serializer[] childSerializers() {
      return new Serializer[] {
         StringSerializer.INSTANCE,
         BooleanSerializer.INSTANCE
      };
   }

   @Override
   public final void serialize(MethodEmitter encoder, Object value) {
      SearchData self = (SearchData) value;
      SerialDescriptor serialDesc = descriptor;

      CompositeEncoder output = encoder.visitEnter(serialDesc);
      output.encodeStringElement(serialDesc, 0, self.text);
      output.encodeBooleanElement(serialDesc, 1, self.isRegex);
      output.endStructure(serialDesc);
   }
   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDesc = descriptor;

      CompositeDecoder input = decoder.beginStructure(serialDesc);
      boolean done = false;
      // Bitmask of the elements seen: bit 1 for text, bit 2 for isRegex. When both are read it is
      // 3. The mask is handed to the SearchData constructor.
      int i = 0;
      String text = null;
      boolean isRegex = false;

      while (!done) {
         int decodeElementIndex = input.decodeElementIndex(serialDesc);
         switch (decodeElementIndex) {
            // -1 means the decoder has no more elements.
            case -1:
               done = true;
               break;
            case 0:
               text = input.decodeStringElement(serialDesc, 0);
               i |= 1;
               break;
            case 1:
               isRegex = input.decodeBooleanElement(serialDesc, 1);
               i |= 2;
               break;
            default:
               // Any index outside 0..1 is rejected.
               throw new UnknownFieldException(decodeElementIndex);
         }
      }
      input.endStructure(serialDesc);

      return new SearchData(text, isRegex, i);
   }
}
