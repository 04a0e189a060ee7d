package app.entities;

/**
 * One row of the search_history table, as its DAO's insert adapter binds it.
 */
public class SearchHistoryEntity {
    public int rowId;
    public String identifier;
    public String objectJson;
    public String type;
    public long updatedAt;
}
