package app.function;

/**
 * One-argument function mapping an input to a result.
 */
public interface Transformer extends kotlin.Function {

  Object transform(Object input);
}
