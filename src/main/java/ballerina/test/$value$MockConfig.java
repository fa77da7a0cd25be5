/*
 * Holds a record as a map whose keys moduleName and functionName are kept in Java fields, while
 * other keys stay in the parent MapValueImpl. Lookups, stores and membership checks on those two
 * names use the fields, and entrySet, values and getKeys put the two fields before the parent's
 * contents. MockConfig__init_ writes the defaults through MapUtils.handleMapStore and can pause
 * and resume via the strand's frame stack. clear and remove always throw.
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
 * Specifies the attributes that can be used to configure test mocking
 *
 */
public class $value$MockConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Null until initialisation or a put assigns them; the defaults are "." for moduleName and an
     * empty string for functionName.
     */
    String moduleName;
    String functionName;

    /**
     * Throws a cancelled-future error at once if the strand is cancelled. A positive
     * strand.resumeIndex pops the top frame with a pre-decrement: for example, index 1 reads
     * frames[0] and leaves 0. Result, self and state are then restored from that frame.
     */
    public static Object MockConfig__init_(Strand strand, MapValue self) { 
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object result = null;
        MockConfig__init_Frame frame = null;
        if(strand.resumeIndex > 0) {
            frame = (MockConfig__init_Frame)strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$_self;
            state = frame.state;
        }
        switch (state) {
            // No break ends case 0, so after the two stores it reaches the return shared with
            // states 1 to 3 and yields null.
            case 0:
                MapUtils.handleMapStore(self,"moduleName",".");
                MapUtils.handleMapStore(self,"functionName","");
                result = null;
            case 1:
            case 2:
            case 3:
                return result;
            // A state outside 0 to 3 is saved in a fresh frame at strand.frames[resumeIndex], and
            // the index is incremented so the next resumed call pops exactly this frame.
            default: {
                frame = new MockConfig__init_Frame();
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
        // A non-String key fails the cast, and a null key throws NullPointerException in the
        // String switch.
        String fieldName = (String) key;

        switch (fieldName) {

        case "moduleName":
            return moduleName;
        case "functionName":
            return functionName;
        }

        return super.get(fieldName);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Object putValue(Object key, Object value) {
        String fieldName = (String) key;

        switch (fieldName) {

        // Each fixed key returns the field's previous value, null on the first store; a non-String
        // value fails the cast.
        case "moduleName":
           String tmpModuleName = moduleName;
           this.moduleName = ((String) value);
           return tmpModuleName;
        case "functionName":
           String tmpFunctionName = functionName;
           this.functionName = ((String) value);
           return tmpFunctionName;
        }

        return super.putValue(fieldName, value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Set entrySet() {
        Set entrySet = new LinkedHashSet();

        // LinkedHashSet order puts the two fixed entries before the parent's.
        entrySet.add(new AbstractMap.SimpleEntry("moduleName", this.moduleName));
        entrySet.add(new AbstractMap.SimpleEntry("functionName", this.functionName));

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

        case "moduleName":
            return true;
        case "functionName":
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

        values.add(this.moduleName);
        values.add(this.functionName);

        values.addAll(super.values());
        return values;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int size() {
        // Two fixed fields plus the parent's count, so an empty parent gives 2.
        int originalSize = 2;
        int superSize = super.size();
        return originalSize + superSize;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clear() {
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
        // The set drops a parent key equal to a fixed name, so each name appears once, in entrySet
        // order.
        Set keys = new LinkedHashSet();

        keys.add("moduleName");
        keys.add("functionName");

        keys.addAll(super.keySet());
        return keys.toArray(new String[keys.size()]);
    }

    public $value$MockConfig(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        MockConfig__init_(strand, self);
    }
}
