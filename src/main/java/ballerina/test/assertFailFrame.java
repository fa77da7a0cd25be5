package ballerina.test;

import org.ballerinalang.jvm.values.ErrorValue;

/**
 * Frame class to hold async states.
 */
public class assertFailFrame {

    /**
     * Holds the locals of a suspended assertFail call.
     */
    public Object _0;
    public String _1;
    public boolean _syn0;
    public String _4;
    public ErrorValue _5;
    public int state;
}
