package unnamed;

/**
 * Receives encoded characters one at a time.
 */
@FunctionalInterface
public interface CharSink {
	void accept(char ch);
}
