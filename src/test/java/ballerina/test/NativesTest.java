/*
 * The service natives are tested over real loopback HTTP. A registered greeter is started,
 * answered, stopped, and then refused a restart. A skeleton is built from a copy of the example
 * contract rewritten to a free port, and declared and undeclared operations are checked against
 * it. An unknown module and a missing contract must both give false. A strand marked as yielded is
 * checked for the frame it stacks, and a strand blocked on an extern call for how it resumes.
 */
package ballerina.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;

import org.ballerinalang.jvm.ServiceRegistry;
import org.ballerinalang.jvm.scheduling.Strand;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NativesTest {

    /**
     * One client serves every test method of this instance.
     */
    private final HttpClient client = HttpClient.newHttpClient();

    private HttpResponse<String> send(String method, String url) throws IOException, InterruptedException {
        return client.send(HttpRequest.newBuilder(URI.create(url)).method(method, HttpRequest.BodyPublishers.noBody()).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void startsAndStopsTheServicesOfALoadedModule() throws Exception {
        HttpServer greeter = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        greeter.createContext("/hello", exchange -> {
            exchange.sendResponseHeaders(200, 5);
            exchange.getResponseBody().write("Hello".getBytes());
            exchange.close();
        });
        ServiceRegistry.register("greeter", greeter);
        String url = "http://localhost:" + greeter.getAddress().getPort() + "/hello";

        assertTrue(natives.startServices(new Strand(), "greeter", false));
        assertEquals("Hello", send("GET", url).body());
        natives.stopServices(new Strand(), "greeter", false);
        assertThrows(ConnectException.class, () -> send("GET", url));
        // Stopping drops the module's servers from ServiceRegistry, so a second start finds no
        // services and returns false.
        assertFalse(natives.startServices(new Strand(), "greeter", false));
    }

    @Test
    void skeletonAnswersTheDeclaredOperations(@TempDir Path dir) throws Exception {
        // The probe socket is closed on leaving the block, which frees the port for the skeleton
        // to bind.
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Path contract = dir.resolve("petstore.yaml");
        // Every "9095" in the example contract is replaced, so the server URL points at the free
        // port.
        Files.writeString(contract, Files.readString(Path.of("example/petstore.yaml")).replace("9095", String.valueOf(port)));
        String base = "http://localhost:" + port + "/v1";

        assertTrue(natives.startServiceSkeleton(new Strand(), "petstore", false, contract.toString(), false));
        assertEquals(201, send("POST", base + "/pets").statusCode());
        assertEquals(200, send("GET", base + "/pets/42").statusCode());
        // The contract is expected to declare no GET on /pets, so statusOf finds no matching
        // method there and falls through to 404.
        assertEquals(404, send("GET", base + "/pets").statusCode());
        // A template parameter stands for one segment only, so this path matches no declared
        // template.
        assertEquals(404, send("GET", base + "/pets/42/toys").statusCode());
        assertEquals(404, send("GET", base + "/owners").statusCode());
        natives.stopServiceSkeleton(new Strand(), "petstore", false);
        assertThrows(ConnectException.class, () -> send("GET", base + "/pets/42"));
    }

    @Test
    void unknownModuleAndMissingContractGiveFalse(@TempDir Path dir) {
        assertFalse(natives.startServices(new Strand(), "unknown", false));
        assertFalse(natives.startServiceSkeleton(new Strand(), "missing", false, dir.resolve("missing.yaml").toString(), false));
    }

    @Test
    void yieldedCallPushesItsFrameAndResumeTakesTheExternResult() {
        Strand strand = new Strand();
        // With yield set, the call is expected to return false, save a startServicesFrame in
        // frames[0] and raise resumeIndex to 1.
        strand.yield = true;
        assertFalse(natives.startServices(strand, "unknown", false));
        assertEquals(1, strand.resumeIndex);
        assertInstanceOf(startServicesFrame.class, strand.frames[0]);

        // On resume, the strand is blocked on an extern call and holds true as the extern's
        // result. The call returns that stored true instead of the false a lookup of "unknown"
        // gives. It drops resumeIndex back to 0 and clears blockedOnExtern.
        strand.yield = false;
        strand.blockedOnExtern = true;
        strand.returnValue = true;
        assertTrue(natives.startServices(strand, "unknown", false));
        assertEquals(0, strand.resumeIndex);
        assertFalse(strand.blockedOnExtern);
    }
}
