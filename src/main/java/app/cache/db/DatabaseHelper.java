package app.cache.db;

/** The database helper the cache classes are built with; their callers use only the type. */
public class DatabaseHelper {
}
