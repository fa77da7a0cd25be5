// Stand-in for the host runtime that loads this module, written from this module's callers only.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Map operations of the runtime.
 */
public class MapUtils {

    /**
     * Stores through the map's own put, so that a record's putValue receives the value.
     */
    public static void handleMapStore(MapValue mapValue, String fieldName, Object value) {
        mapValue.put(fieldName, value);
    }
}
