/*
 * Holds an owner and a label, copied once from a ConfigBuilder; both fields are final.
 */
package app.billing2;

public final class Config {

    public final ConfigOwner owner;

    public final String label;

    public Config(ConfigBuilder builder) {
        this.owner = builder.owner;
        this.label = builder.label;

    }
}
