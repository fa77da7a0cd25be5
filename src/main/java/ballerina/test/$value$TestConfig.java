/*
 * Holds a record as a map in which enable, groups, dataProvider, before, after and dependsOn live
 * in Java fields, and any other key lives in the parent MapValueImpl. get, putValue and
 * containsKey handle those six names through the fields. entrySet, values and getKeys list the six
 * fields first, in that order, and then the parent's contents. TestConfig__init_ stores the
 * defaults through MapUtils.handleMapStore and can be suspended and resumed through the strand's
 * frame stack. clear and remove always throw, so no key can be deleted.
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
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * <p>
 * Specifies the attributes that can be used to configure test attributes.
 * </p>
 *
 */
public class $value$TestConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * enable is a primitive, so it reads false until it is set, while the array and String fields
     * start null.
     */
    boolean enable;
    ArrayValue groups;
    String dataProvider;
    String before;
    String after;
    ArrayValue dependsOn;

    /**
     * Stops with a cancelled-future error when the strand is cancelled. With a positive
     * strand.resumeIndex, it pops the top saved frame: for example, index 3 reads frames[2] and
     * leaves 2. Result, self and state are then taken from that frame.
     */
    public static Object TestConfig__init_(Strand strand, MapValue self) { 
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object result = null;
        TestConfig__init_Frame frame = null;
        if(strand.resumeIndex > 0) {
            frame = (TestConfig__init_Frame)strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$_self;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Defaults are enable true, empty strings for the three String keys, and a new
                // string array for each array key, so groups and dependsOn never share one
                // instance.
                MapUtils.handleMapStore(self,"enable",true);
                MapUtils.handleMapStore(self,"groups", new ArrayValueImpl(new BArrayType(BTypes.typeString, -1),-1L));
                MapUtils.handleMapStore(self,"dataProvider","");
                MapUtils.handleMapStore(self,"before","");
                MapUtils.handleMapStore(self,"after","");
                MapUtils.handleMapStore(self,"dependsOn", new ArrayValueImpl(new BArrayType(BTypes.typeString, -1),-1L));
                result = null;
            // Case 0 falls through without a break, so the defaults are followed by the return of
            // null shared with states 1 to 3.
            case 1:
            case 2:
            case 3:
                return result;
            // For a state outside 0 to 3, result, self and state are copied into a new frame at
            // strand.frames[resumeIndex]. The index is then raised so that a later resume pops
            // this frame.
            default: {
                frame = new TestConfig__init_Frame();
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
        // A non-String key throws ClassCastException, and a null key throws NullPointerException
        // in the String switch.
        String fieldName = (String) key;

        switch (fieldName) {

        case "enable":
            // The primitive is boxed to a Boolean on return, as it also is in entrySet and values.
            return enable;
        case "groups":
            return groups;
        case "dataProvider":
            return dataProvider;
        case "before":
            return before;
        case "after":
            return after;
        case "dependsOn":
            return dependsOn;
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

        case "enable":
           // The old value is boxed before the store. A null value unboxed from the Boolean cast
           // throws NullPointerException, and a non-Boolean value fails the cast.
           Boolean tmpEnable = enable;
           this.enable = ((Boolean) value);
           return tmpEnable;
        case "groups":
           // The other fixed keys also return the previous field value, null on the first store,
           // and they need an ArrayValue or a String matching the field's type.
           ArrayValue tmpGroups = groups;
           this.groups = ((ArrayValue) value);
           return tmpGroups;
        case "dataProvider":
           String tmpDataProvider = dataProvider;
           this.dataProvider = ((String) value);
           return tmpDataProvider;
        case "before":
           String tmpBefore = before;
           this.before = ((String) value);
           return tmpBefore;
        case "after":
           String tmpAfter = after;
           this.after = ((String) value);
           return tmpAfter;
        case "dependsOn":
           ArrayValue tmpDependsOn = dependsOn;
           this.dependsOn = ((ArrayValue) value);
           return tmpDependsOn;
        }

        return super.putValue(fieldName, value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Set entrySet() {
        Set entrySet = new LinkedHashSet();

        // LinkedHashSet keeps insertion order, so the six fixed entries always precede the
        // parent's.
        entrySet.add(new AbstractMap.SimpleEntry("enable", this.enable));
        entrySet.add(new AbstractMap.SimpleEntry("groups", this.groups));
        entrySet.add(new AbstractMap.SimpleEntry("dataProvider", this.dataProvider));
        entrySet.add(new AbstractMap.SimpleEntry("before", this.before));
        entrySet.add(new AbstractMap.SimpleEntry("after", this.after));
        entrySet.add(new AbstractMap.SimpleEntry("dependsOn", this.dependsOn));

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

        // Fixed names count as present even while their field is null.
        case "enable":
            return true;
        case "groups":
            return true;
        case "dataProvider":
            return true;
        case "before":
            return true;
        case "after":
            return true;
        case "dependsOn":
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

        // The list keeps entrySet order and keeps repeated values.
        values.add(this.enable);
        values.add(this.groups);
        values.add(this.dataProvider);
        values.add(this.before);
        values.add(this.after);
        values.add(this.dependsOn);

        values.addAll(super.values());
        return values;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int size() {
        // Six fixed fields are always counted; for example, two parent keys give 6 + 2 = 8.
        int originalSize = 6;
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
        // The set keeps one copy of a parent key equal to a fixed name, and the array comes out in
        // entrySet order.
        Set keys = new LinkedHashSet();

        keys.add("enable");
        keys.add("groups");
        keys.add("dataProvider");
        keys.add("before");
        keys.add("after");
        keys.add("dependsOn");

        keys.addAll(super.keySet());
        return keys.toArray(new String[keys.size()]);
    }

    public $value$TestConfig(BType type) {
        super(type);
    }

    /**
     * Runs the initialiser and ignores its result.
     */
    public static void $init(Strand strand, MapValue self) {
        TestConfig__init_(strand, self);
    }
}
