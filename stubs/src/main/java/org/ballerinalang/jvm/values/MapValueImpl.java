// Stand-in for the host runtime that loads this module, written from this module's callers only.
package org.ballerinalang.jvm.values;

import java.util.LinkedHashMap;

import org.ballerinalang.jvm.types.BType;

/**
 * A map value in insertion order; every put goes through {@link #putValue}, which a record
 * overrides for its fields.
 */
public class MapValueImpl<K, V> extends LinkedHashMap<Object, Object> implements MapValue<K, V> {

    public MapValueImpl(BType type) {
    }

    @Override
    public Object put(Object key, Object value) {
        return putValue(key, value);
    }

    protected Object putValue(Object key, Object value) {
        return super.put(key, value);
    }
}
