package unnamed;

public final class WindowShadow {
    private WindowShadow() {
    }

    /**
     * Turns the window's shadow on or off (a root pane client property that macOS reads).
     */
    public static void setHasShadow(TransparencyTarget window, boolean hasShadow) {
        window.getRootPane().putClientProperty("Window.shadow", hasShadow);
    }
}
