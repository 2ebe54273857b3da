package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;

/**
 * Turns any LifecycleWatcher into one LifecycleEventWatcher, chosen by the interfaces it
 * implements, and keeps the given stage alongside it.
 */
public final class LifecycleObserverAdapter {
    public LifecycleStage state;
    public final LifecycleEventWatcher observer;

    public LifecycleObserverAdapter(LifecycleWatcher object, LifecycleStage state) {
        final HashMap cache = WatcherAdapters.callbackCache;
        final boolean isEventWatcher = object instanceof LifecycleEventWatcher;
        final boolean isDefaultObserver = object instanceof DefaultLifecycleObserver;
        LifecycleEventWatcher eventWatcher;
        // The combined check must come first. An object implementing both interfaces gets one
        // adapter serving both, which either single-interface branch would miss.
        if (isEventWatcher && isDefaultObserver) {
            eventWatcher = new DefaultWatcherAdapter((DefaultLifecycleObserver)object, (LifecycleEventWatcher)object);
        }
        else if (isDefaultObserver) {
            eventWatcher = new DefaultWatcherAdapter((DefaultLifecycleObserver)object, (LifecycleEventWatcher)null);
        }
        else if (isEventWatcher) {
            eventWatcher = (LifecycleEventWatcher)object;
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
                    WatcherAdapters.createGeneratedAdapter((Constructor)list.get(0), (Object)object);
                    eventWatcher = new SingleAdapterWatcher();
                }
                else {
                    final GeneratedWatcherAdapter[] array = new GeneratedWatcherAdapter[list.size()];
                    for (int i = 0; i < array.length; ++i) {
                        final HashMap cache2 = WatcherAdapters.callbackCache;
                        WatcherAdapters.createGeneratedAdapter((Constructor)list.get(i), (Object)object);
                        array[i] = null;
                    }
                    eventWatcher = new CompositeAdapterWatcher(array);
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
