/*
 * Bottom sheet with three artist sort rows. A click maps the row to the key "new", "old" or
 * "popular" and calls selectSort. selectSort checks the artist_sort limit. When the limit is
 * enabled, it shows a limit dialog with the stored message and does not report the choice.
 * Otherwise it passes the key to the listener's callback. The sheet is dismissed in either case,
 * so listener must be set before a row is clicked.
 */
package sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.Iterator;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Limitation;
import net.welretro.android.struct.LimitationData;

import dialogs.LimitDialog;
import limit.LimitInfo;
import app.ui.DownloadLimitBinder;
import app.ui.StringCallbackAdapter;
import utils.AppUtils;

public class ArtistSortSheet extends BaseBottomSheet implements View.OnClickListener
{
    /**
     * Must be a StringCallbackAdapter, because selectSort casts it to reach callback.
     */
    public SortListener listener;
    public DownloadLimitBinder helper;
    public FragmentActivity activity;
    public View view;
    public LinearLayout oldestButton;
    public LinearLayout newestButton;
    public LinearLayout bestButton;
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without a parent. The field keeps it, and onViewCreated looks up the rows
        // through it.
        view = android.view.View.inflate(getActivity(), R.layout.bottomsheet_artist_sort_by, null);
        return view;
    }
    
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        helper = new DownloadLimitBinder(activity);
        
        LinearLayout sortBtn = this.view.findViewById(R.id.li_sort_button);
        oldestButton = this.view.findViewById(R.id.ll_theOldest);
        newestButton = this.view.findViewById(R.id.ll_theNewest);
        bestButton = this.view.findViewById(R.id.ll_theBest);
        oldestButton.setOnClickListener(this);
        newestButton.setOnClickListener(this);
        bestButton.setOnClickListener(this);
        // Sets the sheet's title and sort icon on the dialog.
        AppUtils.setupBottomSheet(getDialog(), view, AppUtils.getStringRes(R.string.view_order), R.drawable.ic_sort_white);
        MyApplication.instance.getSharedPreferences("USER", 0);
        MyApplication.instance.getSharedPreferences("DIALOG_DATE", 0);
        MyApplication.instance.getSharedPreferences("QUALITY", 0);
        MyApplication.instance.getSharedPreferences("INITIALTOKEN", 0);
    }
    
    @Override
    public void onClick(View view)
    {
        // Clicks from any other view match no case and do nothing.
        switch (view.getId())
        {
            case R.id.ll_theNewest:
                selectSort("new");
                break;
            case R.id.ll_theOldest:
                selectSort("old");
                break;
            case R.id.ll_theBest:
                selectSort("popular");
                break;
        }
    }
    
    public final void selectSort(String newSort)
    {
        // Without an artist_sort limit entry, the sort is reported as if the limit were disabled.
        LimitationData data = DownloadLimitBinder.findDownloadLimit("artist_sort");
        if (data != null)
        {
            // An enabled limit blocks the sort: the listener is not called and only the dialog
            // shows.
            if (data.isEnable())
            {
                // look up the artist sort limitation to show its message
                LimitationData limitation = null;
                // Scans the stored limitations and stops at the first one keyed artist_sort.
                Iterator<Limitation> iterator = AppUtils.getDatabase().getLimitations().iterator();
                while (iterator.hasNext())
                {
                    Limitation item = iterator.next();
                    if (item.getLimitationKey().equals("artist_sort"))
                    {
                        limitation = item.getLimitationData();
                        break;
                    }
                }
                // Depends on the database holding an artist_sort entry, since limitation is used
                // here without a null check.
                LimitInfo info = new LimitInfo(R.drawable.ic_sort_limit, "", limitation.getMessage());
                new LimitDialog(activity, info).show();
            }
            else
            {
                ((StringCallbackAdapter) listener).callback.onSelected(newSort);
            }
        }
        else
        {
            ((StringCallbackAdapter) listener).callback.onSelected(newSort);
        }
        // Runs after every branch, so the sheet closes whether the sort was applied or blocked.
        this.dismiss();
    }
    
    /**
     * Declares no methods. Callers reach the callback through the StringCallbackAdapter cast.
     */
    public interface SortListener
    {
    }
}
