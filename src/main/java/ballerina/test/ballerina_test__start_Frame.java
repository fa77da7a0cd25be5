package ballerina.test;

/**
 * Frame class to hold async states.
 */
public class ballerina_test__start_Frame {

    /**
     * Holds the saved value and resume state of the suspended start call.
     */
    public Object _0;
    public int state;
}
