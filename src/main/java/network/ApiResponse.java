package network;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope for API replies. When done is false, ApiCallback routes the reply to
 * handleEmptyResponse. Absent fields stay false or null.
 */
public final class ApiResponse<T> {
    @SerializedName("done")
    private boolean done;

    @SerializedName("error")
    private ApiError error;

    @SerializedName("result")
    private T result;

    public final boolean isDone() { return done; }
    public final ApiError getError() { return error; }
    public final T getResult() { return result; }
    /** getResult under the name the older ticket upload callback calls. */
    public final T getData() { return result; }
}
