package app.callbacks2;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.work.impl.WorkDatabase;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.WeakHashMap;

import app.accessibility.ViewCommand;
import app.adapters.CategoryViewHolder;
import app.ui.FragmentNavigator;
import app.listeners.DismissListener;
import app.callback.SignUpFragment;
import app.callback.VerificationFragment;
import app.callbacks.AppUtils;
import app.callbacks.CollectionDeleteCallback;
import app.collection.CollectionDetailFragment;
import app.collection.CollectionListFragment;
import app.collection.CollectionListFragment3;
import app.collection.CollectionOptionsCallback;
import app.collection.UserCollectionOptionsCallback;
import app.common.PendingAction;
import app.config.AppConfig;
import concurrent.DelegatingListener;
import app.dialog2.BaseDialog;
import app.dialog2.ConfirmDialog;
import app.dialog2.ConfirmListener;
import app.dialog2.DialogActionListener;
import app.dialog2.LimitDialog;
import app.files.StorageUtils;
import app.lists.CategoryAdapter;
import app.loaders.TrackListLoader;
import app.media.MediaParseException;
import app.brilavio.fragments.ConfirmResultListener;
import app.brilavio.fragments.EditBrilavioFragment;
import app.brilavio.fragments.FormSubmissionHandler;
import app.brilavio.fragments.MediaPickerFragment;
import app.brilavio.fragments.ProgressUpdater;
import app.brilavio.fragments.TaskRunnable;
import app.brilavio.fragments.VoiceRecorderFragment;
import app.mkv.MkvParser;
import app.mkv.MkvTrack;
import app.mkv.VarIntDecoder;
import app.model.CategoryItem;
import app.model.DialogContent;
import app.model.FilterOption;
import app.profile.ProfileFragment;
import app.screens.ArtistGroupFragment;
import app.screens.ArtistListFragment;
import app.screens.ArtistsFragment;
import app.screens.CategoryListFragment;
import app.screens.FileManagerFragment;
import app.screens.GeneralCollectionFragment;
import app.screens.PlaylistFragment;
import app.screens.ProfileListFragment;
import app.screens.PublishedTracksFragment;
import app.screens.SilentCallback;
import app.screens.SocialProfileFragment;
import app.listeners.AdsListener;
import app.social.SocialActionListener;
import app.ui.DeleteListener;
import app.ui.ItemSelectionListener;
import app.ui.MediaListener;
import app.ui.PermissionListener;
import app.ui.TextResultListener;
import app.ui.lists.ArtistSelectListener;
import app.ui.lists.CollectionClickCallback;
import app.ui.lists.MediaActionListener;
import app.ui.lists.UserCollectionCallback;
import app.ui.material.MaterialCallback;
import app.ui2.FragmentNav;
import app.util3.ByteReader;
import app.video.ColorUtils;
import app.viewcompat.InsetsListener;
import app.viewcompat.ItemViewHolder;
import app.viewcompat.ViewStyleApplier;
import app.workdb.LongPreference;

import audio.truehd.EncryptionInfo;
import audio.truehd.PeekableInput;

import net.welretro.android.activities.BaseActivity;
import net.welretro.android.activities.brilavioActivities.ChooseAddBrilavioMethodActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.Collection;
import net.welretro.android.struct.Media;
import net.welretro.android.struct.Notification;
import net.welretro.android.struct.SocialProfile;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.UserCollection;
import net.welretro.android.utils.LiveWaveformView;
import net.welretro.android.webservice.ApiClient;

