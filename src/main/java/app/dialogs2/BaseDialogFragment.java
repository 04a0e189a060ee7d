package app.dialogs2;

/**
 * The name most option sheets in this package extend: the same expanded bottom sheet as
 * BaseBottomSheetDialog, whose behaviour it takes whole.
 */
public class BaseDialogFragment extends BaseBottomSheetDialog {
}
