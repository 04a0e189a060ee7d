/*
 * Holds a fixed description of a shape: a treatment and a size for each of the four corners, and a
 * treatment for each of the four sides. A model is built from a Builder, which can be filled by
 * hand, copied from another model, or read from theme attributes. createFromAttributes resolves
 * two style resource ids and passes them to createFromStyle. createFromStyle reads a corner family
 * and a corner size for each corner; each value falls back to a shared value, and the shared size
 * falls back to a default the caller supplies. isRoundRect tests whether a model is a plain
 * rounded rectangle, and withCornerSize derives a model with one uniform size.
 */
package shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import corners.CornerTreatment;
import factories.CornerTreatmentFactory;
import styles.ShapeStyleable;

/**
 * A ShapeAppearanceModel specifies the shape properties with corner treatment and edge treatment to
 * define a shape.
 */
public final class ShapeAppearanceModel {
    public static final RelativeCornerSize HALF_RELATIVE_SIZE = new RelativeCornerSize(0.5f);
    /**
     * All twelve fields are final, but the treatment, size and edge objects they point to are
     * shared by reference with the Builder they came from and with any Builder later copied from
     * this model.
     */
    public final CornerTreatment topLeftCorner;
    public final CornerTreatment topRightCorner;
    public final CornerTreatment bottomRightCorner;
    public final CornerTreatment bottomLeftCorner;
    public final CornerSize topLeftCornerSize;
    public final CornerSize topRightCornerSize;
    public final CornerSize bottomRightCornerSize;
    public final CornerSize bottomLeftCornerSize;
    public final EdgeTreatment topEdge;
    public final EdgeTreatment rightEdge;
    public final EdgeTreatment bottomEdge;
    public final EdgeTreatment leftEdge;

    /**
     * Copies the builder's references at this moment, so reassigning a builder field afterwards
     * does not reach this model.
     */
    public ShapeAppearanceModel(ShapeAppearanceModel.Builder builder) {
        this.topLeftCorner = builder.topLeftCorner;
        this.topRightCorner = builder.topRightCorner;
        this.bottomRightCorner = builder.bottomRightCorner;
        this.bottomLeftCorner = builder.bottomLeftCorner;
        this.topLeftCornerSize = builder.topLeftCornerSize;
        this.topRightCornerSize = builder.topRightCornerSize;
        this.bottomRightCornerSize = builder.bottomRightCornerSize;
        this.bottomLeftCornerSize = builder.bottomLeftCornerSize;
        this.topEdge = builder.topEdge;
        this.rightEdge = builder.rightEdge;
        this.bottomEdge = builder.bottomEdge;
        this.leftEdge = builder.leftEdge;
    }

    /**
     * Corner families are ints read from the styleable. Each corner's own entry falls back to the
     * family at index 0, which itself defaults to 0. Sizes follow the same two steps: the corner's
     * own entry, then the shared entry at index 5, then defaultCornerSize. Example: if a style
     * sets only the shared size to a dimension, all four corners receive that same
     * AbsoluteCornerSize object. Edges keep the Builder's base EdgeTreatment defaults.
     */
    public static ShapeAppearanceModel.Builder createFromStyle(
            Context context,
            int shapeAppearanceResId,
            int shapeAppearanceOverlayResId,
            CornerSize defaultCornerSize) {
        // The overlay wrapper is stacked on the first one, so attributes it sets win over the base
        // style when the array is obtained. An overlay id of 0 skips the second wrapper.
        context = new ContextThemeWrapper(context, shapeAppearanceResId);
        if (shapeAppearanceOverlayResId != 0) {
            context = new ContextThemeWrapper(context, shapeAppearanceOverlayResId);
        }
        // The finally block recycles this array even if a corner treatment factory call throws.
        TypedArray a = context.obtainStyledAttributes(ShapeStyleable.ShapeAppearance);
        ShapeAppearanceModel.Builder builder;
        try {
            int cornerFamily = a.getInt(0, 0);
            int cornerFamilyTopLeft = a.getInt(3, cornerFamily);
            int cornerFamilyTopRight = a.getInt(4, cornerFamily);
            int cornerFamilyBottomRight = a.getInt(2, cornerFamily);
            int cornerFamilyBottomLeft = a.getInt(1, cornerFamily);

            // Example of the cascade: with index 8 set to 50% and index 5 set to a dimension, the
            // top-left corner gets RelativeCornerSize(0.5) and the other three corners share the
            // AbsoluteCornerSize read from index 5.
            CornerSize cornerSize = getCornerSize(a, 5, defaultCornerSize);
            CornerSize cornerSizeTopLeft = getCornerSize(a, 8, cornerSize);
            CornerSize cornerSizeTopRight = getCornerSize(a, 9, cornerSize);
            CornerSize cornerSizeBottomRight = getCornerSize(a, 7, cornerSize);
            CornerSize cornerSizeBottomLeft = getCornerSize(a, 6, cornerSize);

            // The fresh Builder starts with rounded corners, absolute size 0 and base edges; only
            // corner treatments and sizes are replaced below.
            builder = new ShapeAppearanceModel.Builder();

            // The size taken from a treatment is replaced by the size read from the style.
            builder.topLeftCorner = CornerTreatmentFactory.createCornerTreatment(cornerFamilyTopLeft);
            float topLeftSize = Builder.getCornerSize(builder.topLeftCorner);
            if (topLeftSize != -1.0f) {
                builder.topLeftCornerSize = new AbsoluteCornerSize(topLeftSize);
            }
            builder.topLeftCornerSize = cornerSizeTopLeft;

            builder.topRightCorner = CornerTreatmentFactory.createCornerTreatment(cornerFamilyTopRight);
            float topRightSize = Builder.getCornerSize(builder.topRightCorner);
            if (topRightSize != -1.0f) {
                builder.topRightCornerSize = new AbsoluteCornerSize(topRightSize);
            }
            builder.topRightCornerSize = cornerSizeTopRight;

            builder.bottomRightCorner = CornerTreatmentFactory.createCornerTreatment(cornerFamilyBottomRight);
            float bottomRightSize = Builder.getCornerSize(builder.bottomRightCorner);
            if (bottomRightSize != -1.0f) {
                builder.bottomRightCornerSize = new AbsoluteCornerSize(bottomRightSize);
            }
            builder.bottomRightCornerSize = cornerSizeBottomRight;

            builder.bottomLeftCorner = CornerTreatmentFactory.createCornerTreatment(cornerFamilyBottomLeft);
            float bottomLeftSize = Builder.getCornerSize(builder.bottomLeftCorner);
            if (bottomLeftSize != -1.0f) {
                builder.bottomLeftCornerSize = new AbsoluteCornerSize(bottomLeftSize);
            }
            builder.bottomLeftCornerSize = cornerSizeBottomLeft;
        } finally {
            a.recycle();
        }
        return builder;
    }

