package ui.blur;

import parser.ParseUtils;
import parser.ValueParser;

import reader.ReadException;
import reader.ValueReader;

/**
 * Scales a float read from the reader by targetValue. For example, a reading of 0.5 with target
 * 200 gives 100.
 */
public final class FloatMultiplier implements ValueParser {
    public static final FloatMultiplier INSTANCE = new FloatMultiplier();

    @Override
    public Object evaluate(ValueReader reader, float targetValue) throws ReadException {
        return ParseUtils.readFloat(reader) * targetValue;
    }
}
