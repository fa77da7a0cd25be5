// Stand-in for the host runtime that loads this module, written from this module's callers only.
package org.ballerinalang.jvm.types;

/**
 * The built-in types.
 */
public class BTypes {

    public static final BType typeString = new BType("string");
}
