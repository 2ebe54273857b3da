package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Callbacks for keyboard actions, by ImeAction code: onAction7 runs for Done (7), onAction2 for Go
 * (2). Each receives the ImeActionScope; null means none.
 */
public final class KeyboardActions {
    public final Function1 onAction7;
    public final Function1 onAction2;

    public KeyboardActions(Function1 onAction7, Function1 onAction2) {
        this.onAction7 = onAction7;
        this.onAction2 = onAction2;
    }
}
