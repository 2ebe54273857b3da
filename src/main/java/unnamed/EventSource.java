/*
 * Base for event sources: subclasses build handlers and register subscriptions per token, and
 * start or stop; each owns a SourceLock.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class EventSource
{
    public final SourceLock lock = new SourceLock();

    public abstract Function1 createHandler(SubscriptionToken subscription);
    public abstract void subscribe(SubscriptionToken subscription);
    public abstract void start();
    public abstract void stop();
}
