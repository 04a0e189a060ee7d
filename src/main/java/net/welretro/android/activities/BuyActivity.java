package net.welretro.android.activities;

import android.content.Context;
import android.os.Bundle;

import b.b.c.h_2;

import f.a.a.a.f_2;

import app.core.modules.ui.plans.PlanListFragment;
import app.core.modules.navigation.FragmentAdder;

import net.welretro.android.R;

/**
 * Screen that opens with the plan list fragment as its first content.
 */
public class BuyActivity extends h_2
{

	@Override
	public void attachBaseContext(Context base)
	{
		super.attachBaseContext(f_2.a(base));
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// frm_parentContainer, which receives the plan list, comes from this layout, so the layout
		// must be set before the fragment is added.
		setContentView(R.layout.activity_login);
		super.onCreate(savedInstanceState);

		//Add first fragment

		FragmentAdder.add(R.id.frm_parentContainer, null, new PlanListFragment(), getSupportFragmentManager(), "PlanListFragment", false);

	}
	
}
