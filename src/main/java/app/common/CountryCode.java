package app.common;

/**
 * The instance that SharedDefaults builds once and shares.
 */
public final class CountryCode {
}
