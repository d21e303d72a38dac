package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.billing3.Application;
import app.billing3.Product;

import model.AdNetwork;
import model.ProductType;

/**
 * Parcelable creator shared by the parcelable data classes; the index picks the class: 25
 * Application, 26 Product. Each reads the fields in the order its writeToParcel writes them.
 */
public final class IndexedCreator implements Parcelable.Creator {
    public final int index;

    public IndexedCreator(int index) {
        this.index = index;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch (index) {
            case 25:
                // Java evaluates arguments left to right, so the reads follow the parameter order,
                // and writeToParcel must use the same order.
                return new Application(in.readString(), in.readString(), in.readLong(), AdNetwork.valueOf(in.readString()));
            case 26:
                return new Product(in.readLong(), in.readString(), in.readString(), in.readString(), ProductType.valueOf(in.readString()));
            // Any other index fails here and in newArray alike.
            default:
                throw new IllegalStateException("No parcelable class for index " + index);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (index) {
            case 25:
                // The arrays have the concrete element type that typed parcel reads need.
                return new Application[size];
            case 26:
                return new Product[size];
            default:
                throw new IllegalStateException("No parcelable class for index " + index);
        }
    }
}
