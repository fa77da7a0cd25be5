/*
 * Saved locals and resume state for one suspended startServices call.
 */
package ballerina.test;

public class startServicesFrame {
    public boolean _0;
    public String _1;
    public boolean _syn0;
    public int state;
}
