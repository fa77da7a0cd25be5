/*
 * Saves the progress of AssertError__init_ on the strand's frame stack; that method writes and
 * reads _1, $_self and state.
 */
package ballerina.test;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Frame class to hold async states.
 */
public class AssertError__init_Frame {

    public Object _1;
    public MapValue $_self;
    public String _2;
    public String _4;
    public Object _5;
    public Object _6;
    public String _8;
    public String _9;
    public String _11;
    public int state;
}
