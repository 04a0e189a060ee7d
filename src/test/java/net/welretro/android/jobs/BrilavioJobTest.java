/*
 * Drives the Brilavio (post) screens under Robolectric against a local backend: reporting,
 * upvoting, the feed and hashtag pages, a new post from a picked file or from the recorder, and
 * editing, sharing, deleting or reporting a post from its options sheet. Each test signs a user in
 * under its own name and starts the app. It builds each activity either directly or from the
 * intent the previous screen started, and clicks real views. It then checks both the screen and
 * the backend, calling the backend directly. Replies and layout arrive after the click, so waits
 * poll through LocalBackend.await. The static helpers ownPost, firstPostOfProfile, post and toast
 * are shared by several tests.
 */
package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import net.welretro.android.LocalBackend;
import net.welretro.android.R;
import net.welretro.android.activities.AddOrEditBrilavioActivity;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.activities.SearchHashtagActivity;
import net.welretro.android.activities.brilavioActivities.ChooseAddBrilavioMethodActivity;
import net.welretro.android.activities.brilavioActivities.CongrateBrilavioActivity;
import net.welretro.android.activities.brilavioActivities.ShareBrilavioActivity;
import app.dialogs2.BrilavioOptionsDialog;
import androidx.recyclerview.widget.RecyclerView;
import net.welretro.android.activities.brilavioActivities.BrilavioReportActivity;
import net.welretro.android.activities.brilavioActivities.ShowBrilavioActivity;
import net.welretro.android.struct.Brilavio;

import app.ui.BrilavioVoteCache;
import app.ui.adapter.BrilavioViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Job 11: a post is reported with the report categories the start stored; no reason, no report. A post is voted up. */
@RunWith(RobolectricTestRunner.class)
public class BrilavioJobTest {
    /**
     * Signs in and starts the session before fetching post 1 from the backend. The post goes into
     * the intent's brilavio extra. setup() runs create through resume, so the report screen's
     * views and its reason boxes exist when the caller gets it.
     */
    static BrilavioReportActivity openReport() throws Exception {
        T8Session.signIn("Post Reader");
        T8Session.start();
        Brilavio post = new Gson().fromJson(T8Session.call("showBrilavio", "id=1").getAsJsonObject("result").get("brilavio"), Brilavio.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrilavioReportActivity.class).putExtra("brilavio", post);
        return Robolectric.buildActivity(BrilavioReportActivity.class, intent).setup().get();
    }

    @Test
    public void postReportIsSent() throws Exception {
        BrilavioReportActivity report = openReport();
        // The reason selector builds one box per report category stored at start, so two boxes
        // show that both categories reached the screen; box 0 is the one checked.
        assertEquals(2, report.reasonSelector.boxes.size());
        report.reasonSelector.boxes.get(0).setChecked(true);
        report.descriptionInput.setText("spam link");
        report.findViewById(R.id.report_send).performClick();
        // The screen finishes only after the backend's reply, so finishing is awaited rather than
        // checked at once; the toast is read afterwards, once it has been shown.
        assertTrue(LocalBackend.await(report::isFinishing));
        assertEquals(report.getString(R.string.report_sent), toast());
    }

    @Test
    public void noReasonSendsNothing() throws Exception {
        BrilavioReportActivity report = openReport();
        report.findViewById(R.id.report_send).performClick();
        // With no box checked, the click only toasts the choose-a-reason prompt: the send button
        // stays enabled and the screen stays open, which the next two asserts check.
        assertEquals(report.getString(R.string.report_choose_reason), toast());
        assertTrue(report.sendButton.isEnabled());
        assertFalse(report.isFinishing());
    }

