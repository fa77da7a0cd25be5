package ballerina.test;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.testerina.natives.test.StartServiceSkeleton;
import org.ballerinalang.testerina.natives.test.StartServices;
import org.ballerinalang.testerina.natives.test.StopServiceSkeleton;
import org.ballerinalang.testerina.natives.test.StopServices;

/**
 * Each method is a resumable state machine over the strand: on yield it pushes a frame with its
 * locals and state, and on re-entry pops that frame to continue where it stopped.
 */
public class natives {
    public static boolean startServices(Strand dummyStrand, String moduleName, boolean concurrent) {
        // A cancelled strand throws before any frame is popped, so a pending frame stays on the
        // strand's stack.
        if (dummyStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean result = false;
        int state = 0;
        // A positive resumeIndex means a frame was pushed on an earlier yield; the cast assumes
        // the top frame belongs to this method.
        if (dummyStrand.resumeIndex > 0) {
            startServicesFrame frame = (startServicesFrame) dummyStrand.frames[--dummyStrand.resumeIndex];
            result = frame._0;
            moduleName = frame._1;
            concurrent = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Falls through into case 1, so a fresh call goes straight on to the service call.
                state++;
            case 1:
                // When resumed after blocking on an extern, the result comes from returnValue
                // rather than a second call to startServices.
                if (dummyStrand.isBlockedOnExtern()) {
                    dummyStrand.blockedOnExtern = false;
                    result = (Boolean) dummyStrand.returnValue;
                } else result = StartServices.startServices(dummyStrand, moduleName);
                // On yield the switch is left and the frame below is saved; otherwise control
                // falls through to case 2 and returns.
                if (dummyStrand.isYielded()) {
                    break;
                }
            case 2:
            return result;
            // Any state other than 0 to 2 is saved back unchanged and the current result is
            // returned.
            default:
            break;
        }
        startServicesFrame frame = new startServicesFrame();
        frame._0 = result;
        frame._1 = moduleName;
        frame._syn0 = concurrent;
        frame.state = state;
        // Push and pop use resumeIndex as a stack pointer, post-increment here and pre-decrement
        // on resume, so they must stay paired.
        dummyStrand.frames[dummyStrand.resumeIndex++] = frame;
        return result;
    }

    public static Object stopServices(Strand dummyStrand, String moduleName, boolean concurrent) {
        if (dummyStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Always null: the stop call's value is never assigned, so this returns null whether or
        // not it yields.
        Object result = null;
        int state = 0;
        if (dummyStrand.resumeIndex > 0) {
            stopServicesFrame frame = (stopServicesFrame) dummyStrand.frames[--dummyStrand.resumeIndex];
            result = frame._0;
            moduleName = frame._1;
            concurrent = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                state++;
            case 1:
                // On resume after an extern block only the flag is cleared; returnValue is not
                // read.
                if (dummyStrand.isBlockedOnExtern()) {
                    dummyStrand.blockedOnExtern = false;
                } else StopServices.stopServices(dummyStrand, moduleName);
                if (dummyStrand.isYielded()) {
                    break;
                }
            case 2:
            return result;
            default:
            break;
        }
        stopServicesFrame frame = new stopServicesFrame();
        frame._0 = result;
        frame._1 = moduleName;
        frame._syn0 = concurrent;
        frame.state = state;
        dummyStrand.frames[dummyStrand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Same state machine as startServices; the frame also saves openApiConfig and
     * isClientSkeleton, though only openApiConfig reaches the call.
     */
    public static boolean startServiceSkeleton(Strand dummyStrand, String moduleName, boolean concurrent, String openApiConfig, boolean isClientSkeleton) {
        if (dummyStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean result = false;
        int state = 0;
        if (dummyStrand.resumeIndex > 0) {
            startServiceSkeletonFrame frame = (startServiceSkeletonFrame) dummyStrand.frames[--dummyStrand.resumeIndex];
            result = frame._0;
            moduleName = frame._1;
            concurrent = frame._syn0;
            openApiConfig = frame._2;
            isClientSkeleton = frame._syn1;
            state = frame.state;
        }
        switch (state) {
            case 0:
                state++;
            case 1:
                if (dummyStrand.isBlockedOnExtern()) {
                    dummyStrand.blockedOnExtern = false;
                    // The cast fails if the extern left a non-Boolean return value.
                    result = (Boolean)dummyStrand.returnValue;
                } else result = StartServiceSkeleton.startServiceSkeleton(dummyStrand, moduleName, openApiConfig);
                if (dummyStrand.isYielded()) {
                    break;
                }
            case 2:
                return result;
            default:
            break;
        }
        startServiceSkeletonFrame frame = new startServiceSkeletonFrame();
        frame._0 = result;
        frame._1 = moduleName;
        frame._syn0 = concurrent;
        frame._2 = openApiConfig;
        frame._syn1 = isClientSkeleton;
        frame.state = state;
        dummyStrand.frames[dummyStrand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Same state machine as stopServices, with null returned in every path that does not throw.
     */
    public static Object stopServiceSkeleton(Strand dummyStrand, String moduleName, boolean concurrent) {
        if (dummyStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (dummyStrand.resumeIndex > 0) {
            stopServiceSkeletonFrame frame = (stopServiceSkeletonFrame) dummyStrand.frames[--dummyStrand.resumeIndex];
            result = frame._0;
            moduleName = frame._1;
            concurrent = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                state++;
            case 1:
                if (dummyStrand.isBlockedOnExtern()) {
                    dummyStrand.blockedOnExtern = false;
                } else StopServiceSkeleton.stopServiceSkeleton(dummyStrand, moduleName);
                if (dummyStrand.isYielded()) {
                    break;
                }
            case 2:
                return result;
            default:
            break;
        }
        stopServiceSkeletonFrame frame = new stopServiceSkeletonFrame();
        frame._0 = result;
        frame._1 = moduleName;
        frame._syn0 = concurrent;
        frame.state = state;
        dummyStrand.frames[dummyStrand.resumeIndex++] = frame;
        return result;
    }
}
