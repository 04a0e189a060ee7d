package app.reports;

/**
 * What a report dialog submits through: the report being filled in and the holder of the
 * confirmation step that sends it.
 */
public final class CollectionCallback {
    public Object report;
    public Object holder;

    public CollectionCallback(Object report, Object holder) {
        this.report = report;
        this.holder = holder;
    }
}
