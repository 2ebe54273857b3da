/*
 * Decides, per observer class, whether lifecycle callbacks go through generated adapters or
 * reflection, caching the answer. A class uses its own adapter if one exists; otherwise it
 * collects the adapter constructors of its observer superclass and interfaces, and falls back to
 * reflection if any of them is reflective or none is found. getObserverConstructorType fills both
 * maps; createGeneratedAdapter builds an adapter from a stored constructor.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Lifecycling;

/**
 * Finds how to call a lifecycle observer: through the adapters generated for its class and its
 * observer supertypes (named Name_LifecycleAdapter), or else by reflection.
 */
public final class ObserverAdapters {
    /**
     * Callback types stored in callbackCache and returned by getObserverConstructorType.
     */
    public static final int REFLECTIVE_CALLBACK = 1;
    public static final int GENERATED_CALLBACK = 2;

    /** Observer class to its callback type. */
    public static final HashMap callbackCache = new HashMap();
    /** Observer class to the constructors of its generated adapters. */
    public static final Map adapterConstructors = new HashMap();

    private ObserverAdapters() {
    }

    /**
     * Synchronized, so the two maps change under one lock; the recursive call for supertypes takes
     * the same lock again, which Java allows.
     */
    public static synchronized int getObserverConstructorType(Class klass) {
        Integer type = (Integer) callbackCache.get(klass);
        if (type == null) {
            type = resolveObserverCallbackType(klass);
            callbackCache.put(klass, type);
        }
        return type;
    }

    private static int resolveObserverCallbackType(Class klass) {
        // Anonymous and local classes have no canonical name, so no adapter name can be built and
        // reflection is used.
        if (klass.getCanonicalName() == null) {
            return REFLECTIVE_CALLBACK;
        }
        Constructor constructor = generatedConstructor(klass);
        if (constructor != null) {
            adapterConstructors.put(klass, List.of(constructor));
            return GENERATED_CALLBACK;
        }
        List constructors = new ArrayList();
        // The superclass is put first, then the interfaces in declared order.
        List<Class> supertypes = new ArrayList<>(List.of(klass.getInterfaces()));
        if (klass.getSuperclass() != null) {
            supertypes.add(0, klass.getSuperclass());
        }
        for (Class supertype : supertypes) {
            if (!LifecycleObserver.class.isAssignableFrom(supertype)) {
                continue;
            }
            // A single reflective observer supertype makes the whole class reflective.
            if (getObserverConstructorType(supertype) == REFLECTIVE_CALLBACK) {
                return REFLECTIVE_CALLBACK;
            }
            // A supertype that came back as generated always has its constructors stored, either
            // just now or on an earlier cached call.
            constructors.addAll((List) adapterConstructors.get(supertype));
        }
        if (constructors.isEmpty()) {
            return REFLECTIVE_CALLBACK;
        }
        adapterConstructors.put(klass, constructors);
        return GENERATED_CALLBACK;
    }

    private static Constructor generatedConstructor(Class klass) {
        Package classPackage = klass.getPackage();
        String packageName = classPackage != null ? classPackage.getName() : "";
        String name = klass.getCanonicalName();
        // Example: package app and canonical name app.Outer.Inner give simpleName Outer.Inner,
        // from which getAdapterName forms the adapter's simple name.
        String simpleName = packageName.isEmpty() ? name : name.substring(packageName.length() + 1);
        String adapterName = Lifecycling.getAdapterName(simpleName);
        try {
            Class adapter = Class.forName(packageName.isEmpty() ? adapterName : packageName + "." + adapterName);
            // The adapter must declare a constructor taking exactly the observer class;
            // setAccessible lets a non-public one be called.
            Constructor constructor = adapter.getDeclaredConstructor(klass);
            constructor.setAccessible(true);
            return constructor;
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            return null;
        }
    }

    public static GeneratedAdapter createGeneratedAdapter(Constructor constructor, Object object) {
        try {
            return (GeneratedAdapter) constructor.newInstance(object);
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
            // Reflection failures are rethrown unchecked, with the cause kept.
            throw new RuntimeException(e);
        }
    }
}
