/*
 * Shows three sort rows and, on a tap, passes the matching key to sortListener.onSearchChanged
 * before closing. sortListener is never assigned in this class, so the opener has to set it before
 * any row can be tapped. onViewCreated only finds the rows and registers this dialog as their
 * click listener.
 */
package app.dialogs2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.callbacks.AppUtils;
import app.screens.ResultsListener;

/**
 * Sort picker that reports "new", "welretro" or "popular" to sortListener.
 */
public class SortOptionsDialog extends BaseDialogFragment implements View.OnClickListener {
    public LinearLayout newOption;
    public LinearLayout popularOption;
    public ResultsListener sortListener;
    public LinearLayout welretroOption;
    public View rootView;

    @Override
    public void onClick(View v) {
        // The nested checks map each row id to one key; e.g. the row stored in popularOption sends
        // "popular". An unknown id sends nothing.
        int id = v.getId();
        if (id != 2131362738) {
            if (id != 2131362807) {
                if (id == 2131362810) {
                    this.sortListener.onSearchChanged("popular");
                }
            } else {
                this.sortListener.onSearchChanged("welretro");
            }
        } else {
            this.sortListener.onSearchChanged("new");
        }

        // The dialog is dismissed on every click, whether or not an id matched.
        this.dismiss();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = View.inflate(this.getActivity(), 2131558524, null);
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.getActivity();
        // The rows are looked up on rootView from onCreateView, while the header is set up on the
        // passed view.
        this.welretroOption = this.rootView.findViewById(2131362807);
        this.newOption = this.rootView.findViewById(2131362738);
        this.popularOption = this.rootView.findViewById(2131362810);
        this.welretroOption.setOnClickListener(this);
        this.popularOption.setOnClickListener(this);
        this.newOption.setOnClickListener(this);
        AppUtils.setupDialogHeader(this.getDialog(), view, AppUtils.getLocalizedString(2131887025), 2131231525);
    }
}
