/*
 * Abstract WidgetHolder base that exposes a shared AppEditLaunchConfig constant built from fixed
 * arguments.
 */
package earnings;

import launch.AppEditLaunchConfig;

public abstract class WidgetDefaults implements WidgetHolder {
    public static final AppEditLaunchConfig SPEC = new AppEditLaunchConfig(24, 0);
}
