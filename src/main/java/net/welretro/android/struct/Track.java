/*
 * Holds one track as the server sends it through Gson (the @SerializedName fields), plus list,
 * queue, download and like state kept in memory, and passes it between Android components as a
 * Parcelable. Playback URLs come from matching the wanted quality against the mp3 list, and when
 * that quality is missing the best of 320, 160 and 96 is used. The like state and the download
 * entry are read from the LikeStore and FolderStore singletons, unless a local value has been set
 * or cached. writeToParcel and the Parcel constructor must list the fields in the same order;
 * lyrics, extraInfo, sourceType, the cached download entry and the transient flags are not
 * parceled.
 */
package net.welretro.android.struct;

import app.callbacks.AppUtils;

import app.ui.FolderStore;
import stores.LikeStore;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import app.files.StorageUtils;

import app.downloads.DownloadEntity;

import com.google.gson.annotations.SerializedName;

public class Track implements Parcelable, Cloneable {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    @SerializedName("image_large")
    private String imageLarge;
    @SerializedName("is_demo")
    private boolean isDemo;
    @SerializedName("lyric")
    private TrackLyrics trackLyrics;

    @SerializedName("mp3s")
    private ArrayList<Mp3> mp3s;
    @SerializedName("artists")
    private ArrayList<Artist> artists;
    @SerializedName("track_limit")
    private TrackLimit trackLimit;
    @SerializedName("add_on")
    private AddOn addOn;
    private boolean isSelected;
    @SerializedName("download_title")
    private String downloadTitle;
    private boolean isChangeCheckbox;
    private boolean isDrag;
    @SerializedName("download_list_title")
    private String downloadListTitle;
    @SerializedName("background_color")
    private String backgroundColor;
    @SerializedName("downloadable")
    private boolean downloadable;
    @SerializedName("has_ad_break")
    private boolean hasAdBreak;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("track_token")
    private String trackToken;

    @SerializedName("score")
    private int score;
    @SerializedName("play_count")
    private String playCount;
    @SerializedName("stream_count")
    private String streamCount;
    @SerializedName("download_count")
    private String downloadCount;
    @SerializedName("duration")
    private int duration;

    /**
     * Cache for getDownloadEntity. It is not parceled, so an unparceled copy looks the entry up
     * again in FolderStore on first use.
     */
    private DownloadEntity downloadEntity;

    private String time;

    private boolean isVisuallyLiked;

    /**
     * Once true, isLiked answers from isVisuallyLiked and stops asking LikeStore. setVisuallyLiked
     * turns it on, and it is parceled with the track.
     */
    private boolean isLikeUpdated = false;

    /**
     * Playback source, read and written directly as well as through getPath and setPath. It stays
     * null unless a constructor or setPath gives it a value.
     */
    public String sourceUrl = null;

    private boolean hasLimitation;

    private boolean isGetLyricsRequestAlreadySent = false;

    private boolean isInitLyrics = false;

    private boolean isInQueue = false;

    private boolean isHeader = false;

    private String headerTitle;

    private boolean isShowDeleteQueues = false;
    private boolean isTrackExistInMainPlaylistTracks = false;

    private boolean isDownloading;

    private int downloadProgress;

    private boolean isBrilavio = false;

    /**
     * Not parceled. The constructor and setLyrics copy the same reference into extraInfo, so
     * assigning this public field directly leaves extraInfo pointing at the previous value.
     */
    public Lyrics lyrics;

    /**
     * Only lyrics and extraInfo are set. The id stays 0, so isOnline is false, and mp3s stays
     * null.
     */
    public Track(Lyrics lyrics) {
        this.lyrics = lyrics;
        this.extraInfo = lyrics;
    }

    // Returns the name of the last mp3 whose quality matches, or null.
    private String getTrackQuality(String type) {
        // Scans every entry without breaking, so the last match wins: for qualities "160" (a),
        // "320" (b), "160" (c) and type "160", the result is c's name. A null mp3 list makes the
        // for-each throw NullPointerException, and an entry whose quality is null never matches.
        String finalTrack = null;
        for (Mp3 mp3 : getMp3s()) {
            if (type.equals(mp3.getQuality())) finalTrack = mp3.getName();
        }
        return finalTrack;
    }

    /** The demo flag as the report request's is_demo field takes it (1 or 0). */
    public int getDemoFlag() {
        return convertIsDemoInInteger();
    }

