package about

import android.os.Parcel
import android.os.Parcelable
import app.translations.Translation

/**
 * What the About screen shows of the app: the string resource of its name, the first year of the
 * copyright, the credit rows, an optional suffix of the version and two optional HTML links. One
 * instance is registered in the ServiceLocator and handed to the About screen as an extra.
 * developerName, contactEmail, privacyPolicyLink and translationsHost are given but read by no
 * screen in this tree.
 */
class AppInfo(
    val titleRes: Int,
    val startYear: Int,
    val credits: Array<Translation>,
    val developerName: String,
    val contactEmail: String,
    val versionSuffix: String?,
    val firstLink: String?,
    val secondLink: String?,
    val privacyPolicyLink: String?,
    val translationsHost: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order of writes is the order createFromParcel reads in; a field added or moved must
     * change both together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(titleRes)
        dest.writeInt(startYear)
        dest.writeTypedArray(credits, flags)
        dest.writeString(developerName)
        dest.writeString(contactEmail)
        dest.writeString(versionSuffix)
        dest.writeString(firstLink)
        dest.writeString(secondLink)
        dest.writeString(privacyPolicyLink)
        dest.writeString(translationsHost)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppInfo> {
            // A null developer name, contact email or translations host comes back as an empty
            // string, while the suffix and the three links stay null. requireNoNulls throws if the
            // credits array holds a null.
            override fun createFromParcel(source: Parcel): AppInfo = AppInfo(
                source.readInt(),
                source.readInt(),
                source.createTypedArray(Translation.CREATOR)!!.requireNoNulls(),
                source.readString() ?: "",
                source.readString() ?: "",
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString() ?: ""
            )

            override fun newArray(size: Int): Array<AppInfo?> = arrayOfNulls(size)
        }
    }
}
