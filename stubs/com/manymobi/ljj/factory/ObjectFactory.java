// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.factory;

import android.app.Application;

import com.manymobi.ljj.factory.annotation.Implementation;
import com.manymobi.ljj.factory.base.service.BaseService;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Makes objects for a type: the class registered for it, else the class its
 * {@link Implementation} annotation names, else the type itself, through its no-argument
 * constructor. A {@link BaseService} is made once per application and shared; anything else is new
 * on every call.
 */
public class ObjectFactory {

    private static final Map<Class<?>, Class<?>> REGISTERED = new HashMap<>();
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();
    private static Application application;

    protected ObjectFactory() {
    }

    /**
     * Makes {@code implementation} the class that is created for {@code type}.
     */
    public static synchronized void register(Class<?> type, Class<?> implementation) {
        REGISTERED.put(type, implementation);
    }

    /**
     * Keeps the application that services are set up with; services of another application are
     * dropped.
     */
    public static synchronized void init(Application app) {
        if (app != application) {
            SERVICES.clear();
        }
        application = app;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T create(Class<T> type) {
        Class<?> implementation = REGISTERED.get(type);
        if (implementation == null) {
            Implementation annotation = type.getAnnotation(Implementation.class);
            implementation = annotation != null ? annotation.value() : type;
        }
        if (!BaseService.class.isAssignableFrom(implementation)) {
            return (T) newInstance(implementation);
        }
        Object service = SERVICES.get(implementation);
        if (service == null) {
            service = newInstance(implementation);
            ((BaseService) service).init(application);
            SERVICES.put(implementation, service);
        }
        return (T) service;
    }

    private static Object newInstance(Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }
}
