/*
 * Shows one of the user's own collections as a paged track list and lets the user rename it and
 * reorder its tracks. onViewCreated binds the views, wires a PagedLoader whose items list is
 * shared with the track adapter, and loads offset 0 for the current sort key. The more-menu's edit
 * item enters edit mode, saveChanges sends the name and current track order, and exitEditMode
 * restores the normal screen. hasPendingEdits, isNormalScreen and isEditMode decide what back,
 * sort and cancel do. The helper classes in this package read and write these public fields
 * directly.
 */
package app.collection;

import app.dialogs.CoachTooltip;
import app.dialogs.DownloadBatch;
import app.dialogs.FragmentNavigator;
import utils.AppUtils;
import app.follow.callback.ItemTouchClearListener;
import app.follow.callback.ToolbarAnimationUtils;
import app.loaders.PagedLoader;
import app.model.CollectionItem;
import retrofit2.Call;
import retrofit2.Response;
import app.player.PlayerController;
import app.shimmer.TrackShimmerAdapter;
import app.ui.DialogLauncher;
import app.ui.GlideImageLoader;
import app.ui.PermissionRequester;
import app.ui.adapters.TrackListAdapter2;
import dialogs.SaveChangeDialog;
import paging.PageFetchCallback;
import sheets.AddToPlaylistBottomSheet;
import ui.blur.RenderScriptBlur;
import network.ApiCallback;
import network.ApiClient;
import network.ApiResponse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.welretro.android.R;
import net.welretro.android.struct.PlaylistInfo;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TracksResponse;
import net.welretro.android.struct.UserCollectionWrapper;

public class UserCollectionFragment extends Fragment implements View.OnClickListener {
    /**
     * sortKey is sent with every track request. lastSortKey remembers the last choice from the
     * sort dialog, so picking the same sort again does not reload.
     */
    public String sortKey = "my_sort";
    public String lastSortKey = "my_sort";
    public final ArrayList<CollectionItem> trackItems = new ArrayList<>();
    /**
     * Replaced in onViewCreated by the loader's items list, so the adapter, selection code and
     * saveChanges all see the pages the loader appends.
     */
    public ArrayList<Track> tracks = new ArrayList<>();
    /**
     * Holds the ticked tracks used for batch download and the selection bar. It is emptied
     * whenever selection mode is turned on.
     */
    public final ArrayList<Track> selectedTracks = new ArrayList<>();
    public TrackListAdapter2 collectionAdapter;
    public LinearLayout sortLayout;
    public PlaylistInfo collection;
    public PagedLoader rvTracksAdapter;
    public FragmentActivity activity;
    public ShimmerFrameLayout shimmerLayout;
    public ImageView imgCollection, ivPlayAll;
    public int pageIndex = 0;
    /**
     * requestName and requestParams describe the latest request built by createTracksRequest.
     * playTracks passes both to the player.
     */
    public String requestName;
    public final HashMap requestParams = new HashMap();
    public TextView txtCollectionSort, title;
    public int trackCount = 0;
    public TextView collectionTitle;
    public TextView txtLastUpdate;
    public AppBarLayout appBarLayout;
    public LinearLayout updateLayout;
    public RecyclerView rvTracks;
    public SaveChangeDialog dialog;
    public EditText editTextName;
    public static final int DEFAULT_OFFSET = 0;
    public FrameLayout frmBlurBack;
    public BlurView blurView;
    public TextView txtEditBackground, txtSaveChanges;
    public View rootView;
    public ImageView imgMore, imgBack, imgCancelEdit;
    public LinearLayout llEditName,emptyLayout;
    public PermissionRequester helper;
    public ActionListener listener;
    public final ToolbarAnimationUtils animationHelper = new ToolbarAnimationUtils();
    public DownloadBatch.DownloadCompleteListener refreshListener;
    public AddToPlaylistBottomSheet.PlaylistChangeListener updateListener;
    /**
     * hasPendingEdits makes back open the save dialog. isEditMode blocks the sort dialog.
     * isNormalScreen false makes back leave edit mode rather than the screen.
     */
    public boolean hasPendingEdits = false;
    public boolean isEditMode = false;
    /**
     * oldText is the last saved name and cleanName the trimmed text now in the name field.
     * hasUnsavedChanges compares the two.
     */
    public String oldText = "";
    public String cleanName = "";
    public final ArrayList<Integer> initialOrder = new ArrayList<>();
    public final ArrayList<Integer> currentOrder = new ArrayList<>();
    public boolean orderChanged = false;
    /**
     * Created in onViewCreated but attached to rvTracks only while editing, so rows can be dragged
     * only in edit mode.
     */
    public ItemTouchHelper touchHelper;
    public boolean isNormalScreen =true;
    public TextView txtUnderstand ;

