/*
 * Base report dialog that shows a title, a subtitle and a list of report items, and asks for
 * confirmation before a report is sent. onViewCreated takes the header text from getTitle, the
 * list from getItems through a MultiTypeAdapter2 whose listener holds this dialog, and the
 * subtitle from getSubtitle. showConfirmation builds a ConfigurableDialog with send and cancel
 * labels, whose callback carries the dialog and the chosen report.
 */
package app.dialogs2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.lists.MultiTypeAdapter2;
import app.ui.adapters.ReportListAdapter.ReportListener;
import app.model.ConfirmDialogConfig;
import app.dialog2.ConfigurableDialog;
import app.ui.adapter.MultiAdapterHelper;
import app.callbacks.AppUtils;
import io.sentry.android.replay.util.TargetCallbackHolder;

import net.welretro.android.R;
import net.welretro.android.struct.entities.Report;
import net.welretro.android.utils.LinearLayoutManagerWithSmoothScroller;

import retrofit2.Call;

public class ReportDialog3 extends BaseDialogFragment
	implements View.OnClickListener
{
	public FragmentActivity activity;
	public RecyclerView recyclerView;
	public MultiTypeAdapter2 adapter;
	public TextView subtitleView;
	public ReportListener reportListener;
	/**
	 * Progress dialog of a report being sent; the confirmation dismisses it when set.
	 */
	public media.ReportProgressDialog reportSender;

	/**
	 * The default hooks give an empty list, a null subtitle, a null call and empty titles; a
	 * subclass can override any of them.
	 */
	public ArrayList getItems()
	{
		return new ArrayList();
	}

	public String getSubtitle()
	{
		return null;
	}

	public Call buildReportCall(Report report)
	{
		return null;
	}

	public String getTitle()
	{
		return "";
	}

	public String getConfirmTitle()
	{
		return "";
	}

	/**
	 * Uses dialog.activity as the host of the confirmation, so onViewCreated must have run first.
	 */
	public static void showConfirmation(
		ReportDialog3 dialog,
		Report report
	)
	{
		MultiAdapterHelper callback =
			new MultiAdapterHelper(10,
dialog, report);

		FragmentActivity fragmentActivity =
			dialog.activity;

		String dialogTitle =
			dialog.getConfirmTitle();

		// When the report needs a description, the message is the localized
		// report-without-description text; otherwise it is the report's own message.
		String dialogMessage =
			report.needDescription()
				? AppUtils.getLocalizedString(R.string.report_without_description)
				: report.getMessage();

		String confirmText =
			AppUtils.getLocalizedString(R.string.send);

		String cancelText =
			AppUtils.getLocalizedString(R.string.cancel);

		ConfirmDialogConfig config =
			new ConfirmDialogConfig(
				dialogTitle,
				dialogMessage,
				confirmText,
				cancelText,
				0,
				false
			);

		new ConfigurableDialog(
			fragmentActivity,
			config,
			callback
		)
			.show();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{}
	}

	@Override
	public final View onCreateView(
		LayoutInflater inflater,
		ViewGroup container,
		Bundle savedInstanceState
	)
	{
		// The inflated view is not stored. onViewCreated reads it from its view argument and from
		// getView, which return the same view at that point.
		return
			View.inflate(
				getActivity(),
				R.layout.report_dialog3,
				null
			);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		activity = getActivity();
		subtitleView = view.findViewById(R.id.sub_title);
		recyclerView = view.findViewById(R.id.recyclerView);

		AppUtils.setupDialogHeader(
			getDialog(),
			getView(),
			getTitle(),
			R.drawable.ic_report2
		);

		ArrayList items =
			getItems();

		adapter =
			new MultiTypeAdapter2(13);

		adapter.items = items;

		adapter.listener =
			new TargetCallbackHolder(
		this, 28
			);

		recyclerView.setLayoutManager(
			new LinearLayoutManagerWithSmoothScroller(1)
		);

		recyclerView.setAdapter(adapter);

		// A null subtitle from the default hook leaves the TextView empty.
		subtitleView.setText(getSubtitle());
	}
}
