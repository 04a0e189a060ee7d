/*
 * Loads one result group of a search: search builds the API call for the query, offset and group
 * id, and enqueues it through AppUtils.enqueueIfOnline with a SplashDialogTask as callback. The
 * loading flag keeps a second search from starting while one is pending, and handleResponse clears
 * it, records isEnd and passes the result to the listener.
 */
package app.ui2;

import app.callbacks.AppUtils;

import app.ui.SplashDialogTask;

import android.view.View;
import android.widget.LinearLayout;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.SearchGroupResponse;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

public final class SearchGroupLoader {
    public final FragmentActivity fragment;
    public final View container;
    public final SearchGroupListener listener;
    /**
     * offset is not changed in this class; search takes its page start as newOffset.
     */
    public int offset = 0;
    public boolean hasError = false;
    public boolean loading = false;
    public final int groupId;
    public Boolean isEnd = false;
    public final ArrayList items;


    public SearchGroupLoader(FragmentActivity fragment, int groupId, View container, ArrayList items, SearchGroupListener listener) {
        this.fragment = fragment;
        this.groupId = groupId;
        this.container = container;
        this.items = items;
        this.listener = listener;
    }

    public final void search(int newOffset, String query, boolean updatePrevious) {
        // hasError takes updatePrevious even when the call returns early because a request is
        // pending.
        hasError = updatePrevious;

        if (loading) return;

        loading = true;

        Call<ApiResponse<SearchGroupResponse>> call = ApiClient.getApiService().search(query, newOffset, groupId);

        // Use the body returned for this call, if any, before enqueueing it
        String rawBody = J_2.p(call);
        if (rawBody != null) {
            Object parsed = J_2.k(SearchGroupResponse.class, rawBody);
            if (parsed != null) {
                // Mimic success flow
                hasError = false;
                // A handled body clears loading here, before the request is enqueued.
                handleResponse(this, (SearchGroupResponse) parsed);
            }
        }

        if (loading && !hasError) {
            listener.onLoadFailed();
        }

        setProgressVisible(false);
        AppUtils.setProgressVisible(container, hasError);
        AppUtils.enqueueIfOnline(call, new SplashDialogTask(this, 7), fragment);
    }


    public static void handleResponse(SearchGroupLoader loader, SearchGroupResponse result) {
        loader.loading = false;
        loader.isEnd = result.isEnd();
        loader.listener.onSearchGroupLoaded(result);
    }

    /**
     * A container without progress_layout is left unchanged.
     */
    public final void setProgressVisible(boolean visible) {
        LinearLayout progress = container.findViewById(R.id.progress_layout);

        if (progress != null) {
            if (visible) {
                progress.setVisibility(View.VISIBLE);
            } else {
                progress.setVisibility(View.GONE);
            }
        }
    }
}
