/*
 * Value type pairing a year with a month number, with equality and hashing over both fields so it
 * can key maps of per-month totals.
 */
package app.report.chart;

public final class YearMonth {
    public final int month;
    public final int year;

    public YearMonth(int i, int i2) {
        this.year = i;
        this.month = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof YearMonth)) {
            return false;
        }
        YearMonth yearMonth = (YearMonth) obj;
        return this.year == yearMonth.year && this.month == yearMonth.month;
    }

    public final int hashCode() {
        // The year is weighted by 31 before the month is added: year 2024, month 3 hashes to 62744
        // + 3 = 62747.
        return Integer.hashCode(this.month) + (Integer.hashCode(this.year) * 31);
    }

    public final String toString() {
        return "YearMonth(year=" + this.year + ", month=" + this.month + ")";
    }
}