    // True when the name, the track order or the order flag differ from the saved state
    public static boolean hasUnsavedChanges(UserCollectionFragment fragment) {
        return !fragment.oldText.equals(fragment.cleanName)

                || !(fragment.currentOrder.hashCode() == fragment.initialOrder.hashCode())

                || fragment.orderChanged;
    }
    /**
     * Finds the outer parent fragment and calls the static UserCollectionsFragment.openSocialUrl
     * once for each child that is a UserCollectionsFragment. Nothing happens when there is no
     * outer parent. saveChanges calls this after a rename.
     */
    public static void refreshChildFragments(UserCollectionFragment fragment)
    {
        Fragment Parentfragment= FragmentNavigator.getOuterParentFragment(fragment);
        if(Parentfragment != null)
        {
            List<Fragment> activeFragments = Parentfragment.getChildFragmentManager().getFragments();
            for (Fragment frag : activeFragments) {

                if (frag instanceof UserCollectionsFragment) {
                    UserCollectionsFragment.openSocialUrl();
                }

            }

        }

    }
    /**
     * isAppClose true means the caller does its own leaving, so in the normal screen with nothing
     * pending nothing happens. With pending edits the save dialog always opens, whatever the
     * screen. It is kept in dialog so CollectionDialogCallback can dismiss it.
     */
    public final void handleBack(boolean isAppClose) {

        if (!hasPendingEdits) {

            if (isNormalScreen) {
                if (!isAppClose) {
                    activity.onBackPressed();
                }

            } else {
                exitEditMode();
            }

        } else {

            dialog = new SaveChangeDialog(
                    activity,
                    new CollectionDialogCallback(this)
            );

            dialog.show();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_collection_tracks, container, false);
        rootView = view;
        return view;
    }

