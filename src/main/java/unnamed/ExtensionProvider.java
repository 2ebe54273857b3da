/*
 * Factory that builds an ExtensionImpl for the one supported name and returns null for any other
 * name. It does not keep the registry argument.
 */
package unnamed;

public final class ExtensionProvider implements ExtensionFactory {

   public ExtensionProvider(ExtensionRegistry registry) {
   }

   @Override
   public final Extension create(Name name, Context context, Options options) {
      if (name.equals(ExtensionKeys.SUPPORTED_NAME)) {
         return new ExtensionImpl();
      }

      // Callers must handle null for every name other than SUPPORTED_NAME.
      return null;
   }
}
