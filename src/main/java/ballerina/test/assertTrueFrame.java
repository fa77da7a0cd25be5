/*
 * Plain holder for one paused call's Object, boolean and String slots, an ErrorValue and an int
 * state.
 */
package ballerina.test;

import org.ballerinalang.jvm.values.ErrorValue;

/**
 * Frame class to hold async states.
 */
public class assertTrueFrame {

    public Object _0;
    public boolean _1;
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public boolean _5;
    public String _7;
    public ErrorValue _8;
    public int state;
}
