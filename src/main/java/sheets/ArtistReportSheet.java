/*
 * Report sheet for an artist. It supplies the artist texts and the "artist" report items from the
 * local database, and it builds the API call that saves a chosen report. The call takes the
 * artistId from the fragment arguments. The title and subtitle return the same string.
 */
package sheets;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.struct.MessageResponse;
import net.welretro.android.struct.ReportItem;

import retrofit2.Call;
import network.ApiClient;
import network.ApiResponse;
import utils.AppUtils;

public class ArtistReportSheet extends ReportSheet
{
    @Override
    public final String getDescriptionText()
    {
        return AppUtils.getStringRes(R.string.artist_report_bottom_sheet_desc);
    }
    
    @Override
    public final String getTitle()
    {
        return AppUtils.getStringRes(R.string.artist_error_report);
    }
    
    @Override
    public final String getSubtitle()
    {
        return AppUtils.getStringRes(R.string.artist_error_report);
    }
    
    @Override
    public final ArrayList<ReportItem> getReports()
    {
        return AppUtils.getDatabase().getReportItems("artist");
    }
    
    @Override
    public final Call<ApiResponse<MessageResponse>> createReportCallback(ReportItem reportItem)
    {
        // -1 comes only from missing arguments. Arguments without an artistId key give 0, so a
        // call is still built with id 0.
        int artistId = getArguments() != null ? getArguments().getInt("artistId") : -1;
        if (artistId == -1)
        {
            // With no arguments, no call is created.
            return null;
        }
        // Reads the id from the arguments again. Here it is the same non-negative value checked
        // above.
        return ApiClient.getApi().saveArtistReports(reportItem.getReportCategoryName(), reportItem.getId(), getArguments() != null ? getArguments().getInt("artistId") : -1);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        // Only delegates to the parent setup.
        super.onViewCreated(view, savedInstanceState);
    }
}
