// Stand-in for the host runtime that loads this module, written from this module's callers only.
package org.ballerinalang.jvm;

import com.sun.net.httpserver.HttpServer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps, per module name, the services of the modules that the runtime has loaded, as bound HTTP
 * servers that are not started yet.
 */
public class ServiceRegistry {

    private static final Map<String, List<HttpServer>> SERVICES = new ConcurrentHashMap<>();

    public static void register(String moduleName, HttpServer service) {
        SERVICES.computeIfAbsent(moduleName, name -> new CopyOnWriteArrayList<>()).add(service);
    }

    public static List<HttpServer> getServices(String moduleName) {
        return SERVICES.getOrDefault(moduleName, List.of());
    }

    public static List<HttpServer> remove(String moduleName) {
        List<HttpServer> removed = SERVICES.remove(moduleName);
        return removed == null ? List.of() : removed;
    }
}
