package network;

import com.google.gson.reflect.TypeToken;

/**
 * TypeToken used by Gson to read an ApiError.
 */
public final class ApiResponseTypeToken extends TypeToken<ApiError> {}
