package unnamed;

/**
 * A configuration that ConfigHolder stores and hands on unchanged.
 */
public interface HeldConfig {
}
