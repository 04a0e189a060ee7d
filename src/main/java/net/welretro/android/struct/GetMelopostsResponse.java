/*
 * A page of Brilavio items under the meloposts key plus an end flag. Gson builds it, and
 * Parcelable passes it between components with both values kept.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetMelopostsResponse implements Parcelable {
    public static final Creator<GetMelopostsResponse> CREATOR = new Creator<GetMelopostsResponse>() {
        @Override
        public GetMelopostsResponse createFromParcel(Parcel in) {
            return new GetMelopostsResponse(in);
        }

        @Override
        public GetMelopostsResponse[] newArray(int size) {
            return new GetMelopostsResponse[size];
        }
    };
    @SerializedName("meloposts")
    private List<Brilavio> meloposts;

    @SerializedName("end")
    private boolean end;

    /**
     * Reads the list first through Brilavio.CREATOR and then the end byte, the same order
     * writeToParcel uses. A list written as null comes back null, and any nonzero byte reads as
     * true.
     */
    public GetMelopostsResponse(Parcel in) {
        meloposts = in.createTypedArrayList(Brilavio.CREATOR);
        end = in.readByte() != 0;
    }

    public List<Brilavio> getMeloposts() {
        return meloposts;
    }

    public boolean isEnd() {
        return end;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(meloposts);
        // Writes 1 or 0 after the list, because the constructor reads the byte only after the
        // list's length-prefixed items.
        dest.writeByte((byte) (end ? 1 : 0));
    }
}
