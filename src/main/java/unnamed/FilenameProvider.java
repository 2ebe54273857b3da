/*
 * A LazyBase that also keeps a provider function. On construction, if the base state already holds
 * a value, that value's key is set to "filename".
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class FilenameProvider extends LazyBase {
    public final Function0 provider;

    public FilenameProvider(Function0 provider, Function0 function, CoroutineScope scope) {
        super(function, scope);
        this.provider = provider;

        FilenameHolder value;
        // An empty state has nothing to label, so construction ends without touching any key.
        if ((value = (FilenameState) this.state.getValue()) == null) return;
        value.setKey("filename");
    }
}
