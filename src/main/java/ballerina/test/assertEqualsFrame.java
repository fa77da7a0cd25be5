/*
 * Holds the values of one paused call as public mutable fields. It has Object, boolean, String and
 * long slots, two ArrayValue slots, one ErrorValue slot and an int state. It has no behaviour, so
 * whatever saves it must fill state and the slots it needs, and whatever restores it must read
 * them back by the same names.
 */
package ballerina.test;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;

/**
 * Frame class to hold async states.
 */
public class assertEqualsFrame {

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
    public boolean _23;
    public String _24;
    public String _25;
    public ArrayValue _26;
    public long _27;
    public long _29;
    public String _31;
    public String _32;
    public ArrayValue _33;
    public long _34;
    public long _36;
    public String _38;
    public String _39;
    public String _41;
    public String _42;
    public String _43;
    public String _45;
    public String _46;
    public String _47;
    public String _49;
    public String _50;
    public String _53;
    public ErrorValue _54;
    public int state;
}
