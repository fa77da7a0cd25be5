/*
 * Holds a record as a map whose three keys message, cause and category live in Java fields, while
 * any other key is kept in the parent MapValueImpl. get, putValue and containsKey send those three
 * names to the fields and pass every other key to the parent. entrySet, values and getKeys list
 * the three fields first and then append the parent's contents. AssertError__init_ stores the
 * defaults through MapUtils.handleMapStore and can pause and resume through the strand's frame
 * stack.
 */
package ballerina.test;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * <p>
 * Represents an <code>AssertError</code>, which is a populated error struct which contains information about the assertion failure.
 * </p>
 *
 */
public class $value$AssertError<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Backing fields for the three fixed keys; each stays null until initialisation or a put
     * assigns it.
     */
    String message;
    Object cause;
    String category;

    /**
     * Stores an empty message and category and a null cause, then returns null. A cancelled strand
     * throws before anything is stored. A positive strand.resumeIndex means a saved frame is on
     * top, and it is popped with a pre-decrement: for example, index 2 reads frames[1] and leaves
     * 1. Result, self and state are then restored from that frame.
     */
    public static Object AssertError__init_(Strand strand, MapValue self) { 
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object result = null;
        AssertError__init_Frame frame = null;
        if(strand.resumeIndex > 0) {
            frame = (AssertError__init_Frame)strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$_self;
            state = frame.state;
        }
        switch (state) {
            case 0:
                MapUtils.handleMapStore(self,"message","");
                MapUtils.handleMapStore(self,"cause",null);
                MapUtils.handleMapStore(self,"category","");
                result = null;
            // Case 0 has no break, so after the stores it falls into the return shared with states
            // 1 to 3.
            case 1:
            case 2:
            case 3:
                return result;
            // For a state outside 0 to 3, result, self and state go into a new frame at
            // strand.frames[resumeIndex]. The index is then incremented, so a later resumed call
            // pops this frame.
            default: {
                frame = new AssertError__init_Frame();
                frame._1 = result;
                frame.$_self = self;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object get(Object key) {
        // A non-String key fails the cast, and a null key makes the String switch throw
        // NullPointerException.
        String fieldName = (String) key;

        switch (fieldName) {

        case "message":
            return message;
        case "cause":
            return cause;
        case "category":
            return category;
        }

        return super.get(fieldName);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Object putValue(Object key, Object value) {
        // Returns the field's previous value, null on the first store; a non-String message or
        // category fails the cast.
        String fieldName = (String) key;

        switch (fieldName) {

        case "message":
           String tmpMessage = message;
           this.message = ((String) value);
           return tmpMessage;
        case "cause":
           Object tmpCause = cause;
           this.cause = value;
           return tmpCause;
        case "category":
           String tmpCategory = category;
           this.category = ((String) value);
           return tmpCategory;
        }

        return super.putValue(fieldName, value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Set entrySet() {
        // LinkedHashSet keeps insertion order, so the three fixed entries always precede the
        // parent's.
        Set entrySet = new LinkedHashSet();

        entrySet.add(new AbstractMap.SimpleEntry("message", this.message));
        entrySet.add(new AbstractMap.SimpleEntry("cause", this.cause));
        entrySet.add(new AbstractMap.SimpleEntry("category", this.category));

        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;

        switch (fieldName) {

        case "message":
            return true;
        case "cause":
            return true;
        case "category":
            return true;
        }

        return super.containsKey(key);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Collection values() {
        List values = new ArrayList();

        values.add(this.message);
        values.add(this.cause);
        values.add(this.category);

        values.addAll(super.values());
        return values;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int size() {
        // The three fixed fields always count; for example, one parent key gives 3 + 1 = 4.
        int originalSize = 3;
        int superSize = super.size();
        return originalSize + superSize;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clear() {
           // Neither clear nor remove can delete any key, fixed or parent.
           throw new UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object remove(Object key) {
           throw new UnsupportedOperationException();
    }


    public Object[] getKeys() {
        // The set keeps a single copy of a parent key equal to a fixed name, and the String array
        // follows entrySet order.
        Set keys = new LinkedHashSet();

        keys.add("message");
        keys.add("cause");
        keys.add("category");

        keys.addAll(super.keySet());
        return keys.toArray(new String[keys.size()]);
    }

    public $value$AssertError(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        AssertError__init_(strand, self);
    }
}
