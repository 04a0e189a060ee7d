/*
 * Saves a button's checked flag next to the superclass view state. The flag is written to the
 * Parcel as 1 or 0 after the parent's fields and read back in the same order.
 */
package app.ui.material;

import app.state.ViewSavedState;
import app.task.CategoryListener;

import android.os.Parcel;
import android.os.Parcelable;

public final class ButtonSavedState extends ViewSavedState
{
    public static final Parcelable.Creator<ButtonSavedState> CREATOR = new CategoryListener(2);
    public boolean checked;

    public ButtonSavedState(Parcel source, ClassLoader loader)
    {
        super(source, loader);
        if (loader == null)
        {
            getClass().getClassLoader();
        }
        // Read after the superclass has consumed its fields so the order matches writeToParcel;
        // any value other than 1 restores false.
        checked = source.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeInt(checked ? 1 : 0);
    }

    public ButtonSavedState(Parcelable superState)
    {
        super(superState);
    }
}
