package app.collection;

/**
 * The "see all" screen of the recently used collections on the my-welretro tab: the recently used
 * collections list, opened under the name that tab uses for it.
 */
public class CollectionSearchFragment extends CollectionListFragment2 {
}
