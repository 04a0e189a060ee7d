package app.ui.lists;

import android.os.Parcel;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.FragmentNavigator;
import net.welretro.android.struct.Collection2;
import net.welretro.android.struct.GeneralCollection;

/**
 * Opens the tapped general collection's screen. The screen reads a Collection2, whose parcel
 * layout (id, title, image, imageLarge) is the general collection's, so the item is handed over
 * through a parcel.
 */
public final class GeneralCollectionClickListener implements View.OnClickListener {
    public final MultiTypeAdapter host;
    public final GeneralCollection collection;

    public GeneralCollectionClickListener(MultiTypeAdapter multiTypeAdapter, GeneralCollection collection) {
        this.host = multiTypeAdapter;
        this.collection = collection;
    }

    @Override
    public void onClick(View view) {
        Parcel parcel = Parcel.obtain();
        try {
            collection.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Collection2 collection2 = Collection2.CREATOR.createFromParcel(parcel);
            FragmentNavigator.openGeneralCollection(collection2,
                    ((FragmentActivity) host.context).getSupportFragmentManager());
        } finally {
            parcel.recycle();
        }
    }
}