    /**
     * Rebinds all rows when the fragment becomes visible again; onResume does the same. Both rely
     * on collectionAdapter having been created in onViewCreated.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {

            collectionAdapter.notifyDataSetChanged();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        collectionAdapter.notifyDataSetChanged();
        super.onResume();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView is the view inflated in onCreateView, so these lookups search the same layout
        // as view.
        imgMore = rootView.findViewById(R.id.img_more);
        sortLayout = rootView.findViewById(R.id.ll_collectionSortBy);
        txtCollectionSort = rootView.findViewById(R.id.txt_collectionSort);
        rvTracks = rootView.findViewById(R.id.rec_userCollection);
        shimmerLayout = rootView.findViewById(R.id.shimmerFrameLayout);
        imgCollection = rootView.findViewById(R.id.img_collection);
        FrameLayout myPlaylistToolbar = rootView.findViewById(R.id.frm_collectionToolbar);
        collectionTitle = rootView.findViewById(R.id.txt_CollectionTextToolbar);
        TextView txtToolbarAlpha = rootView.findViewById(R.id.txt_toolbarAlpha);
        txtLastUpdate = rootView.findViewById(R.id.txt_LastUpdate);
        appBarLayout = rootView.findViewById(R.id.appbar);
        updateLayout = rootView.findViewById(R.id.ll_updateTrack);
        ivPlayAll = rootView.findViewById(R.id.img_playAllTracks);
        title = rootView.findViewById(R.id.txt_collectionTracksCount);
        imgBack = rootView.findViewById(R.id.img_back);
        imgCancelEdit = rootView.findViewById(R.id.img_cancelEdit);
        llEditName = rootView.findViewById(R.id.ll_editName);
        editTextName = rootView.findViewById(R.id.edt_myPlaylistName);
        blurView = rootView.findViewById(R.id.blurView_myPlaylist);
        frmBlurBack = rootView.findViewById(R.id.frm_blurBack);
        txtEditBackground = rootView.findViewById(R.id.txt_editBackground);
        FrameLayout llParent = rootView.findViewById(R.id.ll_parent);
        FrameLayout frmRoot = rootView.findViewById(R.id.frm_root);
        txtSaveChanges = rootView.findViewById(R.id.txt_saveChanges);
        emptyLayout = rootView.findViewById(R.id.ll_emptyList);
        txtUnderstand =rootView.findViewById(R.id.txt_understand);
        FrameLayout frmTooltipRoot =rootView.findViewById(R.id.frm_tooltipRoot);

        // All of these clicks go to onClick, which dispatches on the view id.
        imgMore.setOnClickListener(this);
        sortLayout.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        imgCancelEdit.setOnClickListener(this);
        ivPlayAll.setOnClickListener(this);
        txtSaveChanges.setOnClickListener(this);
        txtUnderstand.setOnClickListener(this);

        activity = getActivity();
        RecyclerView recyclerViewShimmer = view.findViewById(R.id.rec_shimmer);
        TrackShimmerAdapter adapter = new TrackShimmerAdapter("defaultTracksType");
        recyclerViewShimmer.setLayoutManager(new LinearLayoutManager(recyclerViewShimmer.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerViewShimmer.setAdapter(adapter);
        Bundle args = getArguments();
        // onSkipped reads the refreshListener field when it runs, so it uses the listener assigned
        // later in this method.
        helper = new PermissionRequester(activity, UserCollectionFragment.this, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted()
            {

            }

            @Override
            public void onSkipped()
            {
                new DownloadBatch(selectedTracks,activity,refreshListener,false);
            }
            @Override
            public void onDenied() {}
        });
        PagedLoader pagedLoader = new PagedLoader();
        pagedLoader.bind(
                view,
                activity,
                new PageFetchCallback(this),
                shimmerLayout,
                null
        );
        rvTracksAdapter=pagedLoader;
        // Callers must put a "collection" PlaylistInfo in the arguments, because collection is
        // used below without any null check.
        if (args != null) {
            PlaylistInfo Collection = args.getParcelable("collection");
            collection = Collection;
            args.getInt("position", 0);
        }
        // The old lists are cleared, then tracks is pointed at the loader's items, so the adapter
        // built next shows whatever the loader appends.
        initialOrder.clear();
        tracks.clear();
        rvTracksAdapter.items.clear();
        tracks = rvTracksAdapter.items;
        collectionAdapter = new TrackListAdapter2(tracks,"collectionTracksType",activity, new PlaylistCallbackAdapter(this));
        androidx.datastore.preferences.protobuf.J_2.r(rvTracks, 1);
        rvTracks.setAdapter(collectionAdapter);
        rvTracks.addOnScrollListener(new DetailScrollListener(this));
        // The touch helper is built on the adapter now but is attached only when edit mode starts.
        ItemTouchClearListener itemTouchClearListener =  new ItemTouchClearListener(collectionAdapter);
        touchHelper = new ItemTouchHelper(itemTouchClearListener);
        // Both names start as the saved title, so the name part of hasUnsavedChanges begins false.
        oldText = collection.getTitle();
        cleanName = collection.getTitle();
        trackCount = collection.getTracksCount();
        updateSortLabel();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager ().getDefaultDisplay ().getMetrics (displaymetrics);
        // Only the height is set, to the screen width, so on a 1080 px wide screen the cover is
        // 1080 px tall.
        imgCollection.getLayoutParams().height= displaymetrics.widthPixels;
        collectionTitle.setText(collection.getTitle());
        title.setText("("+trackCount+" آهنگ"+")");
        // A null value hides the update row. A value of 0 shows the today string. Any other value
        // shows the number, a space and the day-ago string, e.g. 3 gives "3 " followed by that
        // string.
        if (collection.getUpdatedDays() == null)
        {
            updateLayout.setVisibility(View.GONE);
        }
        else
        {
            updateLayout.setVisibility(View.VISIBLE);
            if (collection.getUpdatedDays() == 0)
            {
                txtLastUpdate.setText(getString(R.string.today));
            }
            else
                txtLastUpdate.setText(collection.getUpdatedDays()+" "+getString(R.string.dayAgo));
        }
        String url = collection.getImageLargeUrl();
        GlideImageLoader.loadImage(
                activity,
                url,
                imgCollection,
                null
        );
        editTextName.addTextChangedListener(new NameTextWatcher(this));
        // The first page is requested at offset 0 with the current sortKey, which is "my_sort" on
        // a fresh fragment.
        rvTracksAdapter.loadPage(createTracksRequest(0),true,false);
        // Both listeners reset the ticks and selection bar over the loader's items: one after a
        // batch download completes, the other after a playlist change.
        refreshListener = new DownloadBatch.DownloadCompleteListener() {
            @Override
            public void onComplete() {
                AppUtils.resetSelection(activity, collectionAdapter, rootView, rvTracksAdapter.items, selectedTracks);
            }
        };
        updateListener = new AddToPlaylistBottomSheet.PlaylistChangeListener() {
            @Override public void onChanged() {
                AppUtils.resetSelection(activity, collectionAdapter, rootView, rvTracksAdapter.items, selectedTracks);

            }
        };
        if(collection.getTitle()!=null)
            AppUtils.applyTypeface(collectionTitle,collection.getTitle());

        ui.blur.BlurController.setupWith(blurView, frmBlurBack)
                .setBlurAlgorithm(new RenderScriptBlur(activity))
                .setBlurRadius(1f)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true);

        new CoachTooltip(
                activity,
                view,
                1
        );

    }
    /**
     * Only switches the toolbar controls, name field, blur view and save button. Flags, drag
     * support and selection mode are set by EditMenuClickListener and exitEditMode.
     */
    public final void setEditMode(boolean on) {

        if (on) {
            // ⬅ ورود به حالت ادیت
            imgMore.setVisibility(View.GONE);
            ivPlayAll.setVisibility(View.GONE);
            imgCancelEdit.setVisibility(View.VISIBLE);
            llEditName.setVisibility(View.VISIBLE);
            txtEditBackground.setVisibility(View.VISIBLE);

            // Setting the text fires NameTextWatcher, which sets cleanName to the trimmed title
            // and recomputes hasPendingEdits.
            editTextName.setText(collection.getTitle());

            blurView.setVisibility(View.VISIBLE);
            animationHelper.expandView(txtSaveChanges);

        } else {

            imgMore.setVisibility(View.VISIBLE);
            ivPlayAll.setVisibility(View.VISIBLE);
            imgCancelEdit.setVisibility(View.GONE);
            llEditName.setVisibility(View.GONE);
            txtEditBackground.setVisibility(View.GONE);

            blurView.setVisibility(View.GONE);

            animationHelper.collapseView(txtSaveChanges);
        }


    }
    /**
     * Builds the tracks call and records the same offset, collection id and sort in requestParams,
     * after clearing the earlier entries. playTracks then hands the player the parameters of the
     * latest request. For example, offset 0 with sort "hot" leaves exactly three entries.
     */
    public final Call<ApiResponse<TracksResponse>> createTracksRequest (int offset){
        requestParams.clear();
        requestParams.put("offset", String.valueOf(offset));
        requestParams.put("user_collection_id", String.valueOf(collection.getCollectionId()));
        requestParams.put("sort", sortKey);
        requestName = "getUserCollectionTracks";
        return ApiClient.getApi().getUserCollectionTracks(collection.getCollectionId(), offset, sortKey);
    }
    /**
     * Enabling shows checkboxes and drag handles on every track, clears all ticks and
     * selectedTracks, and disables the sort row. Disabling hides checkboxes and handles and
     * re-enables the sort row. With no tracks the loop never runs, so the sort row keeps its
     * state. The adapter is refreshed in either case.
     */
    public final void setSelectionMode(boolean enabled) {
        for (Track f : tracks)
        {
            if (enabled)
            {
                f.setChangeCheckbox(true);
                selectedTracks.clear();
                // A track that was ticked makes the selection bar refresh with the selection list,
                // which is empty at this point.
                if(f.isSelected())
                    AppUtils.setupSelectionBar(activity, rootView, selectedTracks, null,updateListener);
                f.setSelected(false);
                f.setDrag(true);
                sortLayout.setEnabled(false);
            }
            else
            {
                f.setChangeCheckbox(false);
                f.setDrag(false);
                sortLayout.setEnabled(true);
            }
        }
        collectionAdapter.notifyDataSetChanged();
    }
    public final void playTracks(int position, ArrayList<Track>list)
    {
        // Plays only when AppUtils.isValidSelection accepts the position and list; hasNext lets the player
        // continue past the loaded pages.
        if(AppUtils.isValidSelection(position,list))
            new PlayerController(activity)
                    .play(
                            list,
                            position,
                            requestParams,
                            requestName,
                            rvTracksAdapter.hasNext,
                            true,
                            false
                    );
    }
    /**
     * Maps sortKey to its label text. A key that matches no case leaves the current label
     * unchanged.
     */
    public final void updateSortLabel() {
        switch (sortKey) {

            case "newly_added":
                txtCollectionSort.setText(getString(R.string.recentlyAdded));
                break;

            case "hot":
                txtCollectionSort.setText(getString(R.string.collectionTrending));
                break;

            case "most_listened":
                txtCollectionSort.setText(getString(R.string.mostlyListened));
                break;

            case "not_listened":
                txtCollectionSort.setText(getString(R.string.FewlyListened));
                break;
            case "my_sort":
                txtCollectionSort.setText(getString(R.string.mySort));
                break;

            case "my_favorite":
                txtCollectionSort.setText(getString(R.string.myCollectionTrending));
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.img_more:
                // The menu is built anew on every tap. Edit and delete each receive the popup so
                // they can dismiss it themselves.
                @SuppressLint("InflateParams") View containerView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.my_collection_more_layout, null);
        // Init popup view
                PopupWindow popupWindow = new PopupWindow(containerView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setElevation(20.0f);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Get popup view views
                LinearLayout btnEdit = containerView.findViewById(R.id.li_edit);
                LinearLayout btnDelete = containerView.findViewById(R.id.li_delete);
        // Set popup window
                popupWindow.setOutsideTouchable(true);
                popupWindow.setOnDismissListener(new PopupDismissListener());
        // Set edit and delete click listeners
                btnEdit.setOnClickListener(new EditMenuClickListener(this,popupWindow));
                btnDelete.setOnClickListener(new DeleteCollectionClickListener(this,popupWindow));
                popupWindow.showAsDropDown(v);
                break;

            case R.id.img_back:
                handleBack(false);
                break;
            case R.id.ll_collectionSortBy:

                // Sorting is blocked in edit mode, since a reload there would clear the reordered
                // items.
                if(!isEditMode)
                {
                            DialogLauncher.showCollectionUpdateDialog(
                                    activity,
                                    true,
                                    false,
                                    0,
                                    new DialogLauncher.OnStringChosen() {
                                        @Override
                                        public void onChosen(String filter) {

                                            // Reloads only when more than one track is loaded and
                                            // the choice differs from lastSortKey. With a single
                                            // track, or the same sort chosen again, nothing
                                            // changes, not even the label.
                                            if(rvTracksAdapter.items.size()>1 && !(lastSortKey.equals(filter)))
                                            {
                                                lastSortKey=filter;
                                                sortKey = filter;
                                                updateSortLabel();
                                                rvTracksAdapter.items.clear();
                                                // page is reset together with the items, so loading
                                                // starts over from offset 0.
                                                rvTracksAdapter.page=0;
                                                rvTracksAdapter.loadPage(createTracksRequest(0),true,false);
                                            }
                                        }
                                    }
                            );
                }
                break;

            case R.id.img_playAllTracks:
                    playTracks(0,rvTracksAdapter.items);
                break;
            case R.id.img_cancelEdit:
                // Cancel leaves edit mode without saving and reloads from offset 0. Any local
                // reordering is dropped in favour of the server's order.
                exitEditMode();
                rvTracksAdapter.items.clear();
                rvTracksAdapter.page=0;
                rvTracksAdapter.loadPage(createTracksRequest(0),false,false);
                break;

            case R.id.txt_saveChanges:
                saveChanges(false);
                break;
        }
    }