    /**
     * Creates a {@link ShapeAppearanceModel.Builder} from the shape appearance style and overlay
     * referenced by the given {@link AttributeSet} and defaults.
     *
     * @param context          The current context.
     * @param attrs            The attribute set used by a component.
     * @param defStyleAttr     The default style attribute with default style resource id.
     * @param defStyleRes      The default style.
     */
    public static ShapeAppearanceModel.Builder createFromAttributes(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Used for every corner whose size is unset in the styles, or set to a value that is
        // neither a dimension nor a fraction.
        AbsoluteCornerSize defaultCornerSize = new AbsoluteCornerSize(0);
        TypedArray a =
                context.obtainStyledAttributes(
                        attrs, ShapeStyleable.ShapeAppearanceOverlay, defStyleAttr, defStyleRes);
        // Both ids default to 0 when the attribute is missing. The array is recycled before
        // createFromStyle obtains its own.
        int shapeAppearanceResId = a.getResourceId(0, 0);
        int shapeAppearanceOverlayResId = a.getResourceId(1, 0);
        a.recycle();
        return createFromStyle(context, shapeAppearanceResId, shapeAppearanceOverlayResId, defaultCornerSize);
    }

    /**
     * A dimension becomes an AbsoluteCornerSize in whole pixels, because
     * complexToDimensionPixelSize rounds the scaled value to an int. A fraction becomes a
     * RelativeCornerSize whose factor is the fraction itself, since both bases given to
     * getFraction are 1; for example, 50% gives 0.5. A missing entry, or any other value type,
     * returns defaultValue unchanged.
     */
    public static CornerSize getCornerSize(TypedArray a, int index, CornerSize defaultValue) {
        TypedValue value = a.peekValue(index);
        if (value == null) {
            return defaultValue;
        }
        if (value.type == TypedValue.TYPE_DIMENSION) {
            return new AbsoluteCornerSize(
                    TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
        } else if (value.type == TypedValue.TYPE_FRACTION) {
            return new RelativeCornerSize(value.getFraction(1.0f, 1.0f));
        } else {
            return defaultValue;
        }
    }

    /**
     * Returns true only when all three checks below pass. First, each edge's class is exactly
     * EdgeTreatment; a subclass fails the getClass test. Second, all four sizes resolve to the
     * same float for these bounds. Third, each corner is a RoundedCornerTreatment or a subclass of
     * it. Sizes are compared with ==, so values that differ only by rounding count as different.
     */
    public final boolean isRoundRect(RectF bounds) {
        boolean edgeTreatmentOpenCutAndRounded =
                leftEdge.getClass().equals(EdgeTreatment.class)
                        && rightEdge.getClass().equals(EdgeTreatment.class)
                        && topEdge.getClass().equals(EdgeTreatment.class)
                        && bottomEdge.getClass().equals(EdgeTreatment.class);
        float cornerSize = topLeftCornerSize.getCornerSize(bounds);
        boolean cornerSizesAreEqual =
                topRightCornerSize.getCornerSize(bounds) == cornerSize
                        && bottomLeftCornerSize.getCornerSize(bounds) == cornerSize
                        && bottomRightCornerSize.getCornerSize(bounds) == cornerSize;
        boolean cornersAreRound =
                topRightCorner instanceof RoundedCornerTreatment
                        && topLeftCorner instanceof RoundedCornerTreatment
                        && bottomRightCorner instanceof RoundedCornerTreatment
                        && bottomLeftCorner instanceof RoundedCornerTreatment;

        return edgeTreatmentOpenCutAndRounded && cornerSizesAreEqual && cornersAreRound;
    }

    /**
     * Keeps this model's treatments and edges, gives each corner its own new AbsoluteCornerSize of
     * the given value, and leaves this model unchanged.
     */
    public final ShapeAppearanceModel withCornerSize(float cornerSize) {
        ShapeAppearanceModel.Builder builder = new Builder(this);
        builder.topLeftCornerSize = new AbsoluteCornerSize(cornerSize);
        builder.topRightCornerSize = new AbsoluteCornerSize(cornerSize);
        builder.bottomRightCornerSize = new AbsoluteCornerSize(cornerSize);
        builder.bottomLeftCornerSize = new AbsoluteCornerSize(cornerSize);
        return new ShapeAppearanceModel(builder);
    }

    /**
     * Uses the same defaults as the no-argument Builder.
     */
    public ShapeAppearanceModel() {
        topLeftCorner = new RoundedCornerTreatment();
        topRightCorner = new RoundedCornerTreatment();
        bottomRightCorner = new RoundedCornerTreatment();
        bottomLeftCorner = new RoundedCornerTreatment();
        topLeftCornerSize = new AbsoluteCornerSize(0.0f);
        topRightCornerSize = new AbsoluteCornerSize(0.0f);
        bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
        bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);
        topEdge = new EdgeTreatment();
        rightEdge = new EdgeTreatment();
        bottomEdge = new EdgeTreatment();
        leftEdge = new EdgeTreatment();
    }

