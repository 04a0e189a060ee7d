/*
 * Holds one brilavio item that Gson maps from JSON through the SerializedName fields, plus local
 * playback, vote and layout state. The whole object moves between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the same fields in the same
 * order, because Parcel reads are positional. A vote has two sources: after a visual vote setter
 * runs, the local flag decides; before that, isUpVoted and isDownVoted look up the id in the lists
 * held by the VoteManager singleton. The title, caption and amplitude getters replace missing
 * values with defaults.
 */
package net.welretro.android.struct;

import app.callbacks.AppUtils;

import app.ui.VoteManager;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class Brilavio implements Parcelable {

    /**
     * Private, so outside callers reach the amplitudes only through getFinalAmplitudes, which
     * substitutes a default.
     */
    private int[] getAmplitude() {
        return amplitude;
    }

    public String getCaption() {
        return AppUtils.isNotBlank(caption) ? caption : "";
    }

    public long getCurrentDuration() {
        return currentDuration;
    }

    public String getDate() {
        return date;
    }

    public String getDownloadTitle() {
        return downloadTitle;
    }

    public int getDuration() {
        return duration;
    }

    public int[] getFinalAmplitudes() {
        // A null or zero-length array falls back to AppUtils.getDefaultSequence(); for example,
        // JSON with "amplitude": [] yields the default sequence, not an empty array.
        return (getAmplitude() != null && getAmplitude().length != 0) ? getAmplitude() : AppUtils.getDefaultSequence();
    }

    public ArrayList<Hashtag> getHashtags() {
        return hashtags;
    }

    public int getId() {
        return id;
    }

    public String getPlayCount() {
        return playCount;
    }

    public int getProgress() {
        return progress;
    }

    public SocialProfile getSocialProfile() {
        return socialProfile;
    }

    /**
     * Returns the same socialProfile field as getSocialProfile; the two getters are aliases.
     */
    public SocialProfile getSocialUser() {
        return socialProfile;
    }

    public String getTitle() {
        return AppUtils.isNotBlank(title) ? title : "";
    }

    public String getUpvoteCount() {
        return upvoteCount;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDownVoteUpdated() {
        return isDownVoteUpdated;
    }

    public boolean isDownVoted() {
        // Once setVisuallyDownVoted has run, isDownVoteUpdated is true and the local flag is
        // returned. Until then the answer is whether VoteManager's downVoteIds contains this id.
        // For example, id 42 with no local change and 42 in downVoteIds gives true. The cast to a
        // raw ArrayList makes contains compare against the boxed int.
        return isDownVoteUpdated() ? isVisuallyDownVoted() : ((ArrayList) VoteManager.getInstance().downVoteIds).contains(getId());
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isUpVoteUpdated() {
        return isUpVoteUpdated;
    }

    public boolean isUpVoted() {
        // Mirrors isDownVoted for up-votes: the local flag wins after setVisuallyUpVoted, and
        // VoteManager's upVoteIds decides before.
        return isUpVoteUpdated() ? isVisuallyUpVoted() : ((ArrayList) VoteManager.getInstance().upVoteIds).contains(getId());
    }

    public boolean isVisuallyDownVoted() {
        return isVisuallyDownVoted;
    }

    public boolean isVisuallyUpVoted() {
        return isVisuallyUpVoted;
    }

    public void setAmplitude(int[] amplitude) {
        this.amplitude = amplitude;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setCurrentDuration(long currentDuration) {
        this.currentDuration = currentDuration;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDownVoteUpdated(boolean downVoteUpdated) {
        isDownVoteUpdated = downVoteUpdated;
    }

    public void setDownloadTitle(String downloadTitle) {
        this.downloadTitle = downloadTitle;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setHashtags(ArrayList<Hashtag> hashtags) {
        this.hashtags = hashtags;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSocialProfile(SocialProfile socialProfile) {
        this.socialProfile = socialProfile;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpVoteUpdated(boolean upVoteUpdated) {
        isUpVoteUpdated = upVoteUpdated;
    }

    public void setUpvoteCount(String upvoteCount) {
        this.upvoteCount = upvoteCount;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVisuallyDownVoted(boolean visuallyDownVoted) {
        isVisuallyDownVoted = visuallyDownVoted;
        // Setting the updated flag switches isDownVoted to the local value from now on, even when
        // visuallyDownVoted is false, so a cleared vote no longer falls back to VoteManager.
        setDownVoteUpdated(true);
    }

    public void setVisuallyUpVoted(boolean visuallyUpVoted) {
        isVisuallyUpVoted = visuallyUpVoted;
        // As with down-votes, this makes isUpVoted read the local flag from now on instead of
        // VoteManager's list.
        setUpVoteUpdated(true);
    }

    @SerializedName("id")
    int id;

    @SerializedName("title")
    String title;

    @SerializedName("caption")
    String caption;

    @SerializedName("amplitude")
    int[] amplitude;

    @SerializedName("url")
    String url;

    @SerializedName("download_title")
    String downloadTitle;

    @SerializedName("duration")
    int duration;

    @SerializedName("date")
    String date;

    /**
     * Play and upvote counts arrive and are kept as strings, not numbers; nothing here parses
     * them.
     */
    @SerializedName("play_count")
    String playCount;

    @SerializedName("upvote_count")
    String upvoteCount;

    @SerializedName("social_profile")
    SocialProfile socialProfile;

    @SerializedName("hashtags")
    ArrayList<Hashtag> hashtags;
    /**
     * This field and the ones below have no SerializedName key. They are local state, but
     * writeToParcel includes them, so they survive a transfer through a Parcel.
     */
    int progress = 0;
    boolean isPlaying;
    /**
     * The Visually flags hold the locally shown vote. The Updated flags record that a visual
     * setter has run, which switches isUpVoted and isDownVoted away from VoteManager.
     */
    private boolean isVisuallyUpVoted, isVisuallyDownVoted, isUpVoteUpdated, isDownVoteUpdated;
    private boolean isExpanded;
    private long currentDuration;

    /**
     * Reads fields in exactly the order writeToParcel writes them; a new field has to go at the
     * same position in both methods. Booleans come back from single bytes, where any non-zero byte
     * means true.
     */
    public Brilavio(Parcel in) {
        id = in.readInt();
        title = in.readString();
        caption = in.readString();
        amplitude = in.createIntArray();
        url = in.readString();
        downloadTitle = in.readString();
        duration = in.readInt();
        date = in.readString();
        playCount = in.readString();
        upvoteCount = in.readString();
        // Passing SocialProfile's class loader lets the Parcel find that class when it rebuilds
        // the nested object.
        socialProfile = in.readParcelable(SocialProfile.class.getClassLoader());
        // Pairs with writeTypedList in writeToParcel and rebuilds each element through
        // Hashtag.CREATOR.
        hashtags = in.createTypedArrayList(Hashtag.CREATOR);
        progress = in.readInt();
        isPlaying = in.readByte() != 0;
        isVisuallyUpVoted = in.readByte() != 0;
        isVisuallyDownVoted = in.readByte() != 0;
        isUpVoteUpdated = in.readByte() != 0;
        isDownVoteUpdated = in.readByte() != 0;
        // currentDuration and isExpanded come last here, matching the tail of writeToParcel.
        currentDuration=in.readLong();
        isExpanded=in.readByte() != 0;
    }

    public static final Creator<Brilavio> CREATOR = new Creator<Brilavio>() {
        @Override
        public Brilavio createFromParcel(Parcel in) {
            return new Brilavio(in);
        }

        @Override
        public Brilavio[] newArray(int size) {
            return new Brilavio[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(caption);
        dest.writeIntArray(amplitude);
        dest.writeString(url);
        dest.writeString(downloadTitle);
        dest.writeInt(duration);
        dest.writeString(date);
        dest.writeString(playCount);
        dest.writeString(upvoteCount);
        dest.writeParcelable(socialProfile, flags);
        dest.writeTypedList(hashtags);
        dest.writeInt(progress);
        // Each boolean is written as one byte, 1 for true and 0 for false, which the Parcel
        // constructor turns back with != 0.
        dest.writeByte((byte) (isPlaying ? 1 : 0));
        dest.writeByte((byte) (isVisuallyUpVoted ? 1 : 0));
        dest.writeByte((byte) (isVisuallyDownVoted ? 1 : 0));
        dest.writeByte((byte) (isUpVoteUpdated ? 1 : 0));
        dest.writeByte((byte) (isDownVoteUpdated ? 1 : 0));
        dest.writeLong(currentDuration);
        dest.writeByte((byte) (isExpanded ? 1 : 0));
    }
}
