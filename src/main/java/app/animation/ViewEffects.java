package app.animation;

import app.collection.CollectionActionListener;

import svg.Length;
import svg.SvgDocument;
import svg.SvgRoot;
import svg.ViewBox;

import app.callbacks.ActionCallback;
import app.callbacks.ActivityClickListener;
import app.callbacks.AppBarFadeListener;
import app.callbacks.AppUtils;
import app.callbacks.CallbackClickListener;
import app.callbacks.PlayerAnimationListener;
import app.callbacks.SpinnerAnimatorListener;
import app.callbacks.ValueAnimationListener;
import app.callbacks.ViewAnimationListener;

import listener.CollectionListener;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Picture;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.emoji2.text.EmojiSpan;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import engine.Resource;

import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.struct.Hashtag;
import net.welretro.android.struct.UserCollection;

import app.ui.adapter.HashtagActionListener;

import anim.AnimationUtils;
import codec.CodecList;
import drawable.DrawableResource;
import frame.Frame;
import images.ImageRequests;
import input.BatchInputConnection;
import options.Options;
import tabs.TabView;
import text.MarkedText;
import transcode.Transcoder;
import util.DisplayUtils;

/**
 * Every interface method below has one fixed behaviour whatever kind holds.
 */
public class ViewEffects implements CollectionActionListener, HashtagActionListener, CollectionListener, Transcoder, CodecList, com.bumptech.glide.manager.l_2, com.bumptech.glide.manager.n_2,
        downloader.PauseListener {
    public final int kind;

    public ViewEffects(int kind) {
        super();
        this.kind = kind;
    }

    /**
     * values and animator are ignored; this constructor always sets kind to 11.
     */
    public ViewEffects(int[] values, ValueAnimator animator) {
        super();
        this.kind = 11;
    }

    @Override
    public boolean isCachedAt(float progress) {
        // Always throws, so this instance can never report a cached frame.
        throw new IllegalStateException("not implemented");
    }

    @Override
    public Frame getCurrent() {
        // Always throws; no current frame is ever available from here.
        throw new IllegalStateException("not implemented");
    }

    @Override
    public MediaCodecInfo getCodecInfoAt(int index) {
        // Valid indexes run from 0 to getCodecCount() - 1; the platform list throws outside that
        // range.
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        SvgDocument document = (SvgDocument) resource.get();
        SvgRoot root = document.root;
        ViewBox viewBox = root.viewBox;
        Length width = root.width;
        Length height;
        Picture picture;
        // Use the declared size, else derive the missing side from the view box, else 512x512
        if (width != null && width.unit != 9 && (height = root.height) != null && height.unit != 9) {
            float widthValue = width.value();
            float heightValue = document.root.height.value();
            // Math.ceil rounds up, e.g. 10.2 becomes 11, so no fractional pixel is cut off.
            picture = document.renderToPicture((int) Math.ceil(widthValue), (int) Math.ceil(heightValue));
        } else if (width != null && viewBox != null) {
            float widthValue = width.value();
            // Keeps the view box aspect ratio, e.g. box 100x50 with width 200 gives height 100. A
            // zero box width makes the ratio infinite or NaN, which the int cast turns into
            // Integer.MAX_VALUE or 0.
            float heightValue = viewBox.height * widthValue / viewBox.width;
            picture = document.renderToPicture((int) Math.ceil(widthValue), (int) Math.ceil(heightValue));
        } else {
            Length rootHeight = root.height;
            if (rootHeight != null && viewBox != null) {
                float heightValue = rootHeight.value();
                // Same ratio from the other side, e.g. box 100x50 with height 25 gives width 50.
                picture = document.renderToPicture((int) Math.ceil(viewBox.width * heightValue / viewBox.height), (int) Math.ceil(heightValue));
            } else {
                picture = document.renderToPicture(512, 512);
            }
        }
        PictureDrawable drawable = new PictureDrawable(picture);
        return new DrawableResource(drawable);
    }

    @Override
    public boolean isChangedAt(float progress) {
        return false;
    }

    @Override
    public float getEnd() {
        return 1f;
    }

    @Override
    public boolean isFeatureRequired(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        // Only secure playback of video/avc counts as required; any other pair returns false.
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType);
    }

    @Override
    public boolean isFeatureSupported(String feature, MediaCodecInfo.CodecCapabilities capabilities) {
        // No feature is ever reported as supported.
        return false;
    }

    @Override
    public float getStart() {
        return 0f;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public boolean secureDecodersExplicit() {
        return false;
    }

    @Override
    public void onCollectionAction(UserCollection collection, int position) {
    }

    @Override
    public void onHashtagRemoved(Hashtag hashtag) {
    }

    private final void consume(Object obj) {
    }

    /**
     * Despite the name, this animates from the natural height down to 0. Mode 0 is UNSPECIFIED, so
     * measuring gives the height the content wants.
     */
    public static void expand(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        v.getHeight();
        ValueAnimator va = createHeightAnimator(v, v.getMeasuredHeight(), 0);
        va.start();
        va.addListener(new SpinnerAnimatorListener(v, va));
    }

    public static void showAnimated(View v) {
        // 0 is View.VISIBLE; the view is shown before the height grows from 0, so the growth can
        // be seen.
        v.setVisibility(0);
        v.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        ValueAnimator createHeightAnimator = createHeightAnimator(v, 0, v.getMeasuredHeight());
        createHeightAnimator.start();
    }

    // Deletes the emoji spans around a collapsed cursor, widening the range by the given lengths.
    public static boolean deleteEmojiAtCursor(BatchInputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean inclusive) {
        int rangeEnd;
        // Null text or a negative length deletes nothing.
        if(editable == null || beforeLength < 0 || afterLength < 0) {
            return false;
        }
        int start = Selection.getSelectionStart(editable);
        int end = Selection.getSelectionEnd(editable);
        // Works only for a collapsed cursor; a selected range falls through to false.
        if(start != -1 && end != -1 && start == end) {
            if(inclusive) {
                // Step back by code points; a broken surrogate pair fails the range
                int remaining = Math.max(beforeLength, 0);
                int length = editable.length();
                if(start < 0 || length < start || remaining < 0) {
                    start = -1;
                }
                else {
                    boolean isLowSurrogate = false;
                    while(remaining != 0) {
                        // Running past the start is fine on a whole code point, but fails if a low
                        // surrogate is still waiting for its high half.
                        if(--start < 0) {
                            if(isLowSurrogate) {
                                start = -1;
                                break;
                            }
                            start = 0;
                            break;
                        }
                        char c = editable.charAt(start);
                        if(isLowSurrogate) {
                            if(Character.isHighSurrogate(c)) {
                                --remaining;
                                isLowSurrogate = false;
                                continue;
                            }
                            start = -1;
                            break;
                        }
                        else if(!Character.isSurrogate(c)) {
                            --remaining;
                            continue;
                        }
                        else if(Character.isHighSurrogate(c)) {
                            start = -1;
                            break;
                        }
                        else {
                            // Stepping back over the low half; the next char must be its high half
                            // before the code point counts.
                            isLowSurrogate = true;
                        }
                    }
                }

                // Step forward by code points; a broken surrogate pair fails the range
                afterLength = Math.max(afterLength, 0);
                rangeEnd = editable.length();
                boolean isHighSurrogate = false;
                if(end < 0 || rangeEnd < end || afterLength < 0) {
                    rangeEnd = -1;
                }
                else {
                    int textLength = rangeEnd;
                    rangeEnd = end;
                    while(afterLength != 0) {
                        // Hitting the end after a high surrogate leaves the pair broken, so that
                        // case fails.
                        if(rangeEnd >= textLength) {
                            if(isHighSurrogate) {
                                rangeEnd = -1;
                            }
                            break;
                        }
                        char c = editable.charAt(rangeEnd);
                        if(isHighSurrogate) {
                            if(Character.isLowSurrogate(c)) {
                                --afterLength;
                                ++rangeEnd;
                                isHighSurrogate = false;
                                continue;
                            }
                            rangeEnd = -1;
                            break;
                        }
                        else if(!Character.isSurrogate(c)) {
                            --afterLength;
                            ++rangeEnd;
                        }
                        else if(Character.isLowSurrogate(c)) {
                            rangeEnd = -1;
                            break;
                        }
                        else {
                            // A high surrogate is consumed now and counted only once its low half
                            // follows.
                            ++rangeEnd;
                            isHighSurrogate = true;
                        }
                    }
                }
                if(start == -1 || rangeEnd == -1) {
                    return false;
                }
            }
            else {
                // Counts chars, not code points, clamped to the text, e.g. cursor 3 with
                // beforeLength 5 starts at 0.
                start = Math.max(start - beforeLength, 0);
                rangeEnd = Math.min(end + afterLength, editable.length());
            }

            EmojiSpan[] spans = editable.getSpans(start, rangeEnd, EmojiSpan.class);
            // With no emoji span in range nothing is deleted, so plain text is left to other
            // handling.
            if(spans == null || spans.length <= 0) {
                return false;
            }
            // Widens the range to cover every touched span whole, so no emoji is cut in half.
            for(int i = 0; i < spans.length; ++i) {
                EmojiSpan span = spans[i];
                start = Math.min(editable.getSpanStart(span), start);
                rangeEnd = Math.max(editable.getSpanEnd(span), rangeEnd);
            }
            int deleteStart = Math.max(start, 0);
            int deleteEnd = Math.min(rangeEnd, editable.length());
            // The delete sits between begin and end batch edit calls so it lands as one batch.
            inputConnection.beginBatchEdit();
            editable.delete(deleteStart, deleteEnd);
            inputConnection.endBatchEdit();
            return true;
        }

        return false;
    }

    public static void bindToolbar(Activity activity, View view, String title, int actionIcon, int scrollRange, ActionCallback actionCallback) {
        TextView titleView;
        AppBarLayout appBarLayout;
        ImageView backBtn;
        ImageView actionBtn;
        TextView titleText2;
        if (view != null) {
            appBarLayout = view.findViewById(2131361878);
            titleView = view.findViewById(2131363367);
            backBtn = view.findViewById(2131362403);
            titleText2 = view.findViewById(2131363643);
            actionBtn = view.findViewById(2131362494);
        } else {
            appBarLayout = activity.findViewById(2131361878);
            titleText2 = activity.findViewById(2131363643);
            backBtn = activity.findViewById(2131362403);
            titleView = activity.findViewById(2131363367);
            actionBtn = activity.findViewById(2131362494);
        }
        // No lookup is null-checked, so the layout must contain all five ids.
        titleView.setText(title);
        AppUtils.setDanaTypeface(titleView, title);

        backBtn.setOnClickListener(new ActivityClickListener(activity));

        // An icon of 0 means no action; the button is hidden and gets no listener.
        if (actionIcon != 0) {
            actionBtn.setVisibility(View.VISIBLE);
            actionBtn.setImageResource(actionIcon);
            actionBtn.setOnClickListener(new CallbackClickListener(actionCallback));
        } else {
            actionBtn.setVisibility(View.GONE);
        }

        appBarLayout.a(new AppBarFadeListener(scrollRange, titleText2, titleView));
    }

    /**
     * Returns the color now in effect: c2 when both strings parse, else c1 unchanged, even if c1
     * was the one that failed.
     */
    public static String animateBackgroundColor(PlayerActivity activity, View v, String c1, String c2) {
        try {
            int color1 = Color.parseColor(c1);
            int color2 = Color.parseColor(c2);
            // ArgbEvaluator blends each channel; plain int interpolation of packed colors would
            // pass through wrong hues.
            ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), color1, color2);
            colorAnimator.setDuration(700);
            colorAnimator.addUpdateListener(new ValueAnimationListener(v, 0));
            colorAnimator.addUpdateListener(new PlayerAnimationListener(v, activity));
            colorAnimator.start();
            return c2;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return c1;
        }
    }

    public static void pulse(View view) {
        // Scales to 115% and stays there; nothing in this method scales back.
        scaleAnimation(view, 1.15f, 1.15f);
    }

    public static ValueAnimator createHeightAnimator(View view, int startHeight, int endHeight) {
        // Not started here; callers call start() themselves.
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.addUpdateListener(new ViewAnimationListener(view, 1));
        return animator;
    }

    public static AnimatorSet scaleAnimation(View view, float scaleX, float scaleY) {
        AnimatorSet scaleDown = null;
        try {
            ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", scaleX);
            ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", scaleY);
            // Both axes run 4000 ms together in the set below.
            scaleDownX.setDuration(4000);
            scaleDownY.setDuration(4000);

            // Instantiate new AnimatorSet
            scaleDown = new AnimatorSet();
            scaleDown.play(scaleDownX).with(scaleDownY);

            // Only the X animator has the update listener; X and Y share the set's timing.
            scaleDownX.addUpdateListener(new ViewAnimationListener(view, 0));

            scaleDown.start();
            return scaleDown;
        } catch (Exception e) {
            e.printStackTrace();
            // Null if the failure came before the set was created.
            return scaleDown;
        }
    }

    public static RectF getIndicatorBounds(TabLayout tabLayout, View tabView) {
        if (tabView == null) {
            // A null tab gives an empty rect.
            return new RectF();
        }

        // While K is false a TabView indicator hugs its content, at least 24dp wide. For example,
        // left 100 and right 300 with content 40 gives 180 to 220.
        if (!tabLayout.K && (tabView instanceof TabView)) {
            TabView tabViewContentView = (TabView) tabView;
            int contentWidth = tabViewContentView.getContentWidth();
            int contentHeight = tabViewContentView.getContentHeight();
            int minimumWidth = (int) DisplayUtils.dpToPx(tabViewContentView.getContext(), 24);
            if (contentWidth < minimumWidth) {
                contentWidth = minimumWidth;
            }
            // ly holds the horizontal centre and ry the vertical centre.
            int ly = (tabViewContentView.getLeft() + tabViewContentView.getRight()) / 2;
            int ry = (tabViewContentView.getTop() + tabViewContentView.getBottom()) / 2;
            int lx = ly - contentWidth / 2;
            int rx = ly + contentWidth / 2;
            int ty = ry - contentHeight / 2;
            int by = ry + ly / 2;

            return new RectF(lx, ty, rx, by);
        }

        // Any other case uses the full tab view bounds.
        return new RectF(tabView.getLeft(), tabView.getTop(), tabView.getRight(), tabView.getBottom());
    }

    public boolean isMarkerSpan(CharSequence text) {
        return text instanceof MarkedText;
    }

    public void interpolateIndicator(TabLayout tabLayout, View owner, View target, float fraction, Drawable tabSelectedIndicator) {
        RectF startBounds = getIndicatorBounds(tabLayout, owner);
        RectF endBounds = getIndicatorBounds(tabLayout, target);

        // Only left and right move; top and bottom keep the drawable's current bounds. The float
        // bounds are truncated to int before lerping.
        tabSelectedIndicator.setBounds(AnimationUtils.lerp((int) startBounds.left, fraction, (int) endBounds.left),
                tabSelectedIndicator.getBounds().top,
                AnimationUtils.lerp((int) startBounds.right, fraction, (int) endBounds.right),
                tabSelectedIndicator.getBounds().bottom);
    }

    @Override
    public com.bumptech.glide.m_2 z(com.bumptech.glide.b_2 glide, com.bumptech.glide.manager.g lifecycle, com.bumptech.glide.manager.n_2 treeNode, Context context) {
        // Builds a new ImageRequests on every call.
        return new ImageRequests(glide, lifecycle, treeNode, context);
    }

    /**
     * Kind 14: a download stopped on pause; FolderStore.stopAll has already marked it paused.
     */
    @Override
    public void onPause() {
    }
}
