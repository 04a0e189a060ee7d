package app.cache.prefs;

/** The preferences store a CacheRepository is built with; its callers use only the type. */
public class PreferencesStore {
}
