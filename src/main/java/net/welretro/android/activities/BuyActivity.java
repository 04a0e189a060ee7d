/*
 * Shows the plan list inside the frm_parentContainer view. The fragment is added only when there
 * is no saved state, so a recreated activity keeps the fragment manager's restored copy instead of
 * adding a second one.
 */
package net.welretro.android.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.plans.PlanListFragment;

import utils.AppUtils;

import net.welretro.android.R;

public class BuyActivity extends AppCompatActivity
{

	@Override
	public void attachBaseContext(Context base)
	{
		// Wrapping the base context lets ViewPump intercept view inflation for this activity.
		super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.activity_login);
		super.onCreate(savedInstanceState);

		//Add first fragment

		if (savedInstanceState == null)
			AppUtils.addFragment(R.id.frm_parentContainer, null, new PlanListFragment(), getSupportFragmentManager());

	}
	
}
