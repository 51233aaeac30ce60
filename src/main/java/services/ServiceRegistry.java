package services;

import java.util.ServiceLoader;

public final class ServiceRegistry {
    /* The first implementation registered under META-INF/services, or null. */
    public static <T> T get(Class<T> type) {
        return ServiceLoader.load(type).findFirst().orElse(null);
    }
}
