// Stand-in for the host runtime that loads this module, written from this module's callers only.
package org.ballerinalang.jvm.types;

/**
 * A type of the language, known by its name.
 */
public class BType {

    private final String typeName;

    public BType(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public String toString() {
        return typeName;
    }
}
