package app.ui;

/**
 * The helper AttachmentValidator holds; nothing is called on it.
 */
public final class BaseDialog {
}
