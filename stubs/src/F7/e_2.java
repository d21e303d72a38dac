package F7;

/**
 * Stand-in: Okio's Buffer, as the source of a response body whose media type is already parsed,
 * under its shrunk name; it is read as a {@link g_2} (BufferedSource).
 */
public interface e_2 extends g_2 {
}
