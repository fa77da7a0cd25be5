/*
 * Connects four test-module calls to the Testerina natives that start or stop services and service
 * skeletons, with each call running on a Strand that can suspend. The four methods follow one
 * resumable pattern. On entry, a method pops its saved frame if the strand is resuming and
 * restores its locals and a state counter. It then either calls the native or, if the strand was
 * blocked on that native, takes the native's result from the strand. When the native yields, the
 * method pushes a new frame holding state 1, so the next invocation resumes at the call instead of
 * starting over.
 */
package ballerina.test;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.testerina.natives.test.StartServiceSkeleton;
import org.ballerinalang.testerina.natives.test.StartServices;
import org.ballerinalang.testerina.natives.test.StopServiceSkeleton;
import org.ballerinalang.testerina.natives.test.StopServices;

public class natives {
    public static boolean startServices(Strand strand, String moduleName, boolean concurrent) {
        // A cancelled strand ends the call with a cancelled-future error before any frame is
        // popped or pushed, so the frame stack is left unchanged.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean result = false;
        int state = 0;
        // A positive resumeIndex means the strand is resuming, and the topmost frame must be this
        // method's startServicesFrame or the cast fails; the pre-decrement pops it so the index
        // points at the slot it vacated.
        if (strand.resumeIndex > 0) {
            startServicesFrame frame = (startServicesFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            moduleName = frame._1;
            concurrent = frame._syn0;
            state = frame.state;
        }
        // State 0 means a first entry and state 1 means a resume at the native call; case 0
        // increments state and falls through, so both paths run the same call block.
        switch (state) {
            case 0:
                state++;
            case 1:
                // When resuming after the native blocked, the native is not called again; its
                // result is read from strand.returnValue, which must then hold a Boolean.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    result = (Boolean) strand.returnValue;
                } else result = StartServices.startServices(strand, moduleName);
                // On a yield, the break skips the return and reaches frame saving with state still
                // 1, so the false returned to the caller is only provisional.
                if (strand.isYielded()) {
                    break;
                }
            // Reached by fall-through once the native has finished without yielding; it returns
            // the native's result and pushes no frame.
            case 2:
            return result;
            default:
            break;
        }
        // The next invocation pops this frame on resume; the post-increment keeps resumeIndex
        // equal to the number of saved frames.
        startServicesFrame frame = new startServicesFrame();
        frame._0 = result;
        frame._1 = moduleName;
        frame._syn0 = concurrent;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    public static Object stopServices(Strand strand, String moduleName, boolean concurrent) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The stop methods never assign the native's return value, so result stays null on every
        // path, including after a restore.
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            stopServicesFrame frame = (stopServicesFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            moduleName = frame._1;
            concurrent = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                state++;
            case 1:
                // On resume no result is read; clearing blockedOnExtern alone marks the stop call
                // as finished.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                } else StopServices.stopServices(strand, moduleName);
                if (strand.isYielded()) {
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
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Follows the same pattern as startServices, also passing openApiConfig to the native and
     * saving both extra parameters in the frame.
     */
    public static boolean startServiceSkeleton(Strand strand, String moduleName, boolean concurrent, String openApiConfig, boolean isClientSkeleton) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean result = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            startServiceSkeletonFrame frame = (startServiceSkeletonFrame) strand.frames[--strand.resumeIndex];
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
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    result = (Boolean)strand.returnValue;
                } else result = StartServiceSkeleton.startServiceSkeleton(strand, moduleName, openApiConfig);
                if (strand.isYielded()) {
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
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    public static Object stopServiceSkeleton(Strand strand, String moduleName, boolean concurrent) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            stopServiceSkeletonFrame frame = (stopServiceSkeletonFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            moduleName = frame._1;
            concurrent = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                state++;
            case 1:
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                } else StopServiceSkeleton.stopServiceSkeleton(strand, moduleName);
                if (strand.isYielded()) {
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
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
