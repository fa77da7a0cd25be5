package ballerina.test;

/**
 * Frame class to hold async states.
 */
public class ballerina_test__init_Frame {

    /**
     * Holds the saved value and resume state of the suspended init call.
     */
    public Object _0;
    public int state;
}