    public int convertIsDemoInInteger() {
        return isDemo() ? 1 : 0;
    }

    public String createTrackUrl(String type, int quality) {
        // Example: quality 160, whose mp3 name is song.mp3, with type stream gives
        // song.mp3?type=stream. The name comes from getMp3WithQuality, so a missing quality falls
        // back to the best available one.
        return getMp3WithQuality(quality) + "?type=" + type;
    }

    public AddOn getAddOn() {
        return addOn;
    }

    public ArrayList<Artist> getArtists() {
        return artists;
    }

    // Prefers the highest quality that is available.
    public String getAvailableTrackQuality() {
        // Each call scans the mp3 list three times. The checks run 320, then 160, then 96, so with
        // only 96 and 160 present the 160 name is returned, and with none of the three the result
        // is null.
        String fakeTrack = getTrackQuality("96");
        String highTrack = getTrackQuality("160");
        String ultraTrack = getTrackQuality("320");

        if (ultraTrack != null)
            return ultraTrack;
        if (highTrack != null)
            return highTrack;

        return fakeTrack;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDownloadCount() {
        return downloadCount;
    }

    // Lazily looks up the stored download entry belonging to this track.
    public DownloadEntity getDownloadEntity() {
        // Only a found entry is cached. When no download has this id, downloadEntity stays null
        // and every later call scans FolderStore's downloads again.
        if (downloadEntity == null) {
            int trackId = getId();
            Iterator iterator = FolderStore.getInstance().downloads.iterator();
            DownloadEntity found = null;
            while (iterator.hasNext()) {
                DownloadEntity entity = (DownloadEntity) iterator.next();
                // Ids are compared as ints, and the first entry with a matching id wins because of
                // the break.
                if (entity.id == trackId) {
                    found = entity;
                    break;
                }
            }
            downloadEntity = found;
        }
        return downloadEntity;
    }

    public String getDownloadListTitle() {
        return downloadListTitle;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public String getDownloadTitle() {
        return downloadTitle;
    }

    public String getDownloadedTrackPath() {
        // The stored path depends only on the id; title and mp3 data play no part in it.
        return StorageUtils.getStoredDownloadPath(getId());
    }

    public int getDuration() {
        return duration;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        // The raw value from the server or from setImage is stored as is and passed through
        // AppUtils.resolveImageUrl on every read.
        return AppUtils.resolveImageUrl(image);
    }

    public String getImageLarge() {
        return AppUtils.resolveImageUrl(imageLarge);
    }

    public Lyrics getLyrics() {
        return lyrics;
    }

    public String getMp3WithQuality(int quality) {
        String mp3Url = null;
        // An exact match on the quality's decimal text comes first (160 becomes "160"). If that is
        // absent, for example 128 when only 96 and 320 exist, the fallback returns the 320 name.
        mp3Url = getTrackQuality(String.valueOf(quality));
        if (mp3Url == null) mp3Url = getAvailableTrackQuality();
        return mp3Url;
    }

    public ArrayList<Mp3> getMp3s() {
        return mp3s;
    }

    public String getPath() {
        return sourceUrl;
    }

    public String getPlayCount() {
        return playCount;
    }

    public int getScore() {
        return score;
    }

    public String getStreamCount() {
        return streamCount;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public Artist getTrackFirstArtist() {
        // Returns the first artist, or null when AppUtils.sizeOf reports zero artists.
        return AppUtils.sizeOf(getArtists()) != 0 ? getArtists().get(0) : null;
    }

    public Artist getFirstArtist() {
        return getTrackFirstArtist();
    }

    public TrackLimit getTrackLimit() {
        return trackLimit;
    }

    public TrackLyrics getTrackLyrics() {
        return trackLyrics;
    }

    public String getTrackToken() {
        return trackToken;
    }

    public boolean hasAdBreak() {
        return hasAdBreak;
    }

    public boolean isChangeCheckbox() {
        return isChangeCheckbox;
    }

    public boolean isDemo() {
        return isDemo;
    }

    /** A restricted track is one heard only as its demo. */
    public boolean isRestricted() {
        return isDemo();
    }

    public boolean isDownloadable() {
        return downloadable;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    public boolean isDrag() {
        return isDrag;
    }

    public boolean isGetLyricsRequestAlreadySent() {
        return isGetLyricsRequestAlreadySent;
    }

    public boolean isHasLimitation() {
        return hasLimitation;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public boolean isInQueue() {
        return isInQueue;
    }

    public boolean isInitLyrics() {
        return isInitLyrics;
    }

    public boolean isLikeUpdated() {
        return isLikeUpdated;
    }

    public boolean isLiked() {
        // A like or dislike set locally through setVisuallyLiked wins. Otherwise the answer comes
        // from the shared LikeStore id list.
        if (isLikeUpdated())
            return isVisuallyLiked();
        else {
            int trackId = getId();
            // contains boxes the int id to an Integer, so it matches only when the list holds
            // Integer values equal to it.
            return ((ArrayList<?>) LikeStore.getInstance().likedTrackIds).contains(trackId);
        }
    }

    /** The like state the track lists draw their like icon from. */
    public boolean isAvailableOffline() {
        return isLiked();
    }

    public boolean isBrilavio() {
        return isBrilavio;
    }

    public boolean isOnline() {
        // Any nonzero id, including a negative one, counts as online. Track(String, String), used
        // for local files, sets 0.
        return id != 0;
    }

    /** The server's tracks have an id; a local file played offline has 0. */
    public boolean hasValidId() {
        return isOnline();
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isShowDeleteQueues() {
        return isShowDeleteQueues;
    }

    public boolean isTrackExistInMainPlaylistTracks() {
        return isTrackExistInMainPlaylistTracks;
    }

    public boolean isVisuallyLiked() {
        return isVisuallyLiked;
    }

    public void setAddOn(AddOn addOn) {
        this.addOn = addOn;
    }

    public void setArtists(ArrayList<Artist> artists) {
        this.artists = artists;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setChangeCheckbox(boolean changeCheckbox) {
        isChangeCheckbox = changeCheckbox;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDemo(boolean demo) {
        isDemo = demo;
    }

    public void setDownloadCount(String downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setDownloadEntity(DownloadEntity downloadEntity) {
        this.downloadEntity = downloadEntity;
    }

    public void setDownloadListTitle(String downloadListTitle) {
        this.downloadListTitle = downloadListTitle;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public void setDownloadTitle(String downloadTitle) {
        this.downloadTitle = downloadTitle;
    }

    public void setDownloadable(boolean downloadable) {
        this.downloadable = downloadable;
    }

    public void setDownloading(boolean downloading) {
        isDownloading = downloading;
    }

    public void setDrag(boolean drag) {
        isDrag = drag;
    }

    public void setGetLyricsRequestAlreadySent(boolean getLyricsRequestAlreadySent) {
        isGetLyricsRequestAlreadySent = getLyricsRequestAlreadySent;
    }

    public void setHasAdBreak(boolean hasAdBreak) {
        this.hasAdBreak = hasAdBreak;
    }

    public void setHasLimitation(boolean hasLimitation) {
        this.hasLimitation = hasLimitation;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageLarge(String imageLarge) {
        this.imageLarge = imageLarge;
    }

    public void setInQueue(boolean inQueue) {
        isInQueue = inQueue;
    }

    public void setInitLyrics(boolean initLyrics) {
        isInitLyrics = initLyrics;
    }

    public void setLikeUpdated(boolean likeUpdated) {
        isLikeUpdated = likeUpdated;
    }

    public void setLyrics(Lyrics lyrics) {
        this.lyrics = lyrics;
        this.extraInfo = lyrics;
    }

    public void setMp3s(ArrayList<Mp3> mp3s) {
        this.mp3s = mp3s;
    }

    public void setPath(String path) {
        this.sourceUrl = path;
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShowDeleteQueues(boolean showDeleteQueues) {
        isShowDeleteQueues = showDeleteQueues;
    }

    public void setStreamCount(String streamCount) {
        this.streamCount = streamCount;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrackExistInMainPlaylistTracks(boolean trackExistInMainPlaylistTracks) {
        isTrackExistInMainPlaylistTracks = trackExistInMainPlaylistTracks;
    }

    public void setTrackLimit(TrackLimit trackLimit) {
        this.trackLimit = trackLimit;
    }

    public void setTrackLyrics(TrackLyrics trackLyrics) {
        this.trackLyrics = trackLyrics;
    }

    public void setTrackToken(String trackToken) {
        this.trackToken = trackToken;
    }

    public void setVisuallyLiked(boolean visuallyLiked) {
        // The override flag is set before the value and is never cleared here. From then on
        // isLiked ignores LikeStore until setLikeUpdated(false) is called.
        setLikeUpdated(true);
        isVisuallyLiked = visuallyLiked;
    }

    /**
     * Fields absent from the parameter list, such as duration, score, createdAt, trackToken and
     * the counts, keep their defaults; path is stored in sourceUrl.
     */
    public Track(int id, String title, String image, String imageLarge, boolean isDemo, TrackLyrics trackLyrics,
                 AddOn addOn, TrackLimit trackLimit, ArrayList<Mp3> mp3s,
                 ArrayList<Artist> artists, boolean isSelected, boolean isChangeCheckbox, boolean isDrag,
                 String path, String time, String downloadTitle, String downloadListTitle, String backgroundColor,
                 boolean downloadable, boolean isInQueue, boolean hasAdBreak, boolean isBrilavio) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.imageLarge = imageLarge;
        this.isDemo = isDemo;
        this.trackLyrics = trackLyrics;
        this.mp3s = mp3s;
        this.artists = artists;
        this.trackLimit = trackLimit;
        this.addOn = addOn;
        this.isSelected = isSelected;
        this.downloadTitle = downloadTitle;
        this.isChangeCheckbox = isChangeCheckbox;
        this.isDrag = isDrag;
        this.sourceUrl = path;
        this.time = time;
        this.downloadListTitle = downloadListTitle;
        this.backgroundColor = backgroundColor;
        this.downloadable = downloadable;
        this.isInQueue = isInQueue;
        this.hasAdBreak = hasAdBreak;
        this.isBrilavio = isBrilavio;
    }

    /**
     * Leaves every field at its default or its initializer, so sourceUrl is null and the boolean
     * flags are false.
     */
    public Track() {
    }

    /**
     * Sets only id, path, image, time and the demo flag. Title, mp3s and artists stay null, so the
     * mp3-based URL methods need setMp3s to be called first.
     */
    public Track(int id, String path, String image, String time, boolean isDemo) {
        this.id = id;
        this.sourceUrl = path;
        this.image = image;
        this.time = time;
        this.isDemo = isDemo;
    }

    /** A local file found by the folder scan: id 0 (offline), its path and its time text. */
    public Track(String path, String time) {
        // Delegates with no image and isDemo false.
        this(0, path, null, time, false);
    }

    /** Where sourceUrl comes from (the saved-queue copies carry it over); null when unknown. */
    public String sourceType;

    /** The lyrics shown beside the track in the lists and the report sheet; the same as getLyrics. */
    public Lyrics extraInfo;

    /** The lyrics box data, under the saved-queue copies' name. */
    public TrackLyrics getLyric() {
        return trackLyrics;
    }

    public boolean getDownloadable() {
        return downloadable;
    }

    /**
     * The copy the saved queues keep: the track's own data, its source and the titles its
     * download shows under.
     */
    public Track(int id, String title, String image, String imageLarge, int duration, TrackLyrics trackLyrics,
                 AddOn addOn, TrackLimit trackLimit, ArrayList<Mp3> mp3s, ArrayList<Artist> artists,
                 String path, String sourceType, String downloadTitle, String downloadListTitle,
                 String backgroundColor, boolean downloadable) {
        // Delegates with every selection, queue, ad and demo flag false and time null. It then
        // sets duration and sourceType, which the delegated constructor has no parameters for.
        this(id, title, image, imageLarge, false, trackLyrics, addOn, trackLimit, mp3s, artists, false, false,
                false, path, null, downloadTitle, downloadListTitle, backgroundColor, downloadable, false, false, false);
        this.duration = duration;
        this.sourceType = sourceType;
    }

    public Track(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the read order of Track(Parcel). Adding, removing or moving a write
        // without the matching read shifts every later field. Booleans travel as one byte each, 1
        // for true and 0 for false.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.downloadTitle);
        dest.writeString(this.downloadListTitle);
        dest.writeString(this.image);
        dest.writeString(this.imageLarge);
        dest.writeByte(this.isDemo ? (byte) 1 : (byte) 0);
        dest.writeString(this.createdAt);
        // Android's writeTypedList records a null list as -1, and createTypedArrayList reads that
        // back as null, so null mp3 and artist lists survive the round trip.
        dest.writeTypedList(this.mp3s);
        dest.writeString(this.trackToken);
        dest.writeParcelable(this.trackLimit, flags);
        dest.writeTypedList(this.artists);
        dest.writeParcelable(this.trackLyrics, flags);
        dest.writeInt(this.score);
        dest.writeString(this.playCount);
        dest.writeParcelable(this.addOn, flags);
        dest.writeString(this.backgroundColor);
        dest.writeString(this.streamCount);
        dest.writeString(this.downloadCount);
        dest.writeByte(this.downloadable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.duration);
        dest.writeByte(this.hasAdBreak ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isChangeCheckbox ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDrag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVisuallyLiked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLikeUpdated ? (byte) 1 : (byte) 0);
        dest.writeString(this.sourceUrl);
        dest.writeString(this.time);
        dest.writeByte(this.hasLimitation ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGetLyricsRequestAlreadySent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isInitLyrics ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isInQueue ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHeader ? (byte) 1 : (byte) 0);
        dest.writeString(this.headerTitle);
        dest.writeByte(this.isShowDeleteQueues ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTrackExistInMainPlaylistTracks ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDownloading ? (byte) 1 : (byte) 0);
        dest.writeInt(this.downloadProgress);
        dest.writeByte(this.isBrilavio ? (byte) 1 : (byte) 0);
    }

    public Track(Parcel in) {
        // Reads in exactly the order writeToParcel wrote. Any nonzero byte becomes true, matching
        // the 1 or 0 that writeToParcel stores.
        this.id = in.readInt();
        this.title = in.readString();
        this.downloadTitle = in.readString();
        this.downloadListTitle = in.readString();
        this.image = in.readString();
        this.imageLarge = in.readString();
        this.isDemo = in.readByte() != 0;
        this.createdAt = in.readString();
        this.mp3s = in.createTypedArrayList(Mp3.CREATOR);
        this.trackToken = in.readString();
        // Each nested Parcelable is read with the class loader of the type it is expected to be:
        // TrackLimit here, then TrackLyrics and AddOn below.
        this.trackLimit = in.readParcelable(TrackLimit.class.getClassLoader());
        this.artists = in.createTypedArrayList(Artist.CREATOR);
        this.trackLyrics = in.readParcelable(TrackLyrics.class.getClassLoader());
        this.score = in.readInt();
        this.playCount = in.readString();
        this.addOn = in.readParcelable(AddOn.class.getClassLoader());
        this.backgroundColor = in.readString();
        this.streamCount = in.readString();
        this.downloadCount = in.readString();
        this.downloadable = in.readByte() != 0;
        this.duration = in.readInt();
        this.hasAdBreak = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
        this.isChangeCheckbox = in.readByte() != 0;
        this.isDrag = in.readByte() != 0;
        this.isVisuallyLiked = in.readByte() != 0;
        this.isLikeUpdated = in.readByte() != 0;
        this.sourceUrl = in.readString();
        this.time = in.readString();
        this.hasLimitation = in.readByte() != 0;
        this.isGetLyricsRequestAlreadySent = in.readByte() != 0;
        this.isInitLyrics = in.readByte() != 0;
        this.isInQueue = in.readByte() != 0;
        this.isHeader = in.readByte() != 0;
        this.headerTitle = in.readString();
        this.isShowDeleteQueues = in.readByte() != 0;
        this.isTrackExistInMainPlaylistTracks = in.readByte() != 0;
        this.isDownloading = in.readByte() != 0;
        this.downloadProgress = in.readInt();
        this.isBrilavio = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Track> CREATOR = new Parcelable.Creator<Track>() {
        @Override
        public Track createFromParcel(Parcel source) {
            return new Track(source);
        }

        @Override
        public Track[] newArray(int size) {
            // Returns an array of nulls for the Parcel framework to fill.
            return new Track[size];
        }
    };

    /** The stream URL of the mp3 in this quality, tagged with the request type. */
    public String buildMp3Url(int quality, String type) {
        // Only reorders the arguments, since createTrackUrl takes the type first.
        return createTrackUrl(type, quality);
    }

    public void clearAddOn() {
        setAddOn(null);
    }

    public void clearTrackLimit() {
        setTrackLimit(null);
    }

    /** A premium track heard as its demo, as the listens report's is_demo flag takes it. */
    public boolean isPremiumTrack() {
        return isDemo();
    }

    /** The like state set by a like or dislike request's answer (see setVisuallyLiked). */
    public void setLocalOverride(boolean liked) {
        setVisuallyLiked(liked);
    }
    /** While set, the player list shows no lyrics box for this track; kept in memory only. */
    public transient boolean hidden;

    /** Set once the player's lyrics box has loaded this track's lyrics, so they load only once. */
    public transient boolean locked;
}
