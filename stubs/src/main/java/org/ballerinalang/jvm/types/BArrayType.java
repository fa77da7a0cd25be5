// Stand-in for the host runtime that loads this module, written from this module's callers only.
package org.ballerinalang.jvm.types;

/**
 * An array type; a size of -1 means the array is not of fixed length.
 */
public class BArrayType extends BType {

    public BArrayType(BType elementType, int size) {
        super(elementType + (size < 0 ? "[]" : "[" + size + "]"));
    }
}
