/*
 * Mutable holder whose owner and label fields the Config constructor copies.
 */
package app.billing2;

public final class ConfigBuilder {

    public ConfigOwner owner;

    public String label;
}
