package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.billing3.Product;
import app.reports.revenue.MetricKind;
import app.reports.revenue.MetricType;
import billing.Earnings;
import rawdata.ActionDelegate;

/**
 * Parcelable creator shared by parcelable classes of the reports; the index picks the class: 27
 * Earnings, 28 MetricType, 29 MetricKind. Each reads the fields in the order its writeToParcel
 * writes them.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int index;

    public ParcelCreator(int index) {
        this.index = index;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch (index) {
            case 27:
                String orderId = in.readString();
                // A nullable long is preceded by a marker int: 0 means null, and any other value
                // means a long follows.
                Long timeStamp = in.readInt() == 0 ? null : Long.valueOf(in.readLong());
                String countryCode = in.readString();
                // valueOf throws if the name written is not a constant of ActionDelegate.
                ActionDelegate transactionStatus = ActionDelegate.valueOf(in.readString());
                // The product is read from the same parcel, so it must be written last.
                return new Earnings(orderId, timeStamp, countryCode, transactionStatus, Product.CREATOR.createFromParcel(in));
            case 28:
                // The metrics are single instances: only a marker int is on the wire.
                in.readInt();
                return MetricType.ADMOB;
            case 29:
                in.readInt();
                return MetricKind.GOOGLE_PLAY;
            // Any other index fails here and in newArray alike.
            default:
                throw new IllegalStateException("No parcelable class for index " + index);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (index) {
            case 27:
                return new Earnings[size];
            case 28:
                return new MetricType[size];
            case 29:
                return new MetricKind[size];
            default:
                throw new IllegalStateException("No parcelable class for index " + index);
        }
    }
}
