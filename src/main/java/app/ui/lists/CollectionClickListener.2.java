package app.ui.lists;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import net.welretro.android.struct.GeneralCollection;

public final class CollectionClickListener implements View.OnClickListener {
    public final CollectionAdapter owner;
    public final GeneralCollection collection;

    public CollectionClickListener(CollectionAdapter owner, GeneralCollection collection) {
        this.owner = owner;
        this.collection = collection;
    }

    @Override
    public void onClick(View view) {
        // owner.callback must be a CallbackDispatcher targeting a HomeScreen. When the host is
        // null, the click does nothing.
        androidx.fragment.app.FragmentManager fragmentHost = ((home.HomeScreen) ((app.callbacks2.CallbackDispatcher) owner.callback).target).fragmentHost;
        if (fragmentHost != null) {
            Fragment fragment = new fragments.CollectionFragment();
            Bundle bundle = new Bundle();
            // The opened fragment must read this same key.
            bundle.putParcelable("generalCollection", collection);
            fragment.setArguments(bundle);
            navigation.Navigator.open(fragmentHost, fragment);
        }
    }
}
