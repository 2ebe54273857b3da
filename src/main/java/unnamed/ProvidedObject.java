package unnamed;

/**
 * What ObjectFactory provides, a new one each time.
 */
public final class ProvidedObject {
}
