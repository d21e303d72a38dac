package app.function;

/**
 * One-argument function mapping an input to a result.
 */
public interface Transformer extends core.FunctionType {

  Object transform(Object input);
}