    /**
     * A mutable counterpart with public fields: set the fields, then call build. One Builder can
     * produce several models, and each model snapshots the references held at that moment.
     */
    public static final class Builder {
        public CornerTreatment topLeftCorner;
        public CornerTreatment topRightCorner;
        public CornerTreatment bottomRightCorner;
        public CornerTreatment bottomLeftCorner;
        public CornerSize topLeftCornerSize;
        public CornerSize topRightCornerSize;
        public CornerSize bottomRightCornerSize;
        public CornerSize bottomLeftCornerSize;
        public EdgeTreatment topEdge;
        public EdgeTreatment rightEdge;
        public EdgeTreatment bottomEdge;
        public EdgeTreatment leftEdge;

        public Builder() {
            topLeftCorner = new RoundedCornerTreatment();
            topRightCorner = new RoundedCornerTreatment();
            bottomRightCorner = new RoundedCornerTreatment();
            bottomLeftCorner = new RoundedCornerTreatment();
            topLeftCornerSize = new AbsoluteCornerSize(0.0f);
            topRightCornerSize = new AbsoluteCornerSize(0.0f);
            bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
            bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);
            topEdge = new EdgeTreatment();
            rightEdge = new EdgeTreatment();
            bottomEdge = new EdgeTreatment();
            leftEdge = new EdgeTreatment();
        }

        /**
         * Copies references only, so this builder and the other model share every object until a
         * field here is reassigned.
         */
        public Builder(ShapeAppearanceModel other) {
            topLeftCorner = other.topLeftCorner;
            topRightCorner = other.topRightCorner;
            bottomRightCorner = other.bottomRightCorner;
            bottomLeftCorner = other.bottomLeftCorner;
            topLeftCornerSize = other.topLeftCornerSize;
            topRightCornerSize = other.topRightCornerSize;
            bottomRightCornerSize = other.bottomRightCornerSize;
            bottomLeftCornerSize = other.bottomLeftCornerSize;
            topEdge = other.topEdge;
            rightEdge = other.rightEdge;
            bottomEdge = other.bottomEdge;
            leftEdge = other.leftEdge;
        }

        /**
         * Returns the size field of a rounded or cut treatment. Any other type returns -1, and so
         * does null, since instanceof is false for null.
         */
        public static float getCornerSize(CornerTreatment corner) {
            if (corner instanceof RoundedCornerTreatment) {
                return ((RoundedCornerTreatment) corner).size;
            } else if (corner instanceof CutCornerTreatment) {
                return ((CutCornerTreatment) corner).size;
            }
            return -1.0f;
        }

        public final ShapeAppearanceModel build() {
            return new ShapeAppearanceModel(this);
        }
    }
}
