/*
 * Collects static helpers for argument checks, clamping a long, starting app screens with intents,
 * recording searched items in a SQLite searchHistory table, and resuming a coroutine continuation
 * with a task's result. saveSearchHistory serializes the item with Gson and keys it by a type
 * string and an id. It then refreshes or inserts the item's row, deleting one row first once 20
 * are stored, and asks a visible SearchHistoryFragment to reload. The screen helpers pass their
 * arguments as intent extras, and several return silently on a null Context or activity.
 */
package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;


import com.google.gson.Gson;

import database.MusicSearchDatabase;

import app.search.SearchHistoryFragment;

import kotlinx.coroutines.internal.ThreadContextKt;

import search.SearchItem;

import net.welretro.android.activities.AddTicketActivity;
import net.welretro.android.activities.GetGiftSubscriptionActivity;
import net.welretro.android.activities.LoginActivity;
import net.welretro.android.activities.PlanActivity;
import net.welretro.android.activities.ShareAppActivity;
import net.welretro.android.activities.SplashScreenActivity;
import net.welretro.android.activities.TermsAndUseActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Album;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.CollectionSummary;
import net.welretro.android.struct.GiftCode;
import net.welretro.android.struct.SubscriptionPlan;
import net.welretro.android.struct.Track;

import kotlinx.coroutines.DispatchedTask;
import kotlinx.coroutines.UndispatchedCoroutine;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class AppUtils
{
	/**
	 * Throws IllegalArgumentException carrying message when b is false; otherwise it returns.
	 */
	public static void checkArgument(boolean b, String message)
	{
		if (!b)
		{
			throw new IllegalArgumentException(message);
		}
	}

	public static void checkNotNull(Object value)
	{
		if (value == null)
		{
			throw new NullPointerException("Argument must not be null");
		}
	}

	/**
	 * The bounds are ±(2^62 − 1), which is Long.MAX_VALUE halved and rounded down. Example:
	 * Long.MAX_VALUE returns 4611686018427387903, and -5000000000000000000 returns
	 * -4611686018427387903. In-range values come back unchanged.
	 */
	public static final long clampDuration(long value)
	{
		if (value < -4611686018427387903L)
		{
			return -4611686018427387903L;
		}
		else if (value > 4611686018427387903L)
		{
			return 4611686018427387903L;
		}
		return value;
	}

	public static void startSplashWithLogout(int type, String logoutReason)
	{
    Context context = MyApplication.appContext;
		Intent splashActivityIntent = new Intent(context, SplashScreenActivity.class);
		splashActivityIntent.putExtra("type", type);
		splashActivityIntent.putExtra("logoutReason", logoutReason);
		// The intent starts from the application context, not an activity, so
		// FLAG_ACTIVITY_NEW_TASK is required. Together with FLAG_ACTIVITY_CLEAR_TASK, the existing
		// task is cleared and the splash screen becomes its root.
		splashActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(splashActivityIntent);
	}

	public static void saveSearchHistory(Object object)
  {
    MusicSearchDatabase mydb = utils.AppUtils.getDatabase();
    Gson gson = new Gson();
    String json = gson.toJson(object);
    String type = null;
    int objectId = -1;
    // Only Track, Album, Artist and CollectionSummary get a type. Any other object, or an id of
    // -1, skips storage but still triggers the fragment reload below.
    if (object instanceof Track)
    {
      type = "track";
    }
    else if (object instanceof Album)
    {
      type = "album";
    }
    else if (object instanceof Artist)
    {
      type = "artist";
    }
    else if (object instanceof CollectionSummary)
    {
      type = "collection";
    }
    
    if (object != null)
    {
      if (object instanceof Track)
      {
        objectId = ((Track) object).getId();
      }
      else if (object instanceof Album)
      {
        objectId = ((Album) object).getAlbumId();
      }
      else if (object instanceof Artist)
      {
        objectId = ((Artist) object).getId();
      }
      else if (object instanceof CollectionSummary)
      {
        objectId = ((CollectionSummary) object).getId();
      }
    }
    
    if (utils.AppUtils.isNotBlank(type) && objectId != -1)
    {
      SearchItem searchItem = new SearchItem();
      
      // searchItem only gathers the values; the row itself is written from them through
      // ContentValues below.
      searchItem.objectId = objectId;
      searchItem.setType(type);
      searchItem.updatedAt = System.currentTimeMillis();
      searchItem.objectJson = json;
      
      Cursor countRow = mydb.getReadableDatabase().rawQuery("SELECT * FROM searchHistory", null);
      countRow.moveToFirst();
      countRow.close();
      int countRowCount = countRow.getCount();
      
      Cursor checkRow = mydb.getReadableDatabase().rawQuery("SELECT * FROM searchHistory WHERE objectId = " + searchItem.objectId + " AND type = '" + searchItem.getType() + "'", null);
      checkRow.moveToFirst();
      checkRow.close();
      boolean isRepeated = checkRow.getCount() > 0;
      
      // A row with the same objectId and type only has updatedAt set to now, and no new row is
      // added.
      if (isRepeated)
      {
        long now = System.currentTimeMillis();
        SQLiteDatabase db = mydb.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("updatedAt", String.valueOf(now));
        db.update("searchHistory", cv, "objectId=" + searchItem.objectId + " AND type = '" + searchItem.getType() + "'", null);
      }
      else
      {
        // With 20 or more rows stored, the row whose id is minID is deleted before the insert.
        if (countRowCount >= 20)
        {
          int minID = 0;
          
          // Walks from the last row back to the first; ends with the first row's id
          Cursor newCursor = mydb.getReadableDatabase().rawQuery("SELECT * FROM searchHistory ", null);
          if (newCursor != null)
          {
            int assetColumnId = -1;
            newCursor.moveToLast();
            while (!newCursor.isBeforeFirst())
            {
              String fileidNumber = newCursor.getString(newCursor.getColumnIndex("id"));
              assetColumnId = Integer.parseInt(fileidNumber);
              newCursor.moveToPrevious();
              minID = assetColumnId;
            }
          }
          newCursor.close();
          
          mydb.deleteById(minID, "searchHistory");
        }
        
        SQLiteDatabase db = mydb.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("objectId", searchItem.objectId);
        cv.put("type", searchItem.getType());
        cv.put("updatedAt", searchItem.updatedAt);
        cv.put("objectJson", searchItem.objectJson);
        db.insert("searchHistory", null, cv);
      }
    }
    // This runs on every call, whether or not anything was stored. The history reloads only when
    // the current activity is alive and the fragment tagged "search" is attached.
    FragmentActivity activity = MyApplication.instance.currentActivity;
    if (utils.AppUtils.isActivityAlive(activity))
    {
      SearchHistoryFragment f = (SearchHistoryFragment) activity.getSupportFragmentManager().findFragmentByTag("search");
      if (f != null && f.isAdded())
      {
        f.loadHistory();
      }
    }
  }
  
	public static void openAddTicket(Context context)
	{
		if (context == null)
		{
			return;
		}
		Intent intent = new Intent(context, AddTicketActivity.class);
		context.startActivity(intent);
	}

	public static void openGiftSubscription(FragmentActivity parentActivity, GiftCode giftCode, ActivityResultLauncher<Intent> stpCheckoutLouncher)
	{
		final Intent mIntent = new Intent(parentActivity, GetGiftSubscriptionActivity.class);
		mIntent.putExtra("gift", giftCode);
		// With a launcher, the started activity's result goes to that launcher's callback; without
		// one, the activity starts with no result path.
		if (stpCheckoutLouncher == null)
		{
			parentActivity.startActivity(mIntent);
		}
		else
		{
			stpCheckoutLouncher.launch(mIntent);
		}
	}

	public static void openLogin(FragmentActivity activity, int type, String logoutReason)
	{
		if (activity == null)
		{
			return;
		}
		Intent loginActivityIntent = new Intent(activity, LoginActivity.class);
		// Uses the same "type" and "logoutReason" extra keys as startSplashWithLogout.
		loginActivityIntent.putExtra("type", type);
		loginActivityIntent.putExtra("logoutReason", logoutReason);
		activity.startActivity(loginActivityIntent);
	}

	public static void openPlan(Context context, SubscriptionPlan plan)
	{
    if (context == null)
    {
      return;
    }
    Context context2 = MyApplication.appContext;
    SharedPreferences sp = context2.getSharedPreferences("USER", Context.MODE_PRIVATE);
    SharedPreferences sharedPrefDialog = context2.getSharedPreferences("DIALOG_DATE", Context.MODE_PRIVATE);
    SharedPreferences sp0 = context2.getSharedPreferences("QUALITY", Context.MODE_PRIVATE);
    SharedPreferences forToken = context2.getSharedPreferences("INITIALTOKEN", Context.MODE_PRIVATE);
    // IS_FOREIGN, read from the application context's "USER" preferences and false when absent,
    // decides the screen. Only PlanActivity receives the plan extra, and the passed context is
    // used just to start the activity.
    boolean isForeign = sp.getBoolean("IS_FOREIGN", false);
    if (isForeign)
    {
      Intent intent = new Intent(context, ShareAppActivity.class);
      context.startActivity(intent);
    }
    else
    {
      Intent intent = new Intent(context, PlanActivity.class);
      intent.putExtra("plan", plan);
      context.startActivity(intent);
    }
	}

	public static void openTerms(FragmentActivity activity, String ref)
	{
		if (activity == null)
		{
			return;
		}
		Intent intent = new Intent(activity, TermsAndUseActivity.class);
		intent.putExtra("ref", ref);
		activity.startActivity(intent);
	}

	/**
	 * result is a failure built from the throwable when the exceptional result of state is set, and the successful one
	 * otherwise. isDispatch selects resuming through component.continuation with the thread context swapped.
	 */
	public static final void resumeWithDispatch(DispatchedTask deferredValue, Continuation continuation, boolean isDispatch)
  {
    // The state is taken once before branching, so both paths deliver the same result.
    Object state = deferredValue.takeState$kotlinx_coroutines_core();
    Throwable throwable = deferredValue.getExceptionalResult$kotlinx_coroutines_core(state);
    Object result = throwable != null ? kotlin.ResultKt.createFailure(throwable) : deferredValue.getSuccessfulResult$kotlinx_coroutines_core(state);
    if (isDispatch)
    {
      // On the dispatch path, continuation must be a DispatchedContinuation, or this cast throws
      // ClassCastException.
      kotlinx.coroutines.internal.DispatchedContinuation component = (kotlinx.coroutines.internal.DispatchedContinuation) continuation;
      Continuation continuation2 = component.continuation;
      CoroutineContext context = continuation2.getContext();
      // The returned value is later handed to restoreThreadContext. When it equals
      // NO_THREAD_ELEMENTS, updatedContext stays null.
      Object updateThreadContext = ThreadContextKt.updateThreadContext(context, component.countOrElement);
      UndispatchedCoroutine updatedContext = updateThreadContext != ThreadContextKt.NO_THREAD_ELEMENTS ? kotlinx.coroutines.CoroutineContextKt.updateUndispatchedCompletion(continuation2, context, updateThreadContext) : null;
      try
      {
        component.continuation.resumeWith(result);
        Unit unit = Unit.INSTANCE;
      }
      finally
      {
        // The restore sits in finally, so it runs even if resumeWith throws. It is skipped only
        // when updatedContext is non-null and clearThreadContext() returns false.
        if (updatedContext == null || updatedContext.clearThreadContext())
        {
          ThreadContextKt.restoreThreadContext(context, updateThreadContext);
        }
      }
    }
    else
    {
      // Resumes the given continuation directly, with no change to the thread context.
      continuation.resumeWith(result);
    }
  }
}
