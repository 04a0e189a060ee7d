package app.cache;

/** The source a CacheStore is built with; its callers use only the type. */
public class CacheSource {
}
