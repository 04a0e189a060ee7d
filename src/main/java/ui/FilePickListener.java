package ui;

/**
 * The file selection sheet's listener: hands on the handler that reaches the attachment controller.
 */
public final class FilePickListener implements SheetHolder {
    public final AttachmentPickHandler handler;

    public FilePickListener(AttachmentPickHandler handler) {
        this.handler = handler;
    }
}
