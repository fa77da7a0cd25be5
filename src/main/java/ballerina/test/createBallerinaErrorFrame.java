/*
 * Plain holder for one paused call's values: ErrorValue, String, MapValue and Object slots,
 * boolean flags, and an int state.
 */
package ballerina.test;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Frame class to hold async states.
 */
public class createBallerinaErrorFrame {

    public ErrorValue _0;
    public String _1;
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public ErrorValue _3;
    public MapValue _6;
    public MapValue _7;
    public Object _8;
    public int state;
}
