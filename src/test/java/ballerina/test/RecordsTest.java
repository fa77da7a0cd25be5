/*
 * The three record types are checked for the defaults their init sets and for puts read back
 * through get. For TestConfig, key and value order is checked: declared fields come first and
 * added keys follow. Removal and clear must be refused. A cancelled strand must make every init
 * and every service native throw ErrorValue before doing any work.
 */
package ballerina.test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.junit.jupiter.api.Test;

class RecordsTest {

    @Test
    void testConfigInitSetsDefaultsAndKeepsFieldsFirst() {
        $value$TestConfig config = new $value$TestConfig(new BType("TestConfig"));
        $value$TestConfig.$init(new Strand(), config);
        assertEquals(true, config.get("enable"));
        assertEquals("", config.get("dataProvider"));
        assertEquals("", config.get("before"));
        assertEquals("", config.get("after"));
        assertEquals(List.of(), config.get("groups"));
        // groups and dependsOn must be separate list objects even though both start empty.
        assertNotSame(config.get("groups"), config.get("dependsOn"));

        config.put("enable", false);
        config.put("timeout", 5L);
        assertEquals(false, config.get("enable"));
        assertEquals(5L, config.get("timeout"));
        // timeout is not set by init, so it is appended after the six fields init sets, in
        // insertion order.
        assertArrayEquals(new Object[] {"enable", "groups", "dataProvider", "before", "after", "dependsOn", "timeout"},
                config.getKeys());
        // values() follows the same order as getKeys(), which is why the list compares position by
        // position.
        assertEquals(List.of(false, config.get("groups"), "", "", "", config.get("dependsOn"), 5L),
                List.copyOf(config.values()));
        assertEquals(7, config.size());
        assertEquals(7, config.entrySet().size());
        // Removal is refused even for timeout, a key added after init.
        assertThrows(UnsupportedOperationException.class, () -> config.remove("timeout"));
        assertThrows(UnsupportedOperationException.class, config::clear);
    }

    @Test
    void mockConfigInitSetsDefaults() {
        $value$MockConfig config = new $value$MockConfig(new BType("MockConfig"));
        $value$MockConfig.$init(new Strand(), config);
        assertEquals(".", config.get("moduleName"));
        assertEquals("", config.get("functionName"));
        config.put("functionName", "getGreeting");
        assertEquals("getGreeting", config.get("functionName"));
        // The size is 2 because MockConfig has only moduleName and functionName.
        assertEquals(2, config.size());
    }

    @Test
    void assertErrorInitSetsDefaults() {
        $value$AssertError error = new $value$AssertError(new BType("AssertError"));
        $value$AssertError.$init(new Strand(), error);
        assertEquals("", error.get("message"));
        assertNull(error.get("cause"));
        assertEquals("", error.get("category"));
        error.put("message", "expected 1");
        assertEquals("expected 1", error.get("message"));
        // cause is a present key holding null, so it counts toward the size of 3.
        assertTrue(error.containsKey("cause"));
        assertEquals(3, error.size());
    }

    @Test
    void cancelledStrandThrows() {
        Strand strand = new Strand();
        // With cancel set, each call below is expected to throw ErrorValue, whether or not its
        // module or contract exists.
        strand.cancel = true;
        assertThrows(ErrorValue.class, () -> $value$TestConfig.$init(strand, new $value$TestConfig(new BType("TestConfig"))));
        assertThrows(ErrorValue.class, () -> $value$MockConfig.$init(strand, new $value$MockConfig(new BType("MockConfig"))));
        assertThrows(ErrorValue.class, () -> $value$AssertError.$init(strand, new $value$AssertError(new BType("AssertError"))));
        assertThrows(ErrorValue.class, () -> natives.startServices(strand, "greeter", false));
        assertThrows(ErrorValue.class, () -> natives.stopServices(strand, "greeter", false));
        assertThrows(ErrorValue.class, () -> natives.startServiceSkeleton(strand, "petstore", false, "example/petstore.yaml", false));
        assertThrows(ErrorValue.class, () -> natives.stopServiceSkeleton(strand, "petstore", false));
    }
}
