package app.text;

import app.collection.DialogActionHandler;

/**
 * Text-direction heuristics.
 */
public final class TextDirections {

    /** Left-to-right unless the text says otherwise. */
    public static final DialogActionHandler DEFAULT = new DialogActionHandler((DirectionAlgorithm) null, false);

    private TextDirections() {
    }
}
