package org.ballerinalang.testerina.natives.test;

import com.sun.net.httpserver.HttpServer;

import org.ballerinalang.jvm.ServiceRegistry;
import org.ballerinalang.jvm.scheduling.Strand;

/**
 * Stops the services of a module and drops them, since a stopped server cannot start again.
 */
public class StopServices {

    public static void stopServices(Strand strand, String moduleName) {
        // Removing the module first means later stop or start calls for it find nothing.
        for (HttpServer service : ServiceRegistry.remove(moduleName)) {
            // A delay of 0 stops at once, without waiting for exchanges in progress.
            service.stop(0);
        }
    }
}
