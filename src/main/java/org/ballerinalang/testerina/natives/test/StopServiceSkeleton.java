package org.ballerinalang.testerina.natives.test;

import org.ballerinalang.jvm.scheduling.Strand;

/**
 * Stops the service skeleton of a module.
 */
public class StopServiceSkeleton {

    public static void stopServiceSkeleton(Strand strand, String moduleName) {
        // The skeleton is registered under its module name like any service, so stopping works the
        // same way.
        StopServices.stopServices(strand, moduleName);
    }
}
