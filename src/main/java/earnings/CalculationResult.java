/*
 * Holds a widget's computed state: a map from metric code to Price for each summed part, plus an
 * optional comparison total. Consumers read the currency from the first part and add up the
 * amounts; equality and hashing cover both fields.
 */
package earnings;

import kotlin.collections.CollectionsKt;

import billing.Price;

import com.google.android.gms.internal.play_billing.i1_2;

import java.util.Map;
import java.util.Set;

public final class CalculationResult implements WidgetState {
    public final Map parts;
    /**
     * Comparison total for the second period; null when no comparison applies, which hashCode maps
     * to 0.
     */
    public final TotalEarnings vsMetricSum;

    public CalculationResult(Map map, TotalEarnings unverifiedEarnings) {
        i1_2.q(map, "parts");
        this.parts = map;
        this.vsMetricSum = unverifiedEarnings;
    }

    public final String getCurrency() {
        // Only the first value's currency is read, and the other parts are not checked; an empty
        // map makes first throw.
        return ((Price) CollectionsKt.first(this.parts.values())).currencyCode;
    }

    public final double sumValues() {
        double sum = 0.0d;
        for (Map.Entry entry : (Set<Map.Entry>) this.parts.entrySet()) {
            // Amounts are added as raw doubles whatever their currency; an empty map gives 0.0.
            sum += ((Price) entry.getValue()).amount;
        }
        return sum;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalculationResult)) {
            return false;
        }
        CalculationResult calculationResult = (CalculationResult) obj;
        return i1_2.h(this.parts, calculationResult.parts) && i1_2.h(this.vsMetricSum, calculationResult.vsMetricSum);
    }

    public final int hashCode() {
        int hashCode = this.parts.hashCode() * 31;
        TotalEarnings unverifiedEarnings = this.vsMetricSum;
        return hashCode + (unverifiedEarnings == null ? 0 : unverifiedEarnings.hashCode());
    }

    public final String toString() {
        return "CalculationResult(parts=" + this.parts + ", vsMetricSum=" + this.vsMetricSum + ")";
    }
}
