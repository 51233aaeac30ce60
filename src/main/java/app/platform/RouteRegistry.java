/*
 * Keeps routes in insertion order because the set is a LinkedHashSet; removeRoute runs a not-null
 * check on route first and removes it while holding the instance lock.
 */
package app.platform;

import java.util.HashSet;
import java.util.LinkedHashSet;

import http.Route;

import kotlinsupport.NullChecks;

public final class RouteRegistry {

    public final HashSet<Route> routes = new LinkedHashSet<>();

    public final synchronized void removeRoute(Route route) {
        NullChecks.checkNotNullParameter(route, "route");
        this.routes.remove(route);
    }

}
