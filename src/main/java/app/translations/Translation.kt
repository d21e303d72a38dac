/*
 * Carries one credit row across a Parcel. writeToParcel writes the four strings in a fixed order,
 * and CREATOR reads them back in that same order, turning any null it reads into an empty string.
 */
package app.translations

import android.os.Parcel
import android.os.Parcelable

/**
 * One credit row of the About screen: a title, a name, a role and a link.
 */
open class Translation(
    val title: String,
    val name: String,
    val role: String,
    val url: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(name)
        dest.writeString(role)
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Translation> {
            // Reads must follow the order writeToParcel writes them, title through url, or the
            // fields come back swapped.
            override fun createFromParcel(source: Parcel): Translation = Translation(
                source.readString() ?: "",
                source.readString() ?: "",
                source.readString() ?: "",
                source.readString() ?: ""
            )

            override fun newArray(size: Int): Array<Translation?> = arrayOfNulls(size)
        }
    }
}
