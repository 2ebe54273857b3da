package unnamed;

import java.awt.im.InputContext;

import kotlin.jvm.functions.Function0;

/**
 * The owner of the active text input session: contextProvider returns its InputContext, or null
 * while there is none.
 */
public final class InputContextHost {
    public Function0<InputContext> contextProvider;

    public InputContextHost(Function0<InputContext> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
