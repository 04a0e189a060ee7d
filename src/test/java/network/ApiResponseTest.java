/*
 * Parses a refused server reply with Gson, then passes its error through a Bundle written to and
 * read back from a Parcel.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MyApplication joins the build with the knot
public class ApiResponseTest {
    /** A refused reply's error reaches the next screen through a parcel with its message and code intact. */
    @Test
    public void refusedReplyCarriesItsErrorAcrossAParcel() {
        // The TypeToken keeps the generic type, so Gson builds the nested error object.
        ApiResponse<Object> reply = new Gson().fromJson(
                "{\"done\":false,\"error\":{\"message\":\"inactive_session\",\"code\":406}}",
                new TypeToken<ApiResponse<Object>>() {}.getType());
        assertFalse(reply.isDone());

        Bundle bundle = new Bundle();
        bundle.putParcelable("error", reply.getError());
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts at the bundle's first byte.
        parcel.setDataPosition(0);
        // ApiError's class loader lets the bundle recreate the parcelable.
        Bundle read = parcel.readBundle(ApiError.class.getClassLoader());
        ApiError error = read.getParcelable("error");

        assertEquals("inactive_session", error.getMessage());
        assertEquals(406, error.getCode());
    }
}
