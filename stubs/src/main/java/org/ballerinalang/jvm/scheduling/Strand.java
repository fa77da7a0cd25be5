// Stand-in for the host runtime that loads this module, written from this module's callers only.
package org.ballerinalang.jvm.scheduling;

/**
 * A strand of execution: a resumable call saves its frame on {@link #frames}, with
 * {@link #resumeIndex} as the stack pointer.
 */
public class Strand {

    public boolean cancel;
    public int resumeIndex;
    public Object[] frames = new Object[100];
    public boolean blockedOnExtern;
    public Object returnValue;
    /** Set by whoever schedules the strand when the running call must give way. */
    public boolean yield;

    public boolean isYielded() {
        return yield;
    }

    public boolean isBlockedOnExtern() {
        return blockedOnExtern;
    }
}
