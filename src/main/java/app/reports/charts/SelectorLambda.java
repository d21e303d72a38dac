/*
 * Provides nine shared one-argument functions, told apart by kind 0 to 8, for places that expect a
 * Transformer, such as the joinToString calls that build keys. Kind 0 reduces a list of points to
 * one point at the last x with the mean y. Kind 1 takes a legend item and returns Unit. Kinds 2
 * and 6 return a metric's name, and kind 5 returns a time range's enum name. Kinds 3, 4, 7 and 8
 * return the given String through asLabel.
 */
package app.reports.charts;

import com.google.android.gms.internal.play_billing.i1_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.function.Transformer;
import app.reports.revenue.Metric2;
import legend.LegendItem;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import lecho.lib.hellocharts.model.PointValue;
import kotlin.Unit;

import net.garvotec.android.apps.myandroidearnings.data.reports.options.TimeRange;

public final class SelectorLambda extends Lambda<Object> implements Transformer {
    public static final SelectorLambda IDENTITY_EIGHTH;
    public static final SelectorLambda IDENTITY_FIFTH;
    public static final SelectorLambda IDENTITY_FIRST;
    public static final SelectorLambda IDENTITY_FOURTH;
    public static final SelectorLambda IDENTITY_NINTH;
    public static final SelectorLambda IDENTITY_SECOND;
    public static final SelectorLambda IDENTITY_SEVENTH;
    public static final SelectorLambda IDENTITY_SIXTH;
    public static final SelectorLambda IDENTITY_THIRD;
    /**
     * Selects the branch in transform and asLabel and follows the order of the IDENTITY_ names, so
     * IDENTITY_FIRST has kind 0 and IDENTITY_NINTH has kind 8.
     */
    public final int kind;

    static {
        SelectorLambda selector = new SelectorLambda(0);
        IDENTITY_FIRST = selector;
        SelectorLambda selector2 = new SelectorLambda(1);
        IDENTITY_SECOND = selector2;
        SelectorLambda selector3 = new SelectorLambda(2);
        IDENTITY_THIRD = selector3;
        SelectorLambda selector4 = new SelectorLambda(3);
        IDENTITY_FOURTH = selector4;
        SelectorLambda selector5 = new SelectorLambda(4);
        IDENTITY_FIFTH = selector5;
        SelectorLambda selector6 = new SelectorLambda(5);
        IDENTITY_SIXTH = selector6;
        SelectorLambda selector7 = new SelectorLambda(6);
        IDENTITY_SEVENTH = selector7;
        SelectorLambda selector8 = new SelectorLambda(7);
        IDENTITY_EIGHTH = selector8;
        SelectorLambda selector9 = new SelectorLambda(8);
        IDENTITY_NINTH = selector9;
    }

    public SelectorLambda(int kind) {
        // Arity 1: each instance takes exactly one argument.
        super(1);
        this.kind = kind;
    }

    /**
     * Every branch passes the string to i1_2.q and returns the same String object unchanged.
     */
    public final CharSequence asLabel(String str) {
        switch (this.kind) {
            case 3:
                i1_2.q(str, "it");
                return str;
            case 4:
                i1_2.q(str, "it");
                return str;
            case 7:
                i1_2.q(str, "it");
                return str;
            default:
                i1_2.q(str, "it");
                return str;
        }
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                i1_2.q(list, "it");
                // Taking the last element needs a non-empty list, so an empty list throws before
                // any averaging; the result's x is the last point's x.
                float lastX = ((PointValue) CollectionsKt.last(list)).getX();
                Iterator it = list.iterator();
                // Y values are first copied into a list sized to the input, then summed as
                // doubles.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                while (it.hasNext()) {
                    arrayList.add(Float.valueOf(((PointValue) it.next()).getY()));
                }
                Iterator it2 = arrayList.iterator();
                double sum = 0.0d;
                int count = 0;
                while (it2.hasNext()) {
                    sum += ((Number) it2.next()).floatValue();
                    count++;
                    // A negative count would mean more than Integer.MAX_VALUE values were counted,
                    // and this is reported rather than yielding a wrong mean.
                    if (count < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
                // For example, points (0,2), (1,4) and (2,9) give sum 15 and count 3, producing
                // the point (2, 5.0); the mean is narrowed to float.
                double average = count != 0 ? sum / count : Double.NaN;
                return new PointValue(lastX, (float) average);
            case 1:
                i1_2.q((LegendItem) obj, "it");
                return Unit.INSTANCE;
            case 2:
                Metric2 metric2 = (Metric2) obj;
                // The inner switch sees the same kind again, so either branch returns
                // metric2.name.
                switch (this.kind) {
                    case 2:
                        i1_2.q(metric2, "it");
                        return metric2.name;
                    default:
                        i1_2.q(metric2, "it");
                        return metric2.name;

                }
            case 3:
                return asLabel((String) obj);
            case 4:
                return asLabel((String) obj);
            case 5:
                // name() gives the enum constant's declared name, such as LAST_30_DAYS, not a
                // display label.
                TimeRange timeRange = (TimeRange) obj;
                i1_2.q(timeRange, "it");
                return timeRange.name();
            case 6:
                Metric2 metric = (Metric2) obj;
                switch (this.kind) {
                    case 2:
                        i1_2.q(metric, "it");
                        return metric.name;
                    default:
                        i1_2.q(metric, "it");
                        return metric.name;
                }
            case 7:
                return asLabel((String) obj);
            // Kind 8 and any other value land here and are treated as Strings; an argument that is
            // not a String throws ClassCastException.
            default:
                return asLabel((String) obj);
        }
    }
}
