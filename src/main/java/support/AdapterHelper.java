package support;

/**
 * The type of TrackAdapter's helper field. Nothing in the tree sets or reads that field, so the
 * type holds no members.
 */
public final class AdapterHelper {
}
