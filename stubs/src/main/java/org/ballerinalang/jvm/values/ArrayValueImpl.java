// Stand-in for the host runtime that loads this module, written from this module's callers only.
package org.ballerinalang.jvm.values;

import java.util.ArrayList;

import org.ballerinalang.jvm.types.BArrayType;

/**
 * An array value, empty when created.
 */
public class ArrayValueImpl extends ArrayList<Object> implements ArrayValue {

    public ArrayValueImpl(BArrayType arrayType, long size) {
    }
}
