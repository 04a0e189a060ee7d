/*
 * Reuses TrackListTalentFragment unchanged as a separate type for the home screen's first tab.
 */
package app.talent;

public class BestTalentFragment extends TrackListTalentFragment
{
}
