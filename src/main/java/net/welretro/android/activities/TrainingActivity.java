/*
 * Runs the training screens: on creation it records in shared preferences that training was seen,
 * binds its views, and picks a first fragment from the isLoginToApp intent extra. True shows the
 * advertising fragment; false shows the download container. The reply button always switches to
 * the download container. As the TrainingFragment listener, it also starts an auto-advance task on
 * the main thread.
 */
package net.welretro.android.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;

import com.rd.PageIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.core.modules.tasks.AutoAdvanceTask;
import fragments.TrainingDownloadParentContainerFragment;
import app.core.modules.ui.training.TrainingAdFragment;
import app.core.modules.ui.training.TrainingFragment;
import app.follow.callback.ToolbarAnimationUtils;

import net.welretro.android.main.MyApplication;

import net.welretro.android.R;

public class TrainingActivity extends AppCompatActivity implements TrainingFragment.TrainingListener
{
	public PageIndicatorView pageIndicator;
	public LinearLayout letsGoLayout;
	public LinearLayout replyParentLayout;
	public LinearLayout replyButtonLayout;
	public TextView nextTitle;
	public boolean isLoginToApp;
	/**
	 * Set back to zero at the start of each auto-advance run.
	 */
	public int pageCounter;


	@Override
	public void startAutoAdvance()
	{
		pageCounter = 0;

		// The handler is bound to the main looper, so the task runs on the UI thread whichever
		// thread calls this. The handler is passed to the task along with this activity.
		final Handler handler = new Handler(Looper.getMainLooper());
		handler.postDelayed(new AutoAdvanceTask(TrainingActivity.this, handler), 10L);
	}


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_training);

		//Remember that the training screen has been seen
		SharedPreferences.Editor editor = MyApplication.appContext.getSharedPreferences("generalSharedPref", Context.MODE_PRIVATE).edit();
		editor.putBoolean("sharedSeenTrainingActivityBeforeLogin", true);
		editor.apply();

		letsGoLayout = (LinearLayout) findViewById(R.id.ll_letsGo);
		nextTitle = (TextView) findViewById(R.id.txt_nextTitle);
		replyParentLayout = (LinearLayout) findViewById(R.id.ll_replyParent);
		replyButtonLayout = (LinearLayout) findViewById(R.id.ll_replyButton);
		ImageView handImage = (ImageView) findViewById(R.id.img_hand);
		pageIndicator = (PageIndicatorView) findViewById(R.id.indicator);
		nextTitle.setText(getString(R.string.trainingNext));

		// A missing extra reads as false, which selects the download container fragment.
		isLoginToApp = getIntent().getBooleanExtra("isLoginToApp", false);

		showTrainingFragment(isLoginToApp);

		// Hides the reply row and indicator, then shows the download container whatever
		// isLoginToApp was.
		replyButtonLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				replyParentLayout.setVisibility(View.GONE);
				pageIndicator.setVisibility(View.GONE);
				showTrainingFragment(false);
			}
		});
	}


	@Override
	public void attachBaseContext(Context base)
	{
		// Same ViewPump wrapping as the other activities, so inflated views pass through its
		// interceptors.
		super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	/**
	 * For example, true puts a TrainingAdFragment in R.id.container under the tag
	 * "trainingAdvertisingFragment". False hides the indicator and uses the download container and
	 * its own tag.
	 */
	public void showTrainingFragment(boolean isAdvertisingFragment)
	{
		Fragment showFragment;
		String fragmentTag;
		if(isAdvertisingFragment)
		{
			showFragment = new TrainingAdFragment();
			fragmentTag = "trainingAdvertisingFragment";
		}
		else
		{
			// Only the download branch hides the indicator; the advertising branch leaves its
			// visibility unchanged.
			pageIndicator.setVisibility(View.GONE);
			showFragment = new TrainingDownloadParentContainerFragment();
			fragmentTag = "trainingDownloadParentContainerFragment";
		}

		ToolbarAnimationUtils.showFragment(R.id.container, null, showFragment, getSupportFragmentManager(), fragmentTag);
	}
}
