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
import java.util.HashMap;
import java.util.List;

/**
 * Turns any LifecycleWatcher into one LifecycleEventWatcher, chosen by the interfaces it
 * implements, and keeps the given stage alongside it.
 */
public final class LifecycleObserverAdapter {
    public Lifecycle.State state;
    public final LifecycleEventObserver observer;

    public LifecycleObserverAdapter(LifecycleObserver object, Lifecycle.State state) {
        final HashMap cache = WatcherAdapters.callbackCache;
        final boolean isEventWatcher = object instanceof LifecycleEventObserver;
        final boolean isDefaultObserver = object instanceof DefaultLifecycleObserver;
        LifecycleEventObserver eventWatcher;
        // The combined check must come first. An object implementing both interfaces gets one
        // adapter serving both, which either single-interface branch would miss.
        if (isEventWatcher && isDefaultObserver) {
            eventWatcher = new DefaultLifecycleObserverAdapter((DefaultLifecycleObserver)object, (LifecycleEventObserver)object);
        }
        else if (isDefaultObserver) {
            eventWatcher = new DefaultLifecycleObserverAdapter((DefaultLifecycleObserver)object, (LifecycleEventObserver)null);
        }
        else if (isEventWatcher) {
            eventWatcher = (LifecycleEventObserver)object;
        }
        else {
            final Class<?> class1 = object.getClass();
            // Only constructor type 2 uses the cached constructor list; any other type falls back
            // to the reflective watcher.
            if (WatcherAdapters.getObserverConstructorType(class1) == 2) {
                // For type 2 a list must be cached for this class, or size() throws
                // NullPointerException.
                final List list = (List)WatcherAdapters.adapterConstructors.get(class1);
                if (list.size() == 1) {
                    eventWatcher = new SingleGeneratedAdapterObserver(
                            WatcherAdapters.createGeneratedAdapter((Constructor)list.get(0), (Object)object));
                }
                else {
                    final GeneratedAdapter[] array = new GeneratedAdapter[list.size()];
                    for (int i = 0; i < array.length; ++i) {
                        final HashMap cache2 = WatcherAdapters.callbackCache;
                        array[i] = WatcherAdapters.createGeneratedAdapter((Constructor)list.get(i), (Object)object);
                    }
                    eventWatcher = new CompositeGeneratedAdaptersObserver(array);
                }
            }
            else {
                eventWatcher = new ReflectiveWatcher(object);
            }
        }
        this.observer = eventWatcher;
        this.state = state;
    }
}
