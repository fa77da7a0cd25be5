/*
 * Carries the progress of TestConfig__init_ between a pause and a resume on the strand's frame
 * stack. That method keeps its result in _1, the record in $_self, and the switch position in
 * state.
 */
package ballerina.test;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Frame class to hold async states.
 */
public class TestConfig__init_Frame {

    public Object _1;
    public MapValue $_self;
    public boolean _2;
    public String _4;
    public ArrayValue _5;
    public long _6;
    public String _8;
    public String _9;
    public String _11;
    public String _12;
    public String _14;
    public String _15;
    public String _17;
    public ArrayValue _18;
    public long _19;
    public String _21;
    public int state;
}
