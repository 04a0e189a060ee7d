package listeners;

/**
 * The type a download row's resume binding (app.fragments.ArtistItemBinding) is handed on as; it
 * declares no callbacks.
 */
public interface ItemListener {
}
