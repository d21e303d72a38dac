/*
 * Marks a type as a Kotlin function without declaring any method.
 */
package app.function;

public interface Marker extends kotlin.Function<Object> {}
