/*
 * Saved locals and resume state for one suspended startServiceSkeleton call.
 */
package ballerina.test;

public class startServiceSkeletonFrame {
    public boolean _0;
    public String _1;
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public int state;
}
