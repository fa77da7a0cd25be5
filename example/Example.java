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

import org.ballerinalang.jvm.ServiceRegistry;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;

/**
 * Plays the host runtime's part: makes a strand, creates and initialises the three records, loads
 * a module with one service, and runs the four service natives.
 */
public class Example {

    private static final HttpClient CLIENT = HttpClient.newHttpClient();

    public static void main(String[] args) throws Exception {
        Strand strand = new Strand();

        $value$TestConfig testConfig = new $value$TestConfig(new BType("TestConfig"));
        $value$TestConfig.$init(strand, testConfig);
        System.out.println("TestConfig defaults: " + testConfig);
        testConfig.put("dataProvider", "rows");
        System.out.println("TestConfig dataProvider after put: " + testConfig.get("dataProvider"));
        System.out.println("TestConfig keys: " + Arrays.toString(testConfig.getKeys()));

        $value$MockConfig mockConfig = new $value$MockConfig(new BType("MockConfig"));
        $value$MockConfig.$init(strand, mockConfig);
        System.out.println("MockConfig defaults: " + mockConfig);
        mockConfig.put("functionName", "getGreeting");
        System.out.println("MockConfig functionName after put: " + mockConfig.get("functionName"));
        System.out.println("MockConfig keys: " + Arrays.toString(mockConfig.getKeys()));

        $value$AssertError assertError = new $value$AssertError(new BType("AssertError"));
        $value$AssertError.$init(strand, assertError);
        System.out.println("AssertError defaults: " + assertError);
        assertError.put("message", "expected 1");
        System.out.println("AssertError message after put: " + assertError.get("message"));
        System.out.println("AssertError keys: " + Arrays.toString(assertError.getKeys()));
        try {
            assertError.remove("message");
        } catch (UnsupportedOperationException e) {
            System.out.println("AssertError remove(\"message\") refused");
        }

        HttpServer greeter = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        greeter.createContext("/hello", exchange -> {
            byte[] body = "Hello from greeter".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        ServiceRegistry.register("greeter", greeter);
        String hello = "http://localhost:" + greeter.getAddress().getPort() + "/hello";
        System.out.println("startServices(greeter): " + natives.startServices(strand, "greeter", false));
        System.out.println("GET /hello: " + CLIENT.send(request("GET", hello), HttpResponse.BodyHandlers.ofString()).body());
        natives.stopServices(strand, "greeter", false);
        System.out.println("after stopServices, GET /hello: " + status("GET", hello));
        System.out.println("startServices(unknown): " + natives.startServices(strand, "unknown", false));

        System.out.println("startServiceSkeleton(petstore): "
                + natives.startServiceSkeleton(strand, "petstore", false, "example/petstore.yaml", false));
        System.out.println("POST /v1/pets: " + status("POST", "http://localhost:9095/v1/pets"));
        System.out.println("GET /v1/pets/42: " + status("GET", "http://localhost:9095/v1/pets/42"));
        System.out.println("GET /v1/owners: " + status("GET", "http://localhost:9095/v1/owners"));
        natives.stopServiceSkeleton(strand, "petstore", false);
        System.out.println("startServiceSkeleton(missing.yaml): "
                + natives.startServiceSkeleton(strand, "missing", false, "example/missing.yaml", false));
    }

    private static HttpRequest request(String method, String url) {
        return HttpRequest.newBuilder(URI.create(url)).method(method, HttpRequest.BodyPublishers.noBody()).build();
    }

    private static String status(String method, String url) throws InterruptedException {
        try {
            return String.valueOf(CLIENT.send(request(method, url), HttpResponse.BodyHandlers.discarding()).statusCode());
        } catch (IOException e) {
            return "refused (" + e.getClass().getSimpleName() + ")";
        }
    }
}
