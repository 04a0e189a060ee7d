/*
 * Callbacks for a collection list's load start, reset and each loaded list.
 */
package app.ui.content;

import java.util.ArrayList;

public interface CollectionsListener {

  void onLoadStart();

  void onReset();

  void onCollectionsLoaded(ArrayList collections);
}
