package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Calls an observer's methods annotated with OnLifecycleEvent: those for the event first, then
 * those for ON_ANY. Such a method takes no argument, the owner, or (for ON_ANY) the owner and the
 * event.
 */
public final class ReflectiveLifecycleObserver implements LifecycleEventObserver {
    public final Object wrapped;

    public ReflectiveLifecycleObserver(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        invoke(source, event, event);
        if (event != Lifecycle.Event.ON_ANY) {
            invoke(source, event, Lifecycle.Event.ON_ANY);
        }
    }

    private void invoke(LifecycleOwner source, Lifecycle.Event event, Lifecycle.Event annotated) {
        // An overridden method is called once, through the override found first.
        Set<String> called = new HashSet<>();
        for (Class klass = this.wrapped.getClass(); klass != null; klass = klass.getSuperclass()) {
            for (Method method : klass.getDeclaredMethods()) {
                OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
                if (annotation == null || annotation.value() != annotated
                        || !called.add(method.getName() + Arrays.toString(method.getParameterTypes()))) {
                    continue;
                }
                Object[] arguments = {source, event};
                try {
                    method.setAccessible(true);
                    method.invoke(this.wrapped, Arrays.copyOf(arguments, method.getParameterCount()));
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new RuntimeException("Failed to call observer method", e);
                }
            }
        }
    }
}
