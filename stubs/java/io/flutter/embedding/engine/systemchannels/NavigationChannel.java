/* Stand-in for the Flutter engine's navigation channel (the engine is not served here): it keeps the route it is given. */
package io.flutter.embedding.engine.systemchannels;

import java.util.ArrayDeque;
import java.util.Deque;

public class NavigationChannel {
    private final Deque<String> routes = new ArrayDeque<>();

    public void setInitialRoute(String initialRoute) {
        routes.clear();
        routes.push(initialRoute);
    }

    public void pushRoute(String route) {
        routes.push(route);
    }

    public void popRoute() {
        routes.poll();
    }

    public String currentRoute() {
        return routes.peek();
    }
}
