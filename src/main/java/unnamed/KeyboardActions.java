package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Callbacks for keyboard actions, by ImeAction code: onDone runs for Done (7), onGo for Go
 * (2). Each receives the ImeActionScope; null means none.
 */
public final class KeyboardActions {
    public final Function1 onDone;
    public final Function1 onGo;

    public KeyboardActions(Function1 onDone, Function1 onGo) {
        this.onDone = onDone;
        this.onGo = onGo;
    }
}
