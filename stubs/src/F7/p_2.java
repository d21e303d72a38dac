package F7;

/**
 * Stand-in: Okio's RealBufferedSource, as the source of a response body whose media type is still
 * a string, under its shrunk name; it is read as a {@link g_2} (BufferedSource).
 */
public interface p_2 extends g_2 {
}
