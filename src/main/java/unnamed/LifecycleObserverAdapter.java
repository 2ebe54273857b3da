/*
 * Normalizes any lifecycle observer into one event observer at construction time, trying its
 * implemented interfaces first, then generated adapters found through ObserverAdapters, and
 * finally reflection. The chosen observer is fixed afterwards, while state is a plain mutable
 * field for callers to update.
 */
package unnamed;

import androidx.lifecycle.CompositeGeneratedAdaptersObserver;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.DefaultLifecycleObserverAdapter;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.SingleGeneratedAdapterObserver;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * Turns any LifecycleObserver into one LifecycleEventObserver, chosen by the interfaces it
 * implements, and keeps the given state alongside it.
 */
public final class LifecycleObserverAdapter {
    /**
     * Not read or updated here beyond the constructor; callers own its later changes.
     */
    public Lifecycle.State state;
    public final LifecycleEventObserver observer;

    public LifecycleObserverAdapter(LifecycleObserver object, Lifecycle.State state) {
        final boolean isEventObserver = object instanceof LifecycleEventObserver;
        final boolean isDefaultObserver = object instanceof DefaultLifecycleObserver;
        LifecycleEventObserver eventObserver;
        // An object implementing both interfaces is passed in both roles, so neither set of
        // callbacks is lost.
        if (isEventObserver && isDefaultObserver) {
            eventObserver = new DefaultLifecycleObserverAdapter((DefaultLifecycleObserver)object, (LifecycleEventObserver)object);
        }
        else if (isDefaultObserver) {
            // The object has no event-observer role here, so the second slot is null.
            eventObserver = new DefaultLifecycleObserverAdapter((DefaultLifecycleObserver)object, (LifecycleEventObserver)null);
        }
        else if (isEventObserver) {
            eventObserver = (LifecycleEventObserver)object;
        }
        else {
            // The adapter lookup is keyed by the runtime class, not by the declared type.
            final Class<?> observerClass = object.getClass();
            // Only constructor type 2 uses the cached constructor list; any other type falls back
            // to the reflective observer.
            if (ObserverAdapters.getObserverConstructorType(observerClass) == ObserverAdapters.GENERATED_CALLBACK) {
                final List constructors = (List)ObserverAdapters.adapterConstructors.get(observerClass);
                // A single generated adapter gets the single-adapter wrapper; several are each
                // built for the same object and combined in list order.
                if (constructors.size() == 1) {
                    eventObserver = new SingleGeneratedAdapterObserver(
                            ObserverAdapters.createGeneratedAdapter((Constructor)constructors.get(0), (Object)object));
                }
                else {
                    final GeneratedAdapter[] adapters = new GeneratedAdapter[constructors.size()];
                    for (int i = 0; i < adapters.length; ++i) {
                        adapters[i] = ObserverAdapters.createGeneratedAdapter((Constructor)constructors.get(i), (Object)object);
                    }
                    eventObserver = new CompositeGeneratedAdaptersObserver(adapters);
                }
            }
            else {
                // Reached when the class does not have the generated-callback constructor type,
                // leaving reflection to dispatch events.
                eventObserver = new ReflectiveLifecycleObserver(object);
            }
        }
        this.observer = eventObserver;
        this.state = state;
    }
}
