/*
 * Maps two-letter country codes to display names and decides whether a country entry passes a
 * country selection held in an AppFilter. The name table is built once, when the class is first
 * initialized, and is shared through a public static field. matchesCountry works only on the
 * AppFilter's string set and the entry's code. It never consults the name table, so a selected
 * code need not be listed there, and listing a code does not select it.
 */
package app.filter;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import report.CountryEntry;

/**
 * Abstract and holding only static members, so it is reached through the class name rather than
 * through instances.
 */
public abstract class CountryCodes {

    /**
     * Keys are upper-case two-letter codes, and lookups are exact and case-sensitive. get("DE")
     * returns "Germany", while get("de") or a code that is not listed returns null, so any caller
     * turning a code into a name has to cope with null. Several names carry a qualifier in
     * parentheses; for example, get("US") returns "United States of America (the)". These read as
     * list entries rather than as words for running text.
     */
    public static final Map<String, String> countryNames;

    static {
        // Kotlin's mapOf keeps the order in which the pairs are given, so iterating the map yields
        // entries in this listing order. That order runs roughly by English name rather than by
        // code: "AX" for Åland Islands comes last, and "MK" sits among the R names as Republic of
        // North Macedonia. If a code were listed twice, the later pair would replace the earlier
        // one, so each code must appear only once for its intended name to survive. To add a
        // country, insert a Pair with the code first and the name second.
        Map<String, String> map = MapsKt.mapOf(
                new Pair("AF", "Afghanistan"), new Pair("AL", "Albania"), new Pair("DZ", "Algeria"),
                new Pair("AS", "American Samoa"), new Pair("AD", "Andorra"), new Pair("AO", "Angola"),
                new Pair("AI", "Anguilla"), new Pair("AQ", "Antarctica"), new Pair("AG", "Antigua and Barbuda"),
                new Pair("AR", "Argentina"), new Pair("AM", "Armenia"), new Pair("AW", "Aruba"),
                new Pair("AU", "Australia"), new Pair("AT", "Austria"), new Pair("AZ", "Azerbaijan"),
                new Pair("BS", "Bahamas (the)"), new Pair("BH", "Bahrain"), new Pair("BD", "Bangladesh"),
                new Pair("BB", "Barbados"), new Pair("BY", "Belarus"), new Pair("BE", "Belgium"),
                new Pair("BZ", "Belize"), new Pair("BJ", "Benin"), new Pair("BM", "Bermuda"),
                new Pair("BT", "Bhutan"), new Pair("BO", "Bolivia (Plurinational State of)"),
                new Pair("BQ", "Bonaire, Sint Eustatius and Saba"), new Pair("BA", "Bosnia and Herzegovina"),
                new Pair("BW", "Botswana"), new Pair("BV", "Bouvet Island"), new Pair("BR", "Brazil"),
                new Pair("IO", "British Indian Ocean Territory (the)"), new Pair("BN", "Brunei Darussalam"),
                new Pair("BG", "Bulgaria"), new Pair("BF", "Burkina Faso"), new Pair("BI", "Burundi"),
                new Pair("CV", "Cabo Verde"), new Pair("KH", "Cambodia"), new Pair("CM", "Cameroon"),
                new Pair("CA", "Canada"), new Pair("KY", "Cayman Islands (the)"),
                new Pair("CF", "Central African Republic (the)"), new Pair("TD", "Chad"), new Pair("CL", "Chile"),
                new Pair("CN", "China"), new Pair("CX", "Christmas Island"),
                new Pair("CC", "Cocos (Keeling) Islands (the)"), new Pair("CO", "Colombia"),
                new Pair("KM", "Comoros (the)"), new Pair("CD", "Congo (the Democratic Republic of the)"),
                new Pair("CG", "Congo (the)"), new Pair("CK", "Cook Islands (the)"), new Pair("CR", "Costa Rica"),
                new Pair("HR", "Croatia"), new Pair("CU", "Cuba"), new Pair("CW", "Curaçao"), new Pair("CY", "Cyprus"),
                new Pair("CZ", "Czechia"), new Pair("CI", "Côte d'Ivoire"), new Pair("DK", "Denmark"),
                new Pair("DJ", "Djibouti"), new Pair("DM", "Dominica"), new Pair("DO", "Dominican Republic (the)"),
                new Pair("EC", "Ecuador"), new Pair("EG", "Egypt"), new Pair("SV", "El Salvador"),
                new Pair("GQ", "Equatorial Guinea"), new Pair("ER", "Eritrea"), new Pair("EE", "Estonia"),
                new Pair("SZ", "Eswatini"), new Pair("ET", "Ethiopia"), new Pair("FK", "Falkland Islands (the) [Malvinas]"),
                new Pair("FO", "Faroe Islands (the)"), new Pair("FJ", "Fiji"), new Pair("FI", "Finland"),
                new Pair("FR", "France"), new Pair("GF", "French Guiana"), new Pair("PF", "French Polynesia"),
                new Pair("TF", "French Southern Territories (the)"), new Pair("GA", "Gabon"),
                new Pair("GM", "Gambia (the)"), new Pair("GE", "Georgia"), new Pair("DE", "Germany"),
                new Pair("GH", "Ghana"), new Pair("GI", "Gibraltar"), new Pair("GR", "Greece"),
                new Pair("GL", "Greenland"), new Pair("GD", "Grenada"), new Pair("GP", "Guadeloupe"),
                new Pair("GU", "Guam"), new Pair("GT", "Guatemala"), new Pair("GG", "Guernsey"),
                new Pair("GN", "Guinea"), new Pair("GW", "Guinea-Bissau"), new Pair("GY", "Guyana"),
                new Pair("HT", "Haiti"), new Pair("HM", "Heard Island and McDonald Islands"),
                new Pair("VA", "Holy See (the)"), new Pair("HN", "Honduras"), new Pair("HK", "Hong Kong"),
                new Pair("HU", "Hungary"), new Pair("IS", "Iceland"), new Pair("IN", "India"),
                new Pair("ID", "Indonesia"), new Pair("IR", "Iran (Islamic Republic of)"), new Pair("IQ", "Iraq"),
                new Pair("IE", "Ireland"), new Pair("IM", "Isle of Man"), new Pair("IL", "Israel"),
                new Pair("IT", "Italy"), new Pair("JM", "Jamaica"), new Pair("JP", "Japan"),
                new Pair("JE", "Jersey"), new Pair("JO", "Jordan"), new Pair("KZ", "Kazakhstan"),
                new Pair("KE", "Kenya"), new Pair("KI", "Kiribati"),
                new Pair("KP", "Korea (the Democratic People's Republic of)"),
                new Pair("KR", "Korea (the Republic of)"), new Pair("KW", "Kuwait"), new Pair("KG", "Kyrgyzstan"),
                new Pair("LA", "Lao People's Democratic Republic (the)"), new Pair("LV", "Latvia"),
                new Pair("LB", "Lebanon"), new Pair("LS", "Lesotho"), new Pair("LR", "Liberia"),
                new Pair("LY", "Libya"), new Pair("LI", "Liechtenstein"), new Pair("LT", "Lithuania"),
                new Pair("LU", "Luxembourg"), new Pair("MO", "Macao"), new Pair("MG", "Madagascar"),
                new Pair("MW", "Malawi"), new Pair("MY", "Malaysia"), new Pair("MV", "Maldives"),
                new Pair("ML", "Mali"), new Pair("MT", "Malta"), new Pair("MH", "Marshall Islands (the)"),
                new Pair("MQ", "Martinique"), new Pair("MR", "Mauritania"), new Pair("MU", "Mauritius"),
                new Pair("YT", "Mayotte"), new Pair("MX", "Mexico"),
                new Pair("FM", "Micronesia (Federated States of)"), new Pair("MD", "Moldova (the Republic of)"),
                new Pair("MC", "Monaco"), new Pair("MN", "Mongolia"), new Pair("ME", "Montenegro"),
                new Pair("MS", "Montserrat"), new Pair("MA", "Morocco"), new Pair("MZ", "Mozambique"),
                new Pair("MM", "Myanmar"), new Pair("NA", "Namibia"), new Pair("NR", "Nauru"),
                new Pair("NP", "Nepal"), new Pair("NL", "Netherlands (the)"), new Pair("NC", "New Caledonia"),
                new Pair("NZ", "New Zealand"), new Pair("NI", "Nicaragua"), new Pair("NE", "Niger (the)"),
                new Pair("NG", "Nigeria"), new Pair("NU", "Niue"), new Pair("NF", "Norfolk Island"),
                new Pair("MP", "Northern Mariana Islands (the)"), new Pair("NO", "Norway"), new Pair("OM", "Oman"),
                new Pair("PK", "Pakistan"), new Pair("PW", "Palau"), new Pair("PS", "Palestine, State of"),
                new Pair("PA", "Panama"), new Pair("PG", "Papua New Guinea"), new Pair("PY", "Paraguay"),
                new Pair("PE", "Peru"), new Pair("PH", "Philippines (the)"), new Pair("PN", "Pitcairn"),
                new Pair("PL", "Poland"), new Pair("PT", "Portugal"), new Pair("PR", "Puerto Rico"),
                new Pair("QA", "Qatar"), new Pair("MK", "Republic of North Macedonia"), new Pair("RO", "Romania"),
                new Pair("RU", "Russian Federation (the)"), new Pair("RW", "Rwanda"), new Pair("RE", "Réunion"),
                new Pair("BL", "Saint Barthélemy"), new Pair("SH", "Saint Helena, Ascension and Tristan da Cunha"),
                new Pair("KN", "Saint Kitts and Nevis"), new Pair("LC", "Saint Lucia"),
                new Pair("MF", "Saint Martin (French part)"), new Pair("PM", "Saint Pierre and Miquelon"),
                new Pair("VC", "Saint Vincent and the Grenadines"), new Pair("WS", "Samoa"),
                new Pair("SM", "San Marino"), new Pair("ST", "Sao Tome and Principe"), new Pair("SA", "Saudi Arabia"),
                new Pair("SN", "Senegal"), new Pair("RS", "Serbia"), new Pair("SC", "Seychelles"),
                new Pair("SL", "Sierra Leone"), new Pair("SG", "Singapore"),
                new Pair("SX", "Sint Maarten (Dutch part)"), new Pair("SK", "Slovakia"), new Pair("SI", "Slovenia"),
                new Pair("SB", "Solomon Islands"), new Pair("SO", "Somalia"), new Pair("ZA", "South Africa"),
                new Pair("GS", "South Georgia and the South Sandwich Islands"), new Pair("SS", "South Sudan"),
                new Pair("ES", "Spain"), new Pair("LK", "Sri Lanka"), new Pair("SD", "Sudan (the)"),
                new Pair("SR", "Suriname"), new Pair("SJ", "Svalbard and Jan Mayen"), new Pair("SE", "Sweden"),
                new Pair("CH", "Switzerland"), new Pair("SY", "Syrian Arab Republic"),
                new Pair("TW", "Taiwan (Province of China)"), new Pair("TJ", "Tajikistan"),
                new Pair("TZ", "Tanzania, United Republic of"), new Pair("TH", "Thailand"),
                new Pair("TL", "Timor-Leste"), new Pair("TG", "Togo"), new Pair("TK", "Tokelau"),
                new Pair("TO", "Tonga"), new Pair("TT", "Trinidad and Tobago"), new Pair("TN", "Tunisia"),
                new Pair("TR", "Turkey"), new Pair("TM", "Turkmenistan"),
                new Pair("TC", "Turks and Caicos Islands (the)"), new Pair("TV", "Tuvalu"), new Pair("UG", "Uganda"),
                new Pair("UA", "Ukraine"), new Pair("AE", "United Arab Emirates (the)"),
                new Pair("GB", "United Kingdom of Great Britain and Northern Ireland (the)"),
                new Pair("UM", "United States Minor Outlying Islands (the)"),
                new Pair("US", "United States of America (the)"), new Pair("UY", "Uruguay"),
                new Pair("UZ", "Uzbekistan"), new Pair("VU", "Vanuatu"),
                new Pair("VE", "Venezuela (Bolivarian Republic of)"), new Pair("VN", "Viet Nam"),
                new Pair("VG", "Virgin Islands (British)"), new Pair("VI", "Virgin Islands (U.S.)"),
                new Pair("WF", "Wallis and Futuna"), new Pair("EH", "Western Sahara"), new Pair("YE", "Yemen"),
                new Pair("ZM", "Zambia"), new Pair("ZW", "Zimbabwe"), new Pair("AX", "Åland Islands"));
        // The map is built into a local variable and assigned once here. Because the field is
        // static final, this block is its only assignment, and class initialization finishes it
        // before other code can read the field. If building the map threw, class initialization
        // would fail with ExceptionInInitializerError, and later uses of the class would fail too.
        countryNames = map;
    }

    /** An empty or missing country selection matches every country. */
    public static final boolean matchesCountry(AppFilter selectedCountries, CountryEntry countryCode) {
        // Example: a filter holding {"US", "DE"} accepts an entry whose countryCode() is "DE" and
        // rejects "FR" and "de", since contains is exact. An empty set, a null set and a null
        // filter each accept every entry, because the first two tests decide. The set is raw, so
        // contains compares by equals on whatever it holds, and only strings equal to the code
        // match.
        Set set = (selectedCountries != null) ?
                selectedCountries.countries :
                null;
        // countryCode is only called when the set is non-null and non-empty. Only then does a null
        // countryCode throw. The code must match an entry exactly.
        return set == null || set.isEmpty() || set.contains(countryCode.countryCode());
    }
}
