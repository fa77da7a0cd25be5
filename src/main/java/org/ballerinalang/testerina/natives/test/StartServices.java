package org.ballerinalang.testerina.natives.test;

import com.sun.net.httpserver.HttpServer;

import java.util.List;

import org.ballerinalang.jvm.ServiceRegistry;
import org.ballerinalang.jvm.scheduling.Strand;

/**
 * Starts the services of a module that the runtime has loaded.
 */
public class StartServices {

    /**
     * Returns false when the module has no services, or one of them fails to start.
     */
    public static boolean startServices(Strand strand, String moduleName) {
        List<HttpServer> services = ServiceRegistry.getServices(moduleName);
        // This list is empty both for an unknown module and after stopServices has dropped the
        // module.
        if (services.isEmpty()) {
            return false;
        }
        try {
            for (HttpServer service : services) {
                // Starting an already started server throws IllegalStateException. Servers started
                // before a failure stay running.
                service.start();
            }
        } catch (RuntimeException e) {
            return false;
        }
        return true;
    }
}
