/*
 * The contract is parsed and a loopback server is bound on the port of its first server URL, with
 * one handler mounted under that URL's path. The server is registered under the module name and
 * started through StartServices. The handler keeps the parsed contract and the base path, and for
 * each request it asks statusOf for a status code. It then sends only that status, never a body.
 */
package org.ballerinalang.testerina.natives.test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.swagger.v3.oas.models.OpenAPI;
import io.swagger.v3.oas.models.Operation;
import io.swagger.v3.oas.models.PathItem;
import io.swagger.v3.parser.OpenAPIV3Parser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.Map;
import java.util.regex.Pattern;

import org.ballerinalang.jvm.ServiceRegistry;
import org.ballerinalang.jvm.scheduling.Strand;

/**
 * Starts a service skeleton from an OpenAPI 3 contract: each declared operation answers with the
 * first status code declared for it and an empty body, any other request with 404.
 */
public class StartServiceSkeleton {

    private static final int NOT_FOUND = 404;

    /**
     * Returns false when the contract can't be read or its port can't be bound.
     */
    public static boolean startServiceSkeleton(Strand strand, String moduleName, String openApiConfig) {
        // The parser returns null when the file is missing or unparseable, which becomes false.
        OpenAPI openApi = new OpenAPIV3Parser().read(openApiConfig);
        if (openApi == null) {
            return false;
        }
        // Only the first server entry is used. A URL with no port gives getPort -1, which makes
        // the socket address throw IllegalArgumentException, and the catch below turns that into
        // false.
        URI serverUrl = URI.create(openApi.getServers().get(0).getUrl());
        HttpServer skeleton;
        try {
            skeleton = HttpServer.create(
                    new InetSocketAddress(InetAddress.getLoopbackAddress(), serverUrl.getPort()), 0);
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
        // A trailing slash is dropped so that "/v1/" and "/v1" both give "/v1"; an empty base path
        // mounts the handler at the root.
        String basePath = serverUrl.getPath().replaceAll("/$", "");
        skeleton.createContext(basePath.isEmpty() ? "/" : basePath, exchange -> {
            // A length of -1 sends the headers with no response body.
            exchange.sendResponseHeaders(statusOf(openApi, basePath, exchange), -1);
            exchange.close();
        });
        ServiceRegistry.register(moduleName, skeleton);
        return StartServices.startServices(strand, moduleName);
    }

    private static int statusOf(OpenAPI openApi, String basePath, HttpExchange exchange) {
        // For example, a request to /v1/pets/42 with base path /v1 leaves /pets/42 to match
        // against the templates.
        String path = exchange.getRequestURI().getPath().substring(basePath.length());
        for (Map.Entry<String, PathItem> declared : openApi.getPaths().entrySet()) {
            if (!templateMatches(declared.getKey(), path)) {
                continue;
            }
            for (Map.Entry<PathItem.HttpMethod, Operation> operation
                    : declared.getValue().readOperationsMap().entrySet()) {
                // The enum name, such as "GET", is compared case-sensitively with the request
                // method.
                if (operation.getKey().name().equals(exchange.getRequestMethod())) {
                    // The first three-digit response key is used and non-numeric keys such as
                    // "default" are skipped. Responses {"201", "default"} give 201; with no
                    // numeric key the answer is 404.
                    return operation.getValue().getResponses().keySet().stream()
                            .filter(code -> code.matches("\\d{3}"))
                            .map(Integer::valueOf).findFirst().orElse(NOT_FOUND);
                }
            }
        }
        return NOT_FOUND;
    }

    /**
     * A template such as /pets/{petId} matches /pets/42: each parameter stands for one segment.
     */
    private static boolean templateMatches(String template, String path) {
        // /pets/{petId} becomes \Q/pets/\E[^/]+\Q\E, which matches /pets/42 but not /pets/42/toys
        // or /pets.
        String regex = Pattern.quote(template).replaceAll("\\{[^/}]*}", "\\\\E[^/]+\\\\Q");
        return path.matches(regex);
    }
}
