package ballerina.test;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Frame class to hold async states.
 */
public class MockConfig__init_Frame {

    /**
     * Holds the locals of a suspended MockConfig initializer so it can resume.
     */
    public Object _1;
    public MapValue $_self;
    public String _2;
    public String _4;
    public String _5;
    public String _7;
    public int state;
}
