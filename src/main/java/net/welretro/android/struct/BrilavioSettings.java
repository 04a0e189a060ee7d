/*
 * Gson fills these settings from JSON keys named in SerializedName. Every getter returns its field
 * unchanged, so a missing JSON string reads as null. Setters let code build or patch the values
 * without JSON. The JSON key names mention units (kb, seconds), but the class stores the raw
 * numbers and converts nothing.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

/**
 * Limits and texts for creating a brilavio, mapped from JSON. int limits stay 0 when never set.
 */
public class BrilavioSettings {
    @SerializedName("allowed_formats")
    private String allowedFormats;
    @SerializedName("file_format_text")
    private String fileFormatText;
    @SerializedName("file_size_text")
    private String fileSizeText;
    @SerializedName("file_title")
    private String fileTitle;
    /**
     * id has no SerializedName, so Gson maps it from a JSON key spelled like the field itself,
     * "id".
     */
    private int id;
    /**
     * Stored exactly as the number under "max_file_size_in_kb"; any comparison with a byte count
     * has to scale it outside this class.
     */
    @SerializedName("max_file_size_in_kb")
    private int maxFileSizeInKb;
    /**
     * The minimum and maximum hashtag lengths are stored independently, and no relation between
     * them is checked here.
     */
    @SerializedName("max_hashtag_characters")
    private int maxHashtagCharacters;
    /**
     * The number of hashtags allowed is a plain int, so a JSON value of 0 and a missing key look
     * the same to callers.
     */
    @SerializedName("max_hashtags_allowed")
    private int maxHashtagsAllowed;
    /**
     * The time limit is kept as the raw int from "max_seconds".
     */
    @SerializedName("max_seconds")
    private int maxSeconds;
    @SerializedName("min_hashtag_characters")
    private int minHashtagCharacters;
    @SerializedName("title")
    private String title;
    /**
     * The voice and file text fields are separate display strings, each passed through untouched.
     */
    @SerializedName("voice_subtitle")
    private String voiceSubtitle;
    @SerializedName("voice_title")
    private String voiceTitle;

    public String getAllowedFormats() {
        return allowedFormats;
    }

    public String getFileFormatText() {
        return fileFormatText;
    }

    public String getFileSizeText() {
        return fileSizeText;
    }

    public String getFileTitle() {
        return fileTitle;
    }

    public int getId() {
        return id;
    }

    public int getMaxFileSizeInKb() {
        return maxFileSizeInKb;
    }

    public int getMaxHashtagCharacters() {
        return maxHashtagCharacters;
    }

    public int getMaxHashtagsAllowed() {
        return maxHashtagsAllowed;
    }

    public int getMaxSeconds() {
        return maxSeconds;
    }

    public int getMinHashtagCharacters() {
        return minHashtagCharacters;
    }

    public String getTitle() {
        return title;
    }

    public String getVoiceSubtitle() {
        return voiceSubtitle;
    }

    public String getVoiceTitle() {
        return voiceTitle;
    }

    public void setAllowedFormats(String allowedFormats) {
        this.allowedFormats = allowedFormats;
    }

    public void setFileFormatText(String fileFormatText) {
        this.fileFormatText = fileFormatText;
    }

    public void setFileSizeText(String fileSizeText) {
        this.fileSizeText = fileSizeText;
    }

    public void setFileTitle(String fileTitle) {
        this.fileTitle = fileTitle;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaxFileSizeInKb(int maxFileSizeInKb) {
        this.maxFileSizeInKb = maxFileSizeInKb;
    }

    public void setMaxHashtagCharacters(int maxHashtagCharacters) {
        this.maxHashtagCharacters = maxHashtagCharacters;
    }

    public void setMaxHashtagsAllowed(int maxHashtagsAllowed) {
        this.maxHashtagsAllowed = maxHashtagsAllowed;
    }

    public void setMaxSeconds(int maxSeconds) {
        this.maxSeconds = maxSeconds;
    }

    public void setMinHashtagCharacters(int minHashtagCharacters) {
        this.minHashtagCharacters = minHashtagCharacters;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVoiceSubtitle(String voiceSubtitle) {
        this.voiceSubtitle = voiceSubtitle;
    }

    public void setVoiceTitle(String voiceTitle) {
        this.voiceTitle = voiceTitle;
    }
}
