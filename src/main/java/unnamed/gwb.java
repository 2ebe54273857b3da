package unnamed;

/**
 * The fwb that SetFactories.createSetBuilder creates, a new one each call.
 */
public final class gwb implements fwb {
}
