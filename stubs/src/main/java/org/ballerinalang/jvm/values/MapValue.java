// Stand-in for the host runtime that loads this module, written from this module's callers only.
package org.ballerinalang.jvm.values;

/**
 * A map value of the language.
 */
public interface MapValue<K, V> {

    Object put(Object key, Object value);
}
