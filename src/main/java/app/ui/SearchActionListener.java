/*
 * Three search entry points: ClearSearchClickListener calls searchLive, SearchEditorListener calls
 * searchSubmit and SearchClickListener calls search.
 */
package app.ui;

public interface SearchActionListener {

    void searchLive(String query);

    void searchSubmit(String query);

    void search(String query);
}