    /**
     * isAppClose true, as when called from the dialog's save, makes a successful save go back. An
     * empty trimmed name only shows a toast. Otherwise the request sends the name and every loaded
     * track id, with sort "my_sort".
     */
    public final void saveChanges(boolean isAppClose) {
        String cleanEdit = editTextName.getText().toString().trim();
         if (cleanEdit.length() == 0)
         {
            String msg = getString(R.string.pleaseSetTitlePlaylist);
            AppUtils.showToast(activity,msg);
         }
        else {
            AppUtils.setAlphaCenterLoading(rootView, true);
            // Ids are collected in the current order of tracks, so the saved order is exactly what
            // the list holds now, e.g. [7, 3, 9].
            ArrayList<Integer> v = new ArrayList<>();
            for (Track t: tracks){
                v.add(t.getId());
            }
            AppUtils.executeRequest(
                    ApiClient.getApi().updateUserCollection(
                            v,
                            collection.getCollectionId(),
                            cleanEdit,
                            "my_sort"
                    ), new ApiCallback<ApiResponse<UserCollectionWrapper>>() {

                        @Override
                        public void handleSuccess(Call<ApiResponse<UserCollectionWrapper>> call,
                                                  Response<ApiResponse<UserCollectionWrapper>> response) {
                            setLoading(false);
                            ApiResponse<UserCollectionWrapper> body = response.body();
                            // Both flags are cleared at once, so a following back does not open
                            // the save dialog again.
                            hasPendingEdits =false;
                            orderChanged=false;
                            PlaylistInfo collectionInfo = body.getResult().getUserCollection();
                            String newName = collectionInfo.getTitle();
                            // Only an actual rename refreshes the child fragments and becomes the
                            // new oldText.
                            if (!oldText.equals(newName)) {
                                refreshChildFragments(UserCollectionFragment.this);
                                oldText = newName;
                            }
                            collection.setTitle(newName);
                            collection.setTracksCount(collectionInfo.getTracksCount());
                            trackCount = collectionInfo.getTracksCount();
                            // listener must be a CollectionSavedListener here; its
                            // fragment is updated in place.
                            UserCollectionsFragment collectionsFragment =
                                    ((CollectionSavedListener) UserCollectionFragment.this.listener).fragment;

                            // An index of -1 means the list screen does not hold this collection,
                            // so nothing there is updated.
                            int index = collectionsFragment.indexOfCollection(collectionInfo.getCollectionId());
                            if (index != -1) {
                                collectionsFragment.collections.get(index).setTitle(collectionInfo.getTitle()); collectionsFragment.collections.get(index).setTracksCount(collectionInfo.getTracksCount());
                                collectionsFragment.adapter.notifyItemChanged(index);
                            }
                            // A saved track count of zero shows the empty layout; any other count
                            // hides it.
                            if(collectionInfo.getTracksCount()==0){
                                emptyLayout.setVisibility(View.VISIBLE);
                            }else {
                                emptyLayout.setVisibility(View.GONE);
                            }
                            exitEditMode();
                            String msg = activity.getString(R.string.savedChanges);
                            AppUtils.showToast(activity,msg);
                            AppUtils.setAlphaCenterLoading(rootView, false);
                            collectionTitle.setText(collectionInfo.getTitle());
                            txtCollectionSort.setText(activity.getString(R.string.mySort));
                            title.setText("("+trackCount+" "+"آهنگ"+")");
                            // Going back waits for the save to succeed, so a failed save keeps the
                            // user on this screen.
                            if(isAppClose)
                                activity.onBackPressed();
                        }

                        @Override
                        public void handleEmptyResponse(
                                Call<ApiResponse<UserCollectionWrapper>> call,
                                Response<ApiResponse<UserCollectionWrapper>> response
                        ) {
                            super.handleEmptyResponse(call, response);

                            // The server's error text must match exactly to get the duplicate-name
                            // message. Any other text gets the generic warning.
                            String backMessenger = response.body().getError().getMessage();
                            if (backMessenger.equals(
                                    "collection with this name already exists!")) {
                                String msg = activity.getString(R.string.existPlaylist);
                                AppUtils.showToast(activity,msg);
                            } else {
                                String msg = activity.getString(R.string.warningToCreatePlaylist);
                                AppUtils.showToast(activity,msg);
                            }
                            AppUtils.setAlphaCenterLoading(rootView, false);
                        }

                        // خطاهای سرور / ارتباط
                        @Override
                        public void showError(String errorMessage) {
                            // Edit mode and the pending flags are left as they are, so the user
                            // can try saving again.
                            AppUtils.setAlphaCenterLoading(rootView, false);
                            String msg = activity.getString(R.string.warningToSaveChanges);
                            AppUtils.showToast(activity,msg);
                        }
                    }, activity);
        }
    }
    /**
     * Turns off selection and drag handles, clears hasPendingEdits, restores isNormalScreen and
     * isEditMode, hides the keyboard and the edit controls, and detaches touchHelper. It does not
     * reload tracks; the cancel path does that itself.
     */
    public final void exitEditMode() {
        setSelectionMode(false);
        hasPendingEdits = false;
        isNormalScreen=true;
        isEditMode=false;
        AppUtils.hideKeyboard(activity);
        setEditMode(false);
        touchHelper.attachToRecyclerView(null);
    }

    /**
     * Declares no methods. The listener field has this type and is cast to CollectionSavedListener
     * in saveChanges.
     */
    public interface ActionListener {}

}
