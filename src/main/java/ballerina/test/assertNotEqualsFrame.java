/*
 * Holds the values of one paused call as public mutable fields: Object, boolean, String and long
 * slots, two ArrayValue slots, an ErrorValue slot and an int state. It carries no logic, so saving
 * and restoring code must agree on which slots each state uses.
 */
package ballerina.test;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;

/**
 * Frame class to hold async states.
 */
public class assertNotEqualsFrame {

    public Object _0;
    public Object _1;
    public boolean _syn0;
    public Object _2;
    public boolean _syn1;
    public String _3;
    public boolean _syn2;
    public boolean _5;
    public boolean _7;
    public boolean _8;
    public Object _14;
    public Object _16;
    public String _23;
    public String _24;
    public ArrayValue _25;
    public long _26;
    public long _28;
    public String _30;
    public String _31;
    public ArrayValue _32;
    public long _33;
    public long _35;
    public String _37;
    public String _38;
    public String _40;
    public String _41;
    public String _42;
    public String _44;
    public String _45;
    public String _48;
    public ErrorValue _49;
    public int state;
}
