// Stand-in for the host runtime that loads this module, written from this module's callers only.
package org.ballerinalang.jvm.values;

/**
 * An array value of the language.
 */
public interface ArrayValue {
}
