package app.ui.adapters;

/**
 * The track section's listener as HomeSectionAdapter builds it; ChildItemCallback reaches the
 * launcher through its owner.
 */
public final class TrackSectionListener extends PlanCallbackWrapper {
    public final HomeSectionAdapter owner;

    public TrackSectionListener(HomeSectionAdapter owner) {
        super(owner);
        this.owner = owner;
    }
}
