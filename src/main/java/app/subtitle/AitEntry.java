/*
 * Holds one entry from an application information table: a control code and a URL. toString shows
 * it as Ait(controlCode=…,url=…). It supplies no wrapped metadata bytes or format and adds nothing
 * to a MediaMetadataBuilder. It is parceled as the URL string followed by the control code int, so
 * a reader must take them in that order.
 */
package app.subtitle;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import A2.StringUtils;

import media.core.MediaMetadataBuilder;
import media.core.MetadataFormat;
import media.metadata.MetadataEntry;

public final class AitEntry implements MetadataEntry {
    public static final Parcelable.Creator<AitEntry> CREATOR = new ParcelCreator(2);
    public final int controlCode;
    public final String url;

    public AitEntry(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public MetadataFormat getWrappedMetadataFormat() {
        return null;
    }

    @Override
    public void populateMediaMetadata(MediaMetadataBuilder formatBuilder) {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Ait(controlCode=").append(controlCode);
        sb.append(",url=");
        return StringUtils.join(sb, url, ")");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(controlCode);
    }
}
