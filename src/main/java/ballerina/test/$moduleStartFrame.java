package ballerina.test;

/**
 * Frame class to hold async states.
 */
public class $moduleStartFrame {

    /**
     * The state field records where a suspended call resumes.
     */
    public Object _ret;
    public boolean _0;
    public int state;
}