public final class CallbackDispatcher implements ArtistSelectListener, MediaActionListener, SocialActionListener, AdsListener,
        DeleteListener, ItemSelectionListener, UserCollectionCallback, InsetsListener, CollectionClickCallback,
        DialogActionListener, ViewCommand, TextResultListener, MediaListener, ConfirmListener, PermissionListener,
        MaterialCallback {
    // Selects which owner-specific behaviour a callback runs; target is the owner it acts on.
    public final int type;
    public final Object target;

    public CallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    private final void ignoreTrack(Track track) {}

    private final void ignoreEvent() {}

    private final void ignoreUpdate() {}

    private final void ignoreTrackAt(int position, Track track) {}

    private final void ignoreTrackMoved(int position, Track track) {}

    private final void ignoreTrackRemoved(int position, Track track) {}

    private final void ignoreTrackPlayed(Track track) {}

    private final void ignoreTrackLiked(Track track) {}

    private final void ignoreRefresh() {}

    private final void ignoreCancel() {}

    private final void ignoreTracks(ArrayList list) {}

    private final void ignoreMediaList(ArrayList list) {}

    private final void ignoreTrackShared(Track track) {}

    private final void ignoreTrackDownloaded(Track track) {}

    private final void ignoreTrackAdded(Track track) {}

    @Override
    public void fileOnMessage(String name) {
        if (Build.VERSION.SDK_INT < 30) {
            io.sentry.config.a_2.M(((FileManagerFragment) target).activity, false,
                    new io.sentry.internal.debugmeta.c_2(1, this, name));
        }
    }

    @Override
    public void onFollowClicked(UserCollection collection, int position) {
        FragmentNavigator.openUserCollection(((SocialProfileFragment) target).activity, collection.getId(),
                collection.getSocialProfile().getToken(), position, new DelegatingListener(this, 10));
    }

    @Override
    public void onTrackClicked(Track track) {
        int type = this.type;
    }

    // Handles a binary EBML element of a Matroska stream (blocks, codec data, seek ids).
    public void onBinaryElement(int id, int contentSize, PeekableInput input) throws MediaParseException {
        MkvParser parser = (MkvParser) target;
        VarIntDecoder varintReader = parser.varintReader;
        SparseArray tracks = parser.tracks;
        ByteReader seekEntryIdBytes = parser.seekEntryIdBytes;
        ByteReader scratch = parser.scratch;
        if (id == 161 || id == 163) {
            if (parser.blockState == 0) {
                parser.blockTrackNumber = (int) varintReader.readUnsignedVarint(input, false, true, 8);
                parser.blockTrackNumberLength = varintReader.lastLength;
                parser.blockDurationUs = -9223372036854775807L;
                parser.blockState = 1;
                scratch.reset(0);
            }
            MkvTrack track = (MkvTrack) tracks.get(parser.blockTrackNumber);
            if (track == null) {
                input.skipFully(contentSize - parser.blockTrackNumberLength);
                parser.blockState = 0;
                return;
            }
            Objects.requireNonNull(track.output);
            if (parser.blockState == 1) {
                parser.readScratch(input, 3);
                int lacing = (scratch.data[2] & 6) >> 1;
                if (lacing == 0) {
                    parser.blockSampleCount = 1;
                    int[] sizes = parser.blockSampleSizes;
                    if (sizes == null) {
                        sizes = new int[1];
                    } else if (sizes.length < 1) {
                        sizes = new int[Math.max(sizes.length * 2, 1)];
                    }
                    parser.blockSampleSizes = sizes;
                    sizes[0] = contentSize - parser.blockTrackNumberLength - 3;
                } else {
                    parser.readScratch(input, 4);
                    int sampleCount = (scratch.data[3] & 0xff) + 1;
                    parser.blockSampleCount = sampleCount;
                    int[] sizes = parser.blockSampleSizes;
                    if (sizes == null) {
                        sizes = new int[sampleCount];
                    } else if (sizes.length < sampleCount) {
                        sizes = new int[Math.max(sizes.length * 2, sampleCount)];
                    }
                    parser.blockSampleSizes = sizes;
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Xiph lacing: each size is a run of 255 bytes ended by a smaller byte.
                            int sampleIndex = 0;
                            int totalSize = 0;
                            int headerSize = 4;
                            int lastIndex;
                            while (true) {
                                lastIndex = parser.blockSampleCount - 1;
                                if (sampleIndex >= lastIndex) {
                                    break;
                                }
                                parser.blockSampleSizes[sampleIndex] = 0;
                                while (true) {
                                    int nextHeaderSize = headerSize + 1;
                                    parser.readScratch(input, nextHeaderSize);
                                    int value = scratch.data[headerSize] & 0xff;
                                    int size = parser.blockSampleSizes[sampleIndex] += value;
                                    if (value != 255) {
                                        totalSize += size;
                                        sampleIndex++;
                                        headerSize = nextHeaderSize;
                                        break;
                                    }
                                    headerSize = nextHeaderSize;
                                }
                            }
                            parser.blockSampleSizes[lastIndex] = contentSize - parser.blockTrackNumberLength - headerSize
                                    - totalSize;
                        } else {
                            if (lacing != 3) {
                                throw MediaParseException.createMalformed("Unexpected lacing value: " + lacing, null);
                            }
                            // EBML lacing: first size is a varint, later ones are signed differences.
                            int sampleIndex = 0;
                            int totalSize = 0;
                            int headerSize = 4;
                            int lastIndex;
                            while (true) {
                                lastIndex = parser.blockSampleCount - 1;
                                if (sampleIndex >= lastIndex) {
                                    break;
                                }
                                parser.blockSampleSizes[sampleIndex] = 0;
                                int readPosition = headerSize + 1;
                                parser.readScratch(input, readPosition);
                                if (scratch.data[headerSize] == 0) {
                                    throw MediaParseException.createMalformed("No valid varint length mask found", null);
                                }
                                int lengthBits = 0;
                                int endPosition;
                                long readValue;
                                while (true) {
                                    if (lengthBits >= 8) {
                                        readValue = 0L;
                                        endPosition = readPosition;
                                        break;
                                    }
                                    int mask = 1 << 7 - lengthBits;
                                    if ((scratch.data[headerSize] & mask) == 0) {
                                        lengthBits++;
                                        continue;
                                    }
                                    endPosition = readPosition + lengthBits;
                                    parser.readScratch(input, endPosition);
                                    readValue = scratch.data[headerSize] & 0xff & ~mask;
                                    for (; readPosition < endPosition; readPosition++) {
                                        readValue = readValue << 8 | scratch.data[readPosition] & 0xff;
                                    }
                                    if (sampleIndex > 0) {
                                        readValue -= (1L << lengthBits * 7 + 6) - 1L;
                                    }
                                    break;
                                }
                                if (readValue < -2147483648L || readValue > 2147483647L) {
                                    throw MediaParseException.createMalformed("EBML lacing sample size out of range.", null);
                                }
                                int size = (int) readValue;
                                int[] sampleSizes = parser.blockSampleSizes;
                                if (sampleIndex != 0) {
                                    size += sampleSizes[sampleIndex - 1];
                                }
                                sampleSizes[sampleIndex] = size;
                                totalSize += size;
                                sampleIndex++;
                                headerSize = endPosition;
                            }
                            parser.blockSampleSizes[lastIndex] = contentSize - parser.blockTrackNumberLength - headerSize
                                    - totalSize;
                        }
                    } else {
                        // Fixed-size lacing: all samples share the remaining size equally.
                        int remaining = contentSize - parser.blockTrackNumberLength - 4;
                        int count = parser.blockSampleCount;
                        Arrays.fill(sizes, 0, count, remaining / count);
                    }
                }
                byte[] data = scratch.data;
                int high = data[0] << 8;
                int relativeTimecode = data[1] & 0xff | high;
                long clusterTimecodeUs = parser.clusterTimecodeUs;
                parser.blockTimeUs = parser.scaleTimecodeToUs(relativeTimecode) + clusterTimecodeUs;
                parser.blockFlags = track.type != 2 && (id != 163 || (scratch.data[2] & 0x80) != 128) ? 0 : 1;
                parser.blockState = 2;
                parser.blockSampleIndex = 0;
            }
            if (id == 163) {
                while (true) {
                    int index = parser.blockSampleIndex;
                    if (index >= parser.blockSampleCount) {
                        break;
                    }
                    int size = parser.writeSampleData(input, track, parser.blockSampleSizes[index], false);
                    long blockTimeUs = parser.blockTimeUs;
                    parser.commitSampleToOutput(track, parser.blockSampleIndex * track.defaultSampleDurationNs / 1000
                            + blockTimeUs, parser.blockFlags, size, 0);
                    parser.blockSampleIndex++;
                }
                parser.blockState = 0;
                return;
            }
            while (true) {
                int index = parser.blockSampleIndex;
                if (index >= parser.blockSampleCount) {
                    return;
                }
                int[] sizes = parser.blockSampleSizes;
                sizes[index] = parser.writeSampleData(input, track, sizes[index], true);
                parser.blockSampleIndex++;
            }
        }
        if (id != 165) {
            if (id != 16877) {
                if (id != 16981) {
                    if (id != 18402) {
                        if (id != 21419) {
                            if (id != 25506) {
                                if (id != 30322) {
                                    throw MediaParseException.createMalformed("Unexpected id: " + id, null);
                                }
                                parser.assertInTrackGroup(id);
                                input.readFully(parser.currentTrack.projectionData = new byte[contentSize], 0, contentSize);
                                return;
                            }
                            parser.assertInTrackGroup(id);
                            input.readFully(parser.currentTrack.codecPrivate = new byte[contentSize], 0, contentSize);
                            return;
                        }
                        if (contentSize < 0 || contentSize > 4) {
                            throw MediaParseException.createMalformed("Invalid SeekID size: " + contentSize, null);
                        }
                        Arrays.fill(seekEntryIdBytes.data, (byte) 0);
                        input.readFully(seekEntryIdBytes.data, 4 - contentSize, contentSize);
                        seekEntryIdBytes.setPosition(0);
                        parser.seekEntryId = (int) seekEntryIdBytes.readUnsignedInt();
                        return;
                    }
                    byte[] keyId = new byte[contentSize];
                    input.readFully(keyId, 0, contentSize);
                    parser.assertInTrackGroup(id);
                    parser.currentTrack.cryptoData = new EncryptionInfo(1, keyId, 0, 0);
                    return;
                }
                parser.assertInTrackGroup(id);
                input.readFully(parser.currentTrack.sampleStrippedBytes = new byte[contentSize], 0, contentSize);
                return;
            }
            parser.assertInTrackGroup(id);
            MkvTrack currentTrack = parser.currentTrack;
            int blockAddIdType = currentTrack.blockAddIdType;
            // Only Dolby Vision configuration records are kept.
            if (blockAddIdType != 1685485123 && blockAddIdType != 1685480259) {
                input.skipFully(contentSize);
                return;
            }
            input.readFully(currentTrack.dolbyVisionConfigBytes = new byte[contentSize], 0, contentSize);
            return;
        }
        if (parser.blockState == 2) {
            MkvTrack track = (MkvTrack) tracks.get(parser.blockTrackNumber);
            int blockAdditionalId = parser.blockAdditionalId;
            ByteReader supplementalData = parser.supplementalData;
            if (blockAdditionalId == 4 && "V_VP9".equals(track.codecId)) {
                supplementalData.reset(contentSize);
                input.readFully(supplementalData.data, 0, contentSize);
                return;
            }
            input.skipFully(contentSize);
            return;
        }
    }

    @Override
    public void onLoadMore(int page, ArrayList list) {
        switch (type) {
            case 4:
                {
                    GeneralCollectionFragment fragment = (GeneralCollectionFragment) target;
                    TrackListLoader loader = new TrackListLoader(fragment.activity);
                    int size = list.size();
                    HashMap map = new HashMap<>();
                    map.put("offset", String.valueOf(size));
                    map.put("general_collection_id", String.valueOf(fragment.collectionId));
                    loader.load(list, page, map, "getGeneralCollectionTracks", fragment.listCallback, true, false, false);
                    return;
                }
            default:
                {
                    PublishedTracksFragment fragment = (PublishedTracksFragment) target;
                    if (AppUtils.isValidIndexInList(page, list)) {
                        TrackListLoader loader = new TrackListLoader(fragment.activity);
                        HashMap map = new HashMap<>();
                        map.put("offset", String.valueOf(fragment.tracks.size()));
                        loader.load(list, page, map, "userPublishedTracks", fragment.listCallback, true, false, false);
                    }
                    return;
                }
        }
    }

    @Override
    public void onTrackLongClicked(Track track) {
        int type = this.type;
    }

    // Handles an integer EBML element of a Matroska stream.
    public void onIntegerElement(int id, long value) throws MediaParseException {
        MkvParser parser = (MkvParser) target;
        if (id != 20529) {
            if (id != 20530) {
                switch (id) {
                    case 131:
                        parser.assertInTrackGroup(id);
                        parser.currentTrack.type = (int) value;
                        return;
                    case 136:
                        parser.assertInTrackGroup(id);
                        parser.currentTrack.flagDefault = value == 1L;
                        return;
                    case 155:
                        parser.blockDurationUs = parser.scaleTimecodeToUs(value);
                        return;
                    case 159:
                        parser.assertInTrackGroup(id);
                        parser.currentTrack.channelCount = (int) value;
                        return;
                    case 176:
                        parser.assertInTrackGroup(id);
                        parser.currentTrack.width = (int) value;
                        return;
                    case 179:
                        parser.assertInCues(id);
                        parser.cueTimesUs.add(parser.scaleTimecodeToUs(value));
                        return;
                    case 186:
                        parser.assertInTrackGroup(id);
                        parser.currentTrack.height = (int) value;
                        return;
                    case 215:
                        parser.assertInTrackGroup(id);
                        parser.currentTrack.number = (int) value;
                        return;
                    case 231:
                        parser.clusterTimecodeUs = parser.scaleTimecodeToUs(value);
                        return;
                    case 238:
                        parser.blockAdditionalId = (int) value;
                        return;
                    case 241:
                        if (!parser.seenClusterPositionForCurrentCuePoint) {
                            parser.assertInCues(id);
                            parser.cueClusterPositions.add(value);
                            parser.seenClusterPositionForCurrentCuePoint = true;
                            return;
                        }
                        break;
                    case 251:
                        parser.blockHasReferenceBlock = true;
                        return;
                    case 16871:
                        parser.assertInTrackGroup(id);
                        parser.currentTrack.blockAddIdType = (int) value;
                        return;
                    case 16980:
                        if (value != 3L) {
                            throw MediaParseException.createMalformed("ContentCompAlgo " + value + " not supported", null);
                        }
                        break;
                    case 17029:
                        if (value < 1L || value > 2L) {
                            throw MediaParseException.createMalformed("DocTypeReadVersion " + value + " not supported",
                                    null);
                        }
                        break;
                    case 17143:
                        if (value != 1L) {
                            throw MediaParseException.createMalformed("EBMLReadVersion " + value + " not supported", null);
                        }
                        break;
                    case 18401:
                        if (value != 5L) {
                            throw MediaParseException.createMalformed("ContentEncAlgo " + value + " not supported", null);
                        }
                        break;
                    case 18408:
                        if (value != 1L) {
                            throw MediaParseException.createMalformed("AESSettingsCipherMode " + value + " not supported",
                                    null);
                        }
                        break;
                    case 21420:
                        parser.seekEntryPosition = value + parser.segmentContentPosition;
                        return;
                    case 21432:
                        {
                            int stereoMode = (int) value;
                            parser.assertInTrackGroup(id);
                            if (stereoMode != 0) {
                                if (stereoMode != 1) {
                                    if (stereoMode != 3) {
                                        if (stereoMode != 15) {
                                            break;
                                        }
                                        parser.currentTrack.stereoMode = 3;
                                        return;
                                    }
                                    parser.currentTrack.stereoMode = 1;
                                    return;
                                }
                                parser.currentTrack.stereoMode = 2;
                                return;
                            }
                            parser.currentTrack.stereoMode = 0;
                            return;
                        }
                    case 21680:
                        parser.assertInTrackGroup(id);
                        parser.currentTrack.displayWidth = (int) value;
                        return;
                    case 21682:
                        parser.assertInTrackGroup(id);
                        parser.currentTrack.displayUnit = (int) value;
                        return;
                    case 21690:
                        parser.assertInTrackGroup(id);
                        parser.currentTrack.displayHeight = (int) value;
                        return;
                    case 21930:
                        parser.assertInTrackGroup(id);
                        parser.currentTrack.flagForced = value == 1L;
                        return;
                    case 21998:
                        parser.assertInTrackGroup(id);
                        parser.currentTrack.maxBlockAdditionId = (int) value;
                        return;
                    case 22186:
                        parser.assertInTrackGroup(id);
                        parser.currentTrack.codecDelayNs = value;
                        return;
                    case 22203:
                        parser.assertInTrackGroup(id);
                        parser.currentTrack.seekPreRollNs = value;
                        return;
                    case 25188:
                        parser.assertInTrackGroup(id);
                        parser.currentTrack.audioBitDepth = (int) value;
                        return;
                    case 30114:
                        parser.discardPaddingNs = value;
                        return;
                    case 30321:
                        {
                            parser.assertInTrackGroup(id);
                            int projectionType = (int) value;
                            if (projectionType != 0) {
                                if (projectionType != 1) {
                                    if (projectionType != 2) {
                                        if (projectionType != 3) {
                                            break;
                                        }
                                        parser.currentTrack.projectionType = 3;
                                        return;
                                    }
                                    parser.currentTrack.projectionType = 2;
                                    return;
                                }
                                parser.currentTrack.projectionType = 1;
                                return;
                            }
                            parser.currentTrack.projectionType = 0;
                            return;
                        }
                    case 2352003:
                        parser.assertInTrackGroup(id);
                        parser.currentTrack.defaultSampleDurationNs = (int) value;
                        return;
                    case 2807729:
                        parser.timecodeScale = value;
                        return;
                    default:
                        switch (id) {
                            case 21945:
                                {
                                    parser.assertInTrackGroup(id);
                                    int colorRange = (int) value;
                                    if (colorRange != 1) {
                                        if (colorRange != 2) {
                                            break;
                                        }
                                        parser.currentTrack.colorRange = 1;
                                        return;
                                    }
                                    parser.currentTrack.colorRange = 2;
                                    return;
                                }
                            case 21946:
                                {
                                    parser.assertInTrackGroup(id);
                                    int colorTransfer = ColorUtils.colorTransferFromIso((int) value);
                                    if (colorTransfer != -1) {
                                        parser.currentTrack.colorTransfer = colorTransfer;
                                        return;
                                    }
                                    break;
                                }
                            case 21947:
                                {
                                    parser.assertInTrackGroup(id);
                                    parser.currentTrack.hasColorInfo = true;
                                    int colorSpace = ColorUtils.colorSpaceFromIso((int) value);
                                    if (colorSpace != -1) {
                                        parser.currentTrack.colorSpace = colorSpace;
                                        return;
                                    }
                                    break;
                                }
                            case 21948:
                                parser.assertInTrackGroup(id);
                                parser.currentTrack.maxContentLuminance = (int) value;
                                return;
                            case 21949:
                                parser.assertInTrackGroup(id);
                                parser.currentTrack.maxFrameAverageLuminance = (int) value;
                                return;
                            default:
                                break;
                        }
                        break;
                }
            } else if (value != 1L) {
                throw MediaParseException.createMalformed("ContentEncodingScope " + value + " not supported", null);
            }
        } else if (value != 0L) {
            throw MediaParseException.createMalformed("ContentEncodingOrder " + value + " not supported", null);
        }
    }

    // Returns the next job scheduler id in [0, maxId], restarting from 0 when out of range.
    public int nextJobId(int maxId) {
        int nextId;
        synchronized (CallbackDispatcher.class) {
            WorkDatabase database = (WorkDatabase) target;
            database.beginTransaction();
            int current;
            try {
                Long stored = database.preferenceDao().getLongValue("next_job_scheduler_id");
                nextId = 0;
                if (stored != null) {
                    current = stored.intValue();
                } else {
                    current = 0;
                }
                int following = current == Integer.MAX_VALUE ? 0 : current + 1;
                database.preferenceDao().insertPreference(new LongPreference("next_job_scheduler_id", following));
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            if (current >= 0 && current <= maxId) {
                nextId = current;
            } else {
                ((WorkDatabase) target).preferenceDao().insertPreference(new LongPreference("next_job_scheduler_id", 1));
            }
        }
        return nextId;
    }

    public void onNotificationClicked(Notification notification) {
        ProfileListFragment fragment = (ProfileListFragment) target;
        if (notification.getId() != null) {
            AppUtils.enqueueIfOnline(ApiClient.getApiService().seenInAppNotification(notification.getId()), new SilentCallback(0),
                    fragment.activity);
        }
        AppUtils.openAction(fragment.activity, notification.getAction(), "IN_APP_NOTIFICATION_LIST", null);
    }

    @Override
    public void onTrackDeselected(Track track) {
        switch (type) {
            case 4:
                {
                    GeneralCollectionFragment fragment = (GeneralCollectionFragment) target;
                    fragment.selectedTracks.remove(track);
                    fragment.updateSelection();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onFilterSelected(FilterOption option) {
        CategoryViewHolder holder = (CategoryViewHolder) target;
        FragmentActivity activity = ((CategoryListFragment) ((CategoryAdapter) holder.adapter).host).getActivity();
        CategoryItem item = (CategoryItem) holder.item;
        AppUtils.openListPage(activity, item.key, item.title, option);
    }

    @Override
    public boolean onActionClicked(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) target;
        boolean canDismiss = behavior.canSwipeDismissView(view);
        boolean isRtl = false;
        if (canDismiss) {
            WeakHashMap weakHashMap = ViewStyleApplier.viewMap;
            if (view.getLayoutDirection() == 1) {
                isRtl = true;
            }
            int direction = behavior.e;
            view.offsetLeftAndRight(direction == 0 && isRtl || direction == 1 && !isRtl ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0F);
            DismissListener listener = behavior.b;
            if (listener != null) {
                listener.onDismiss();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onProfileClicked(SocialProfile profile) {
        SocialProfileFragment fragment = (SocialProfileFragment) target;
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment != null && parentFragment instanceof ProfileFragment) {
            AppBarLayout layout = ((ProfileFragment) parentFragment).appBarLayout;
            if (layout != null) {
                layout.setExpanded(true, true);
            }
        }
        fragment.listView.scrollToPosition(0);
    }

    @Override
    public void onConfirm() {
        switch (this.type) {
            case 19:
                {
                    CollectionDetailFragment detailFragment = ((CollectionOptionsCallback) target).fragment;
                    BaseActivity activity = detailFragment.activity;
                    int id = detailFragment.collection.getId();
                    View rootView = detailFragment.rootView;
                    DelegatingListener listener = new DelegatingListener(this, 18);
                    AppUtils.setLoadingState(rootView, true);
                    AppUtils.enqueueIfOnline(ApiClient.getApiService().deleteUserCollection(id),
                            new CollectionDeleteCallback(activity, rootView, id, listener), activity);
                    return;
                }
            case 20:
                {
                    PendingAction action = (PendingAction) target;
                    UserCollectionOptionsCallback callback = (UserCollectionOptionsCallback) action.handler;
                    FragmentActivity activity = callback.detailFragment.activity;
                    int id = ((UserCollection) action.payload).getId();
                    View rootView = callback.detailFragment.rootView;
                    DelegatingListener listener = new DelegatingListener(this, 19);
                    AppUtils.setLoadingState(rootView, true);
                    AppUtils.enqueueIfOnline(ApiClient.getApiService().deleteUserCollection(id),
                            new CollectionDeleteCallback(activity, rootView, id, listener), activity);
                    return;
                }
            default:
                ((EditBrilavioFragment) target).hostActivity.finish();
                return;
        }
    }

    @Override
    public void onRetry() {
        ((CategoryListFragment) target).reload();
    }

    @Override
    public void onCancel() {}

    @Override
    public void onTrackOptionsClicked(int position, Track track) {
        switch (type) {
            case 4:
                ((GeneralCollectionFragment) target).trackOptions.show(track,
                        StorageUtils.getStoredDownloadPaths(track.getId()), track.getTitle());
                return;
            default:
                return;
        }
    }

    @Override
    public void onTracksLoaded(ArrayList list) {
        int type = this.type;
    }

    @Override
    public void onCollectionClicked(Collection collection) {
        switch (type) {
            case 16:
                {
                    CollectionListFragment fragment = (CollectionListFragment) target;
                    if (collection.isPremium() && !fragment.currentUser.hasSubscription()
                            && fragment.currentUser.isLoggedIn()) {
                        com.bumptech.glide.d.O0(fragment.activity, null, "COLLECTION_OPENING", null);
                    } else {
                        FragmentNavigator.openCollection(fragment.navigator, collection);
                    }
                    return;
                }
            default:
                {
                    CollectionListFragment3 fragment = (CollectionListFragment3) target;
                    if (collection.isPremium() && !fragment.currentUser.hasSubscription()
                            && fragment.currentUser.isLoggedIn()) {
                        com.bumptech.glide.d.O0(fragment.activity, null, "COLLECTION_OPENING", null);
                    } else {
                        FragmentNavigator.openCollection(fragment.navigator, collection);
                    }
                    return;
                }
        }
    }

    @Override
    public void onUserCollectionClicked(UserCollection collection) {}

    @Override
    public void onTrackSelected(Track track) {
        switch (type) {
            case 4:
                {
                    GeneralCollectionFragment fragment = (GeneralCollectionFragment) target;
                    fragment.selectedTracks.add(track);
                    fragment.updateSelection();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onUserCollectionMenuClicked(UserCollection collection, int position) {}

    @Override
    public void onRecordClicked() {
        VoiceRecorderFragment fragment = (VoiceRecorderFragment) target;
        MediaPlayer player = fragment.player;
        if (player != null ? player.isPlaying() : false) {
            MediaPlayer playing = fragment.player;
            if (playing != null) {
                playing.stop();
            }
        }
        if (fragment.recording) {
            fragment.stopRecording();
            return;
        }
        // Recording needs more than 50 units of free storage, otherwise the limit dialog is shown.
        if (AppUtils.getAvailableStorageMb() > 50L) {
            File directory = new File(AppUtils.getRecordedAudioPath());
            if (!directory.exists()) {
                directory.mkdirs();
            }
            String directoryPath = AppUtils.getRecordedAudioPath();
            String fileName = "/Recording_" + new SimpleDateFormat("yyyy-MM-dd_HH-mm", Locale.getDefault()).format(new Date())
                    + ".m4a";
            String path = directoryPath + fileName;
            ((ChooseAddBrilavioMethodActivity) fragment.activity).audioFilePath = path;
            (fragment.recorder = new MediaRecorder()).setAudioSource(5);
            fragment.recorder.setOutputFormat(6);
            fragment.recorder.setOutputFile(((ChooseAddBrilavioMethodActivity) fragment.activity).audioFilePath);
            fragment.recorder.setAudioEncoder(3);
            fragment.recorder.setAudioSamplingRate(48000);
            fragment.recorder.setAudioEncodingBitRate(256000);
            fragment.recorder.setAudioChannels(2);
            try {
                fragment.recorder.prepare();
                fragment.recorder.start();
                fragment.seekBar.setProgress(0.0F);
                LiveWaveformView view = fragment.liveWaveform;
                view.waveformPoints.clear();
                view.invalidate();
                fragment.timerHandler.postDelayed(new ProgressUpdater(fragment, 1), 100L);
                fragment.recording = true;
                fragment.showRecordingUi();
                fragment.startTime = System.currentTimeMillis();
                int maxSeconds = AppConfig.getInstance().getMaxSeconds();
                TaskRunnable updater = fragment.progressTask = new TaskRunnable(fragment, maxSeconds, 0);
                fragment.mainHandler.post(updater);
            } catch (IOException e) {}
            return;
        }
        FragmentActivity activity = fragment.activity;
        BaseDialog dialog = new LimitDialog(activity);
        dialog.activity = activity;
        dialog.show();
    }

    @Override
    public void onPlayClicked() {
        PlaylistFragment fragment = (PlaylistFragment) target;
        fragment.playbackController.playTracks(fragment.tracks, false);
    }

    @Override
    public void onCleared() {
        int type = this.type;
    }

    @Override
    public ItemViewHolder applyWithInsets(View view, ItemViewHolder windowInsets) {
        AppBarLayout layout = (AppBarLayout) target;
        WeakHashMap weakHashMap = ViewStyleApplier.viewMap;
        ItemViewHolder newInsets;
        if (layout.getFitsSystemWindows()) {
            newInsets = windowInsets;
        } else {
            newInsets = null;
        }
        if (!Objects.equals(layout.n, newInsets)) {
            layout.n = newInsets;
            layout.setWillNotDraw(!(layout.C != null && layout.getTopInset() > 0));
            layout.requestLayout();
        }
        return windowInsets;
    }

    @Override
    public void onMediaPicked(ArrayList list) {
        if (AppUtils.isNotEmpty(list)) {
            MediaPickerFragment fragment = (MediaPickerFragment) target;
            Media media = (Media) list.get(0);
            if (media.isFormatInvalid()) {
                String title = AppUtils.getLocalizedString(2131886533);
                String fileFormatText = AppConfig.getInstance().getFileFormatText();
                DialogContent content = new DialogContent(title, fileFormatText, AppUtils.getLocalizedString(2131886212),
                        AppUtils.getLocalizedString(2131886228), 2131231340, true);
                new ConfirmDialog(fragment.activity, content, new ConfirmResultListener(fragment)).show();
                return;
            }
            if (media.isSizeInvalid()) {
                String title = AppUtils.getLocalizedString(2131886450);
                String fileSizeText = AppConfig.getInstance().getFileSizeText();
                DialogContent content = new DialogContent(title, fileSizeText, AppUtils.getLocalizedString(2131886212),
                        AppUtils.getLocalizedString(2131886228), 2131231340, true);
                new ConfirmDialog(fragment.activity, content, new ConfirmResultListener(fragment)).show();
                return;
            }
            String path = media.getPath();
            FragmentActivity activity = fragment.activity;
            ((ChooseAddBrilavioMethodActivity) activity).audioFilePath = path;
            com.bumptech.glide.d.K0(activity, path, null);
            fragment.activity.finish();
        }
    }

    @Override
    public void onTextSubmitted(String text) {
        switch (type) {
            case 22:
                {
                    SignUpFragment fragment = (SignUpFragment) target;
                    AppUtils.resetInputState(fragment.errorLabel, fragment.nameInput);
                    if (text.length() > 0) {
                        fragment.clearButton.setVisibility(0);
                    }
                    return;
                }
            case 23:
                {
                    VerificationFragment fragment = (VerificationFragment) target;
                    fragment.errorText.setVisibility(8);
                    fragment.errorText.setText("");
                    fragment.codeInput.setItemBackground(MyApplication.appContext.getDrawable(2131231839));
                    return;
                }
            default:
                {
                    FormSubmissionHandler handler = (FormSubmissionHandler) target;
                    AppUtils.resetInputState(handler.errorText, handler.inputLayout);
                    handler.errorCount = 0;
                    return;
                }
        }
    }

    @Override
    public void onAction(Action action) {
        switch (type) {
            case 4:
                AppUtils.openAction(((GeneralCollectionFragment) target).activity, action,
                        "GENERAL_COLLECTION_ADS_TRACK_LIST", null);
                return;
            default:
                AppUtils.openAction(((PublishedTracksFragment) target).activity, action,
                        "USER_PUBLISHED_TRACKS_ADS_TRACK_LIST", null);
                return;
        }
    }

    @Override
    public void onArtistSelected(Artist artist) {
        switch (type) {
            case 1:
                {
                    ArtistListFragment fragment = (ArtistListFragment) target;
                    FragmentNavigator.openArtist(fragment.navigator, artist);
                    AppUtils.hideKeyboard(fragment.activity);
                    return;
                }
            case 7:
                {
                    ArtistsFragment fragment = (ArtistsFragment) target;
                    FragmentNavigator.openArtist(fragment.navigator, artist);
                    AppUtils.hideKeyboard(fragment.activity);
                    return;
                }
            default:
                {
                    ArtistGroupFragment fragment = (ArtistGroupFragment) target;
                    FragmentNavigator.openArtist(fragment.navigator, artist);
                    AppUtils.hideKeyboard(fragment.getActivity());
                    return;
                }
        }
    }

    @Override
    public void onCategorySelected(CategoryItem item) {
        FileManagerFragment fragment = (FileManagerFragment) target;
        BaseActivity activity = fragment.activity;
        FragmentManager childFragmentManager = FragmentNav.findRootFragment(fragment).getChildFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("toolbarTitle", item.title);
        Fragment next = new CategoryListFragment();
        next.setArguments(bundle);
        FragmentNav.addFragment(childFragmentManager, next);
        AppUtils.hideKeyboard(activity);
        AppUtils.hideKeyboard(fragment.activity);
    }

    @Override
    public void onDismissed() {
        int type = this.type;
    }

    @Override
    public void onMediaClicked(Media media) {}

    @Override
    public void onTrackAt(int position, Track track) {
        int type = this.type;
    }

    @Override
    public void onClosed() {}
}
