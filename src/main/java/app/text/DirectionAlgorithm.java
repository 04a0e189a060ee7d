package app.text;

/**
 * The algorithm a text-direction heuristic (DialogActionHandler.isRtlText) scans with; with none,
 * the heuristic answers its default direction.
 */
public interface DirectionAlgorithm {
}
