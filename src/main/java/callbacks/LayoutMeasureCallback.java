package callbacks;

/**
 * A pending layout check: what a pre-draw listener holds until the view it watches is measured.
 */
public interface LayoutMeasureCallback {
}
