// Stand-in for the host runtime that loads this module, written from this module's callers only.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.ErrorValue;

/**
 * Creates the runtime's errors.
 */
public class BallerinaErrors {

    public static ErrorValue createCancelledFutureError() {
        return new ErrorValue("FutureCancelled");
    }
}
