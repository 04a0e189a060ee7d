/*
 * Handles the success of an API call for one of several callers, chosen by the integer kind given
 * at construction. On success, kind 8 does nothing and every other kind stops the loading
 * indicator. Kind 4 also reads the returned Brilavio and opens ShowBrilavioActivity for its id
 * when the handler has an activity. onMessage ignores messages for every kind.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;

import net.welretro.android.activities.brilavioActivities.ShowBrilavioActivity;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.Brilavio;
import net.welretro.android.struct.BrilavioResponse;
import net.welretro.android.webservice.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class BrilavioResponseHandler extends ApiCallback {
    /**
     * Selects the success behavior: 4 opens the detail screen, 8 does nothing, and any other value
     * only stops loading.
     */
    public final int kind;

    public BrilavioResponseHandler(int i) {
        this.kind = i;
    }

    /**
     * Sets kind to 1, so success only stops loading.
     */
    public BrilavioResponseHandler(io.sentry.hints.FormValidator hint) {
        this.kind = 1;
    }

    private final void ignoreMessage(String str) {
    }

    private final void ignoreOtherMessage(String str) {
    }

    private final void ignoreResponse(Call call, Response response) {
    }

    @Override
    public void onMessage(String str) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            default:
                return;
        }
    }

    @Override
    public final void onApiSuccess(Call call, Response response) {
        int i = this.kind;
        if (i == 0) {
            stopLoading(false);
        } else if (i == 1) {
            stopLoading(false);
        } else if (i == 2) {
            stopLoading(false);
        } else if (i == 3) {
            stopLoading(false);
        } else if (i != 4) {
            switch (i) {
                case 6:
                    stopLoading(false);
                    return;
                case 7:
                    stopLoading(false);
                    return;
                case 8:
                    break;
                default:
                    stopLoading(false);
                    return;
            }
        } else {
            stopLoading(false);
            // Assumes the body is an ApiResponse whose result is a BrilavioResponse; any other
            // type throws ClassCastException.
            BrilavioResponse brilavioResponse = (BrilavioResponse) ((ApiResponse) response.body()).getResult();
            Brilavio brilavio = brilavioResponse.getBrilavio();
            Context context = this.activity;
            // The id is read before the context check, so a null brilavio throws even with no
            // context.
            int id = brilavio.getId();
            // With no activity the screen is not opened, but loading has already been stopped
            // above.
            if (context != null) {
                Intent intent = new Intent(context, ShowBrilavioActivity.class);
                // The opened screen gets the id under the "brilavioId" key.
                intent.putExtra("brilavioId", id);
                context.startActivity(intent);
            }
        }
    }
}
