/*
 * Holds an enabled flag that is always true and three callbacks for HTTP request builders: a
 * handler and an action, which start as defaults and can be reassigned, and a fixed filter.
 */
package unnamed;

import io.ktor.client.request.HttpRequestBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CallbackHolder {
    public final boolean enabled;
    public Function2 action;
    public Function1 handler;
    public final Function1 filter;

    public CallbackHolder() {
        this.enabled = true;
        this.handler = new DefaultHandler(null);
        this.action = new DefaultAction(null);
        this.filter = (Function1<HttpRequestBuilder, Boolean>) CallbackHolder::acceptAll;
    }

    /**
     * Ignores its argument and returns true, so the default filter lets every request through.
     */
    public static final boolean acceptAll(HttpRequestBuilder target) {
        return true;
    }
}