    @Test
    public void upvoteOnAShownPostIsStored() throws Exception {
        T8Session.signIn("Post Voter");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, T8Session.start()).setup().get();
        // As ActionRouter opens a post of a notification or link.
        ShowBrilavioActivity show = Robolectric.buildActivity(ShowBrilavioActivity.class,
                new Intent(main, ShowBrilavioActivity.class).putExtra("brilavioId", 1)).setup().get();
        // A one-element array lets the lambda hand the found holder out. Each poll lays the list
        // out again, because the post loads asynchronously and a holder for position 0 exists only
        // after a layout pass has bound it.
        BrilavioViewHolder[] row = new BrilavioViewHolder[1];
        assertTrue(LocalBackend.await(() -> {
            T8Session.layout(show.recyclerView);
            return (row[0] = (BrilavioViewHolder) show.recyclerView.findViewHolderForAdapterPosition(0)) != null;
        }));
        // The number shown in commentCountView before the click; clicking commentLayout must raise
        // it by exactly one, checked without any wait, so the screen updates as soon as the click
        // is handled.
        int before = Integer.parseInt(row[0].commentCountView.getText().toString());
        row[0].commentLayout.performClick();
        assertEquals(String.valueOf(before + 1), row[0].commentCountView.getText().toString());
        // The vote cache must come to hold post 1, and the backend's upvote_count must equal the
        // raised number, so the shown count and the stored count agree.
        assertTrue(LocalBackend.await(() -> BrilavioVoteCache.getInstance().upvotedIds.contains(1)));
        assertEquals(before + 1, T8Session.call("showBrilavio", "id=1").getAsJsonObject("result")
                .getAsJsonObject("brilavio").get("upvote_count").getAsInt());
    }

    /** "See all" under the home's Brilavio row opens the feed (it crashed on its missing header) with its hashtags and newest posts. */
    @Test
    public void theFeedOpensFromTheHomesBrilavioRow() throws Exception {
        // openHome waits for the full home before the tap; the Brilavio header row's container is
        // the See all target.
        MainActivity main = BrowseJobTest.openHome("Feed Reader");
        LocalBackend.tap(BrowseJobTest.row(main.homeFragment.recyclerView, BrowseJobTest.header(main.homeFragment, "Brilavio")).findViewById(R.id.container));
        app.brilavio.fragments.TrendingHashtagsFragment[] tab = new app.brilavio.fragments.TrendingHashtagsFragment[1];
        // The feed counts as loaded only when its fragment is found, its loader exists and both
        // its posts and its hashtags are non-empty. Its first post must then match the first post
        // of a direct getMeloposts call at offset 0.
        assertTrue(LocalBackend.await(() -> (tab[0] = JobsSession.find(main.getSupportFragmentManager(), app.brilavio.fragments.TrendingHashtagsFragment.class)) != null
                && tab[0].loader != null && !tab[0].loader.meloposts.isEmpty() && !tab[0].hashtags.isEmpty()));
        assertEquals(JobsSession.post("getMeloposts", T3Session.token, "offset=0").getAsJsonObject("result").getAsJsonArray("meloposts").get(0).getAsJsonObject().get("title").getAsString(),
                ((Brilavio) tab[0].loader.meloposts.get(0)).getTitle());

        // A hashtag chip opens its page over the feed, on the page colour that covers it, with that hashtag's posts.
        String tag = ((net.welretro.android.struct.Hashtag) tab[0].hashtags.get(0)).getTitle();
        // Row 0 of the feed's recycler is the first hashtag chip, the same item whose title was
        // read into tag just above.
        LocalBackend.tap(BrowseJobTest.row(tab[0].recycler, 0));
        app.brilavio.fragments.HashtagFeedFragment[] page = new app.brilavio.fragments.HashtagFeedFragment[1];
        assertTrue(LocalBackend.await(() -> (page[0] = JobsSession.find(main.getSupportFragmentManager(), app.brilavio.fragments.HashtagFeedFragment.class)) != null
                && page[0].loader != null && !page[0].loader.meloposts.isEmpty()));
        // A non-null background on the hashtag page's root view is what covers the feed underneath
        // it.
        assertTrue(page[0].getView().getBackground() != null);
        // Every post the hashtag page loaded must carry the tapped tag among its hashtag titles.
        for (Object post : page[0].loader.meloposts) {
            assertTrue(app.callbacks.AppUtils.getHashtagTitles(((Brilavio) post).getHashtags()).contains(tag));
        }
    }

    /** A new post from a picked file: an empty title is refused, a hashtag is searched and picked, then the congrats screen. */
    @Test
    public void aPostFromAPickedFileIsSentAndCongratulated() throws Exception {
        T8Session.signIn("Post Writer");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, T8Session.start()).setup().get();
        com.bumptech.glide.d.L0(main);
        // The intent Main started is replayed into the method chooser, so the chooser sees the
        // extras Main gave it.
        ChooseAddBrilavioMethodActivity choose = Robolectric.buildActivity(ChooseAddBrilavioMethodActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        choose.findViewById(R.id.brilavio_method_file).performClick();
        // The picked Uri must point at a file that exists, so 2048 bytes are written into the
        // chooser's cache directory first.
        java.io.File voice = new java.io.File(choose.getCacheDir(), "voice.mp3");
        java.nio.file.Files.write(voice.toPath(), new byte[2048]);
        // The chooser's pick request is answered through receiveResult with RESULT_OK and a file
        // Uri; the chooser then starts the post form, which the next line builds.
        Shadows.shadowOf(choose).receiveResult(Shadows.shadowOf(choose).getNextStartedActivityForResult().intent,
                android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(voice)));
        AddOrEditBrilavioActivity form = Robolectric.buildActivity(AddOrEditBrilavioActivity.class,
                Shadows.shadowOf(choose).getNextStartedActivity()).setup().get();
        // Submitting with the title still empty must show titleError.
        form.findViewById(R.id.submitButton).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.titleError).getVisibility());

        form.findViewById(R.id.addHashtagButton).performClick();
        // peek leaves the search intent queued, so the later getNextStartedActivityForResult call
        // can pair that same request with the search screen's result.
        SearchHashtagActivity search = Robolectric.buildActivity(SearchHashtagActivity.class,
                Shadows.shadowOf(form).peekNextStartedActivityForResult().intent).setup().get();
        // Suggestions come from the backend; the list is laid out after they arrive so row 0 has a
        // holder to click.
        assertTrue(LocalBackend.await(() -> !search.suggestions.isEmpty()));
        T8Session.layout(search.suggestionList);
        String tag = search.suggestions.get(0).getTitle();
        search.suggestionList.findViewHolderForAdapterPosition(0).itemView.performClick();
        search.findViewById(R.id.doneButton).performClick();
        // The search screen's own result code and result intent are delivered to the form as the
        // answer to its hashtag request.
        Shadows.shadowOf(form).receiveResult(Shadows.shadowOf(form).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(search).getResultCode(), Shadows.shadowOf(search).getResultIntent());

        ((android.widget.EditText) form.findViewById(R.id.titleInput)).setText("Night song");
        ((android.widget.EditText) form.findViewById(R.id.captionInput)).setText("hummed at night");
        form.findViewById(R.id.submitButton).performClick();
        // Submit runs its requests asynchronously; each poll takes the next started intent and
        // stops only when it targets CongrateBrilavioActivity, so other started intents are passed
        // over.
        Intent[] next = new Intent[1];
        assertTrue(LocalBackend.await(() -> (next[0] = Shadows.shadowOf(form).getNextStartedActivity()) != null
                && next[0].getComponent() != null && next[0].getComponent().getClassName().equals(CongrateBrilavioActivity.class.getName())));
        CongrateBrilavioActivity done = Robolectric.buildActivity(CongrateBrilavioActivity.class, next[0]).setup().get();
        // A non-empty heading shows the congrats screen filled its text.
        assertFalse(((TextView) done.findViewById(R.id.welretro_activity_media_brilavio_congrate_h1)).getText().toString().isEmpty());
        com.google.gson.JsonObject post = T8Session.call("getMeloposts", "offset=0").getAsJsonObject("result");
        // The newest page from the backend must hold both the typed title and the picked hashtag;
        // its JSON is the failure message.
        assertTrue(post.toString(), post.toString().contains("Night song") && post.toString().contains(tag));
        // The congrats screen's button, with its word, closes it.
        LocalBackend.tap(done.findViewById(R.id.welretro_activity_media_brilavio_congrate_button));
        // The congrats button's tap must finish its screen.
        assertTrue(done.isFinishing());
    }

    /** A turn of the phone while the new post's form is open keeps the recording it was handed. */
    @Test
    public void aTurnOfThePhoneKeepsTheRecording() throws Exception {
        T8Session.signIn("Post Turner");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, T8Session.start()).setup().get();
        // Parent directories are made first because Files.write creates only the file; the
        // recording sits under the app's recorded-audio path.
        java.io.File voice = new java.io.File(app.callbacks.AppUtils.getRecordedAudioPath(), "Recording_take.m4a");
        voice.getParentFile().mkdirs();
        java.nio.file.Files.write(voice.toPath(), new byte[2048]);
        // recreate() destroys the form and builds it again from the same intent, as a rotation
        // does; the recording must still exist after the first instance's teardown.
        Robolectric.buildActivity(AddOrEditBrilavioActivity.class,
                new Intent(main, AddOrEditBrilavioActivity.class).putExtra("voicePath", voice.getPath())).setup().recreate();
        assertTrue(voice.exists());
    }

    /** Two picked hashtags are removed with their close icons one right after the other: both go. */
    @Test
    public void twoPickedHashtagsAreRemovedOneAfterTheOther() throws Exception {
        T8Session.signIn("Tag Picker");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, T8Session.start()).setup().get();
        // As the post form opens it, with its (empty) selection.
        SearchHashtagActivity search = Robolectric.buildActivity(SearchHashtagActivity.class,
                new Intent(main, SearchHashtagActivity.class).putExtra("selectedHashtags", new java.util.ArrayList<>())).setup().get();
        // At least two suggestions are needed; the list is laid out before each click, since a
        // click can change what the list binds.
        assertTrue(LocalBackend.await(() -> search.suggestions.size() >= 2));
        for (int i = 0; i < 2; i++) {
            T8Session.layout(search.suggestionList);
            search.suggestionList.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        T8Session.layout(search.selectedList);
        // Both close icons are taken before either click, so the second click goes to the view
        // that showed the second hashtag at layout time; after both clicks the selection must be
        // empty.
        View first = search.selectedList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.on_create_view_holder_icon);
        View second = search.selectedList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.on_create_view_holder_icon);
        first.performClick();
        second.performClick();
        assertTrue(search.selectedHashtags.isEmpty());
    }

    /** A published post of the signed-in user, sent as the form sends it (create, attach the file, complete). */
    static int ownPost(String title) throws Exception {
        // Uses the app's Retrofit service with the signed-in session, and every call is a
        // synchronous execute(), so the post is complete on return. createBrilavio gives the new
        // id; the attach call sends that id as a text/plain part and 64 bytes as an audio file
        // part; completeBrilavio finishes it.
        net.welretro.android.webservice.WelretroApiService api = net.welretro.android.webservice.ApiClient.getApiService();
        int id = api.createBrilavio(title, "", new java.util.ArrayList<>()).execute().body().getResult().getId();
        api.attachFileToBrilavio(okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), String.valueOf(id)),
                okhttp3.MultipartBody.Part.createFormData("file", "take.mp3", okhttp3.RequestBody.create(okhttp3.MediaType.parse("audio/*"), new byte[64]))).execute();
        api.completeBrilavio(id).execute();
        return id;
    }

    /** Opens a social profile in Main and returns its first post row once laid out. */
    static BrilavioViewHolder firstPostOfProfile(MainActivity main, String socialToken) throws Exception {
        // Opens the profile in the active child fragment manager. Each poll finds the profile
        // fragment, returns false until its loader exists, lays out its list and scans from the
        // top for the first BrilavioViewHolder, passing over holders of other types.
        app.ui.FragmentNavigator.openProfile(app.ui2.FragmentNav.getActiveChildManager(main.getSupportFragmentManager()), socialToken);
        BrilavioViewHolder[] row = new BrilavioViewHolder[1];
        assertTrue(LocalBackend.await(() -> {
            app.brilavio.fragments.SocialProfileFragment posts = JobsSession.find(main.getSupportFragmentManager(), app.brilavio.fragments.SocialProfileFragment.class);
            if (posts == null || posts.loader == null) return false;
            T8Session.layout(posts.loader.recyclerView);
            for (int i = 0; i < posts.loader.adapter.getItemCount() && row[0] == null; i++) {
                RecyclerView.ViewHolder holder = posts.loader.recyclerView.findViewHolderForAdapterPosition(i);
                if (holder instanceof BrilavioViewHolder) row[0] = (BrilavioViewHolder) holder;
            }
            return row[0] != null;
        }));
        return row[0];
    }

    /** An own post: edited from its options sheet, then shared with the video link the backend generates. */
    @Test
    public void anOwnPostIsEditedFromItsOptionsAndShared() throws Exception {
        T8Session.signIn("Post Owner");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, T8Session.start()).setup().get();
        int id = ownPost("First take");
        // The signed-in user's own social token, read from the backend, picks their own profile,
        // whose first row is the post just made.
        String me = T8Session.call("getSocialProfile", "").getAsJsonObject("result").getAsJsonObject("social_profile").get("token").getAsString();
        BrilavioViewHolder row = firstPostOfProfile(main, me);
        // Clicking coverImage on this row opens the options sheet; the sheet is ready once its
        // view exists.
        row.coverImage.performClick();
        BrilavioOptionsDialog[] options = new BrilavioOptionsDialog[1];
        assertTrue(LocalBackend.await(() -> (options[0] = JobsSession.find(main.getSupportFragmentManager(), BrilavioOptionsDialog.class)) != null
                && options[0].getView() != null));
        options[0].getView().findViewById(R.id.update).performClick();
        AddOrEditBrilavioActivity form = Robolectric.buildActivity(AddOrEditBrilavioActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        ((android.widget.EditText) form.findViewById(R.id.titleInput)).setText("Second take");
        form.findViewById(R.id.submitButton).performClick();
        // The edit is confirmed on the backend by polling this id until its title reads Second
        // take.
        assertTrue(LocalBackend.await(() -> "Second take".equals(post(id).get("title").getAsString())));

        // downvoteIcon on the same row starts the share screen, whose shareResponse is filled
        // asynchronously from the backend.
        row.downvoteIcon.performClick();
        ShareBrilavioActivity share = Robolectric.buildActivity(ShareBrilavioActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(LocalBackend.await(() -> share.shareResponse != null));
        // The share screen's video must equal what generateVideoForBrilavio returns for the same
        // id.
        assertEquals(T8Session.call("generateVideoForBrilavio", "id=" + id).getAsJsonObject("result").get("video").getAsString(),
                share.shareResponse.getVideo());
        LocalBackend.tap(share.findViewById(R.id.welretro_activity_brilavio_share_share_btn));
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) share.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The share button puts shareUrl into the clipboard's primary clip, item 0.
        assertEquals(share.shareResponse.getShareUrl(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Download: the generated video is what the download manager fetches.
        Shadows.shadowOf(share.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        LocalBackend.tap(share.findViewById(R.id.welretro_activity_brilavio_share_download_btn));
        android.app.DownloadManager downloads = (android.app.DownloadManager) share.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        // Exactly one download request must be queued, and its Uri must be the generated video's
        // URL.
        assertTrue(LocalBackend.await(() -> Shadows.shadowOf(downloads).getRequestCount() == 1));
        assertEquals(share.shareResponse.getVideo(), Shadows.shadowOf(Shadows.shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    /** An own post is deleted from its options sheet's labelled row, once confirmed. */
    @Test
    public void anOwnPostIsDeletedFromItsOptions() throws Exception {
        T8Session.signIn("Post Remover");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, T8Session.start()).setup().get();
        ownPost("Old take");
        String me = T8Session.call("getSocialProfile", "").getAsJsonObject("result").getAsJsonObject("social_profile").get("token").getAsString();
        firstPostOfProfile(main, me).coverImage.performClick();
        BrilavioOptionsDialog[] options = new BrilavioOptionsDialog[1];
        assertTrue(LocalBackend.await(() -> (options[0] = JobsSession.find(main.getSupportFragmentManager(), BrilavioOptionsDialog.class)) != null
                && options[0].getView() != null));
        // The delete row's label is checked before it is tapped; tapping the playlist_name view of
        // the latest dialog then confirms the delete.
        android.view.ViewGroup delete = options[0].getView().findViewById(R.id.delete);
        assertEquals(main.getString(R.string.delete_brilavio), NotificationsJobTest.text(delete).trim());
        LocalBackend.tap(delete);
        LocalBackend.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.playlist_name));
        // Polls the newest page until Old take no longer appears; a failing call is wrapped in an
        // AssertionError.
        assertTrue(LocalBackend.await(() -> {
            try {
                return !T8Session.call("getMeloposts", "offset=0").toString().contains("Old take");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
    }

    /** Another's post is reported from its options sheet. */
    @Test
    public void anothersPostIsReportedFromItsOptions() throws Exception {
        T8Session.signIn("Post Critic");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, T8Session.start()).setup().get();
        // The profile opened is that of post 1's author, so the options sheet is the one for
        // another user's post.
        BrilavioViewHolder row = firstPostOfProfile(main, post(1).getAsJsonObject("social_profile").get("token").getAsString());
        row.coverImage.performClick();
        BrilavioOptionsDialog[] options = new BrilavioOptionsDialog[1];
        assertTrue(LocalBackend.await(() -> (options[0] = JobsSession.find(main.getSupportFragmentManager(), BrilavioOptionsDialog.class)) != null
                && options[0].getView() != null));
        options[0].getView().findViewById(R.id.reportBrilavio).performClick();
        BrilavioReportActivity report = Robolectric.buildActivity(BrilavioReportActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        // One checked reason is enough; no description is typed here.
        report.reasonSelector.boxes.get(0).setChecked(true);
        report.findViewById(R.id.report_send).performClick();
        assertTrue(LocalBackend.await(report::isFinishing));
        assertEquals(report.getString(R.string.report_sent), toast());
    }

    /**
     * Returns the backend's brilavio object for an id. Checked exceptions are wrapped in an
     * AssertionError, so callers, including the lambda at the edit check, need no try block.
     */
    static com.google.gson.JsonObject post(int id) {
        try {
            return T8Session.call("showBrilavio", "id=" + id).getAsJsonObject("result").getAsJsonObject("brilavio");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The recorder: with the microphone granted, the record button starts a MediaRecorder and stop shows playback. */
    @Test
    public void theVoiceRecorderRecordsOnceTheMicrophoneIsGranted() throws Exception {
        T8Session.signIn("Post Singer");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, T8Session.start()).setup().get();
        com.bumptech.glide.d.L0(main);
        ChooseAddBrilavioMethodActivity choose = Robolectric.buildActivity(ChooseAddBrilavioMethodActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        choose.findViewById(R.id.brilavio_method_voice).performClick();
        // The recorder fragment is looked up only after idling the main looper, since the fragment
        // transaction runs there.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        app.brilavio.fragments.VoiceRecorderFragment recorder = JobsSession.find(choose.getSupportFragmentManager(), app.brilavio.fragments.VoiceRecorderFragment.class);
        // The microphone permission is granted before the record click.
        Shadows.shadowOf(choose.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // A phone with free storage (Robolectric's file system reports none).
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 100000, 100000, 100000);
        // recording turns true once recording has started; the recorder object exists and the stop
        // button shows.
        recorder.recordButton.performClick();
        assertTrue(LocalBackend.await(() -> recorder.recording));
        assertTrue(recorder.recorder != null && recorder.stopButton.getVisibility() == View.VISIBLE);
        recorder.stopButton.performClick();
        // Stop clears recording and shows the play button.
        assertFalse(recorder.recording);
        assertEquals(View.VISIBLE, recorder.playButton.getVisibility());
        // Robolectric's MediaRecorder writes no file: reading it fails as a missing file does, so play
        // shows no pause and keeps no half-made player.
        org.robolectric.shadows.ShadowMediaPlayer.addException(org.robolectric.shadows.util.DataSource.toDataSource(choose.audioFilePath),
                new java.io.FileNotFoundException(choose.audioFilePath));
        recorder.playButton.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // After the failed read, player is null and the play button's drawable is still ic_play.
        assertEquals(null, recorder.player);
        assertEquals(R.drawable.ic_play, Shadows.shadowOf(recorder.playButton.getDrawable()).getCreatedFromResId());
        // Confirm hands the recording's path to the post form (Robolectric's MediaRecorder writes no file).
        recorder.confirmButton.performClick();
        // Confirm starts the post form with voicePath set to the chooser's audioFilePath.
        Intent form = Shadows.shadowOf(choose).getNextStartedActivity();
        assertEquals(AddOrEditBrilavioActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(choose.audioFilePath, form.getStringExtra("voicePath"));
    }

    /**
     * Reads the latest toast's text from the txt_share_count TextView inside its custom view.
     */
    static String toast() {
        return ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txt_share_count)).getText().toString();
    }
}
