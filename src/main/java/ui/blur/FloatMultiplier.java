package ui.blur;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads the next JSON number and returns it times targetValue as a boxed Float; e.g. 0.5 with
 * target 2 gives 1.0.
 */
public final class FloatMultiplier {
    public static final FloatMultiplier INSTANCE = new FloatMultiplier();

    public Object evaluate(JsonReader reader, float targetValue) throws IOException {
        return (float) reader.nextDouble() * targetValue;
    }
}
