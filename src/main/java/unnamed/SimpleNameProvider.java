/*
 * Singleton NameProvider whose name is this class's simple name, "SimpleNameProvider".
 */
package unnamed;

public final class SimpleNameProvider implements NameProvider {
    @Override
    public final String getName() {
        return SimpleNameProvider.class.getSimpleName();
    }

    public static final SimpleNameProvider INSTANCE = new SimpleNameProvider();
}
