package model;

/**
 * Kind of a product. The code is the number in the Play earnings report's "Product Type" column,
 * the typeName the text in the estimated sales report's; AdMob ad units appear in neither.
 */
public enum ProductType {
    PAID_APP(0, "paidapp"),
    INAPP(1, "inapp"),
    SUBSCRIPTION(2, "subscription"),
    AD_UNIT(-1, "adunit");

    public final int code;
    public final String typeName;

    ProductType(int code, String typeName) {
        this.code = code;
        this.typeName = typeName;
    }

    /**
     * The app's name from a report's product title: an in-app item or subscription is titled
     * "Item (App name)", a paid app by its own name.
     */
    public String getAppName(String productTitle) {
        // lastIndexOf, so inner parentheses stay with the item: "Pack (Gold) (My App)" gives app
        // "My App" and title "Pack (Gold)".
        int open = productTitle.lastIndexOf(" (");
        // A title without " (" or not ending in ")" is returned whole, as is any paid app's.
        if (this == PAID_APP || open < 0 || !productTitle.endsWith(")")) {
            return productTitle;
        }
        // +2 skips " (" and length - 1 drops the closing ")".
        return productTitle.substring(open + 2, productTitle.length() - 1);
    }

    /** The item's own title, without the app name in parentheses. */
    public String getProductTitle(String productTitle) {
        int open = productTitle.lastIndexOf(" (");
        if (this == PAID_APP || open < 0 || !productTitle.endsWith(")")) {
            return productTitle;
        }
        return productTitle.substring(0, open);
    }
}
