// Stand-in for the app's server: matches a request's method and path against route patterns such as "GET media/detail/{id}/{code}".
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class Router {

    /** Answers one matched request. */
    interface Handler {
        Reply handle(Request request);
    }

    private static final class Route {
        final String method;
        final List<String> parts;
        final Handler handler;

        Route(String method, List<String> parts, Handler handler) {
            this.method = method;
            this.parts = parts;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /**
     * Adds a route: "METHOD path", where a path part "{name}" takes any one segment and
     * "{name}.ext" one segment ending in ".ext" (the variable is the part before it).
     */
    void add(String route, Handler handler) {
        int space = route.indexOf(' ');
        String method = route.substring(0, space);
        List<String> parts = new ArrayList<>(Arrays.asList(route.substring(space + 1).split("/")));
        routes.add(new Route(method, parts, handler));
    }

    /** The answer of the first route that matches; 405 when only the method differs, else 404. */
    Reply dispatch(Request request) {
        boolean pathMatched = false;
        for (Route route : routes) {
            if (!matches(route.parts, request)) {
                continue;
            }
            if (!route.method.equals(request.method)) {
                pathMatched = true;
                continue;
            }
            return route.handler.handle(request);
        }
        request.vars.clear();
        return pathMatched ? Reply.error(405, "method_not_allowed", "Method not allowed")
                : Reply.error(404, "not_found", "No such endpoint: /" + String.join("/", request.segments));
    }

    private static boolean matches(List<String> parts, Request request) {
        if (parts.size() != request.segments.size()) {
            return false;
        }
        request.vars.clear();
        for (int i = 0; i < parts.size(); i++) {
            String part = parts.get(i);
            String segment = request.segments.get(i);
            if (part.startsWith("{")) {
                int close = part.indexOf('}');
                String name = part.substring(1, close);
                String suffix = part.substring(close + 1);
                if (!segment.endsWith(suffix) || segment.length() == suffix.length()) {
                    return false;
                }
                request.vars.put(name, segment.substring(0, segment.length() - suffix.length()));
            } else if (!part.equals(segment)) {
                return false;
            }
        }
        return true;
    }
}
