package ui;

/**
 * The type of the file selection sheet's holder; the sheet's FilePickListener is one. Declares no
 * methods.
 */
public interface SheetHolder {
}
