package entity;

/**
 * One row of the my_config table: the stored config string the app restarts its session with.
 */
public class MyConfig {
    public int rowId;

    public String config;
}
