// Stand-in for the host runtime that loads this module, written from this module's callers only.
package org.ballerinalang.jvm.values;

/**
 * An error value of the language, thrown unchecked.
 */
public class ErrorValue extends RuntimeException {

    public ErrorValue(String reason) {
        super(reason);
    }
}
