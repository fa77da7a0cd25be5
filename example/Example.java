/*
 * Each record type is run through its init, one put and its key list, and then the service natives
 * are driven against real loopback HTTP, with every outcome printed. A module named "greeter" gets
 * one bound server, which is started, queried, stopped and probed again. Then a skeleton is built
 * from the petstore contract and three paths are probed. The shared CLIENT sends every request,
 * and status turns a refused connection into text so the run goes on after a server stops. The
 * greeter must be registered before startServices looks it up by module name.
 */
import ballerina.test.$value$AssertError;
import ballerina.test.$value$MockConfig;
import ballerina.test.$value$TestConfig;
import ballerina.test.natives;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Arrays;
import java.util.function.BiConsumer;
import java.util.function.Function;

import org.ballerinalang.jvm.ServiceRegistry;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Plays the host runtime's part: makes a strand, creates and initialises the three records, loads
 * a module with one service, and runs the four service natives.
 */
public class Example {

    /**
     * One client is reused for every request, including those sent by status.
     */
    private static final HttpClient CLIENT = HttpClient.newHttpClient();

    public static void main(String[] args) throws Exception {
        Strand strand = new Strand();

        show(strand, "TestConfig", $value$TestConfig::$init, new $value$TestConfig(new BType("TestConfig")), $value$TestConfig::getKeys,
                "dataProvider", "rows");
        show(strand, "MockConfig", $value$MockConfig::$init, new $value$MockConfig(new BType("MockConfig")), $value$MockConfig::getKeys,
                "functionName", "getGreeting");
        $value$AssertError assertError = new $value$AssertError(new BType("AssertError"));
        // The same instance is kept after show so that a removal can be tried on it next.
        show(strand, "AssertError", $value$AssertError::$init, assertError, $value$AssertError::getKeys, "message", "expected 1");
        // If the record refuses removal with UnsupportedOperationException, the message is printed
        // and the run continues.
        try {
            assertError.remove("message");
        } catch (UnsupportedOperationException e) {
            System.out.println("AssertError remove(\"message\") refused");
        }

        HttpServer greeter = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        greeter.createContext("/hello", exchange -> {
            byte[] body = "Hello from greeter".getBytes();
            // The declared length equals the body's byte count, so the client reads exactly this
            // body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // Registration only binds the server to the module name; it does not start it.
        // startServices does that.
        ServiceRegistry.register("greeter", greeter);
        String hello = "http://localhost:" + greeter.getAddress().getPort() + "/hello";
        System.out.println("startServices(greeter): " + natives.startServices(strand, "greeter", false));
        System.out.println("GET /hello: " + CLIENT.send(request("GET", hello), HttpResponse.BodyHandlers.ofString()).body());
        natives.stopServices(strand, "greeter", false);
        // Once stopped, the server refuses connections, so status prints "refused
        // (ConnectException)" instead of throwing.
        System.out.println("after stopServices, GET /hello: " + status("GET", hello));
        // No server was registered under "unknown", so this prints false.
        System.out.println("startServices(unknown): " + natives.startServices(strand, "unknown", false));

        // The contract path is relative to the working directory, and the skeleton's port, 9095,
        // comes from the server URL in that contract.
        System.out.println("startServiceSkeleton(petstore): "
                + natives.startServiceSkeleton(strand, "petstore", false, "example/petstore.yaml", false));
        // The test suite expects 201 here, 200 for the templated pet path and 404 for owners.
        System.out.println("POST /v1/pets: " + status("POST", "http://localhost:9095/v1/pets"));
        System.out.println("GET /v1/pets/42: " + status("GET", "http://localhost:9095/v1/pets/42"));
        System.out.println("GET /v1/owners: " + status("GET", "http://localhost:9095/v1/owners"));
        natives.stopServiceSkeleton(strand, "petstore", false);
        // A contract file that cannot be read makes the call return false before any port is
        // bound.
        System.out.println("startServiceSkeleton(missing.yaml): "
                + natives.startServiceSkeleton(strand, "missing", false, "example/missing.yaml", false));
    }

    /** Runs a record's init, prints its defaults, writes a field and reads it back, and prints its keys. */
    private static <R extends MapValueImpl<?, ?>> void show(Strand strand, String name, BiConsumer<Strand, MapValue> init,
            R record, Function<R, Object[]> keys, String field, Object value) {
        // Init must run first so that the defaults printed next exist.
        init.accept(strand, record);
        System.out.println(name + " defaults: " + record);
        record.put(field, value);
        System.out.println(name + " " + field + " after put: " + record.get(field));
        System.out.println(name + " keys: " + Arrays.toString(keys.apply(record)));
    }

    private static HttpRequest request(String method, String url) {
        // A request with no body lets POST be sent the same way as GET.
        return HttpRequest.newBuilder(URI.create(url)).method(method, HttpRequest.BodyPublishers.noBody()).build();
    }

    private static String status(String method, String url) throws InterruptedException {
        try {
            // Only the status code matters here, so the body is discarded.
            return String.valueOf(CLIENT.send(request(method, url), HttpResponse.BodyHandlers.discarding()).statusCode());
        } catch (IOException e) {
            // A refused connection surfaces as an IOException; InterruptedException is still
            // propagated.
            return "refused (" + e.getClass().getSimpleName() + ")";
        }
    }
}
