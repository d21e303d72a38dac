package report;

/** A stored row that belongs to one country, by its ISO code. */
public interface CountryEntry {
    /**
     * The code as stored with the row, such as "DE" or "FR".
     */
    String countryCode();
}
