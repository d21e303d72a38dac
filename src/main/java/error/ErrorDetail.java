package error;

/**
 * The detail object that an ErrorCallback receives with the code of a failure.
 */
public interface ErrorDetail {
}
