/*
 * Shared PluginComponent instance, reachable through INSTANCE and wired with a DefaultResolver and
 * a Registry built with 0.
 */
package app.reports.charts;

import registries.Registry;

import resolvers.DefaultResolver;
import resolvers.Resolver;

public final class ReportsComponent extends PluginComponent {
    public static final ReportsComponent INSTANCE = new ReportsComponent(new DefaultResolver(), new Registry(0));

    public ReportsComponent(Resolver resolver, Registry registry) {
        super(resolver, registry);
    }
}
