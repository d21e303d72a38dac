package model;

/**
 * Where a stored row came from. The code is the short form carried in work data ("ER", "ES") and
 * written to the database's source columns.
 */
public enum AdNetwork {
    /**
     * The codes are stored and carried in work data; changing one stops existing rows from being
     * read.
     */
    ADSENSE("AS"),
    EARNINGS_REPORT("ER"),
    ESTIMATED_SALES_REPORT("ES");

    public final String code;

    AdNetwork(String code) {
        this.code = code;
    }

    /** The constant whose code is given; an unknown code throws. */
    public static AdNetwork fromCode(String code) {
        // Exact, case-sensitive match; a null code also throws.
        for (AdNetwork network : values()) {
            if (network.code.equals(code)) {
                return network;
            }
        }
        throw new IllegalArgumentException("Unknown source " + code);
    }
}
