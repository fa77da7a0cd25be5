/*
 * Plain holder for a paused call's Object, boolean and String slots, an ErrorValue slot and an int
 * state.
 */
package ballerina.test;

import org.ballerinalang.jvm.values.ErrorValue;

/**
 * Frame class to hold async states.
 */
public class assertFalseFrame {

    public Object _0;
    public boolean _1;
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public String _6;
    public ErrorValue _7;
    public int state;
}
