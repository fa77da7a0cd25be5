/*
 * Saved locals and resume state for one suspended stopServiceSkeleton call.
 */
package ballerina.test;

public class stopServiceSkeletonFrame {
    public Object _0; 
    public String _1; 
    public boolean _syn0; 
    public int state;
}
