/*
 * Declares the HTTP endpoints of the app's web service as a Retrofit interface, from which
 * Retrofit generates the implementation. Each method returns a Call, and no request goes out until
 * that Call is executed or enqueued. Relative paths resolve against the base URL of whatever
 * Retrofit instance builds this interface. getConfig and upkeep instead take their whole target
 * through @Url. Most results come wrapped in the ApiResponse envelope with a typed payload;
 * getConfig returns a raw ResponseBody and upkeep converts straight into UpkeepWrapper.
 */
package net.welretro.android.webservice;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import net.welretro.android.struct.ArtistContainer;
import net.welretro.android.struct.ArtistPage;
import net.welretro.android.struct.AdvertisementList;
import net.welretro.android.struct.AppConfig2;
import net.welretro.android.struct.CategoriesResponse;
import net.welretro.android.struct.LanguageGroups;
import net.welretro.android.struct.CollectionPage;
import net.welretro.android.struct.CollectionResponse;
import net.welretro.android.struct.CollectionWrapper;
import net.welretro.android.struct.CollectionsPage;
import net.welretro.android.struct.ContentResponse;
import net.welretro.android.struct.CouponResponse;
import net.welretro.android.struct.DialogFlag;
import net.welretro.android.struct.DialogsConfig;
import net.welretro.android.struct.FaqCategoriesResponse;
import net.welretro.android.struct.GiftCode;
import net.welretro.android.struct.GiftTutorialResponse;
import net.welretro.android.struct.GiftsPage;
import net.welretro.android.struct.HomeGroupsResponse;
import net.welretro.android.struct.IntroductionStatus;
import net.welretro.android.struct.LinkResponse;
import net.welretro.android.struct.LoginResponse;
import net.welretro.android.struct.LoginResult;
import net.welretro.android.struct.Lyrics2;
import net.welretro.android.struct.MessageResponse;
import net.welretro.android.struct.MessageResponse2;
import net.welretro.android.struct.PlansResponse;
import net.welretro.android.struct.CouponResult;
import net.welretro.android.struct.SearchResult;
import net.welretro.android.struct.SessionList;
import net.welretro.android.struct.TicketPage;
import net.welretro.android.struct.TicketReplyData;
import net.welretro.android.struct.TicketReplyResponse;
import net.welretro.android.struct.TicketReplyWrapper;
import net.welretro.android.struct.TicketResponse;
import net.welretro.android.struct.TokenInfo;
import net.welretro.android.struct.TracksResponse;
import net.welretro.android.struct.UpkeepWrapper;
import net.welretro.android.struct.UserCollectionWrapper;
import net.welretro.android.struct.UserLibraryIds;
import net.welretro.android.struct.UserProfileStats;
import net.welretro.android.struct.UserWrapper;
import net.welretro.android.struct.GeneralCollectionsResponse;

import network.ApiResponse;

public interface Api {

    /**
     * offset is a String here but an int in getGiftsList, ticketList and search. Both convert to
     * the same decimal text, so passing "20" or 20 yields offset=20 in the query.
     */
    @GET("getGeneralCollections")
    Call<ApiResponse<GeneralCollectionsResponse>> getGeneralCollections(@Query("offset") String offset
            , @Query("group_id") int group_id);

    @GET("getGeneralCollectionTracks")
    Call<ApiResponse<TracksResponse>> getGeneralCollectionTracks(@Query("id") int id,
                                                                    @Query("offset") String offset);

    @GET
    Call<ResponseBody> getConfig(@Url String configUrl);

    @GET
    Call<UpkeepWrapper> upkeep(@Url String upkeepUrl);

    @FormUrlEncoded
    @POST("initializeRequest")
    Call<ApiResponse<AppConfig2>> initializeRequest(
            @Field("contact_us_category_checksum") String contactUsCategoryChecksum,
            @Field("plans_checksum") String plansChecksum,
            @Field("app_version") String appVersion,
            @Field("setting_checksum") String settingChecksum,
            @Field("features_checksum") String featuresChecksum,
            @Field("tickets_files_checksum") String tickets_file_checksum,
            @Field("ticket_page_checksum") String tickets_checksum,
            @Field("plan_discount_promotion_checksum") String plan_discount_promotion_checksum,
            @Field("plans_banner_checksum") String plans_banner_checksum,
            @Field("search_banner_checksum") String search_banner_checksum,
            @Field("search_settings_checksum") String search_settings_checksum,
            @Field("plan_settings_checksum") String plan_settings_checksum,
            @Field("limitations_checksum") String limitations_checksum,
            @Field("demo_track_box_checksum") String demo_track_box_checksum,
            @Field("splash_background_image_checksum") String splash_background_image_checksum,
            @Field("artists_header") String artists_header,
            @Field("lyric_limitations_data_checksum") String lyric_limitations_data_checksum,
            @Field("advertise_data_checksum") String advertise_data_checksum,
            @Field("lyric_report_types_checksum") String lyric_report_types_checksum,
            @Field("reports_checksum") String reports_checksum,
            @Field("search_history_titles_checksum") String search_history_titles_checksum,
            @Field("device_id") String deviceId,
            @Field("device_name") String deviceName,
            @Field("device_token") String deviceToken
    );

    /**
     * ticket_code is an int, so it is always present in the query, even as ticket_code=0.
     */
    @GET("showTicket")
    Call<ApiResponse<TicketResponse>> showTicket(@Query("ticket_code") int ticket_code);

    /**
     * As a GET, both values travel in the URL, for example
     * initialAuth?app_version=...&initial_token=.... The same initial_token key is later sent as a
     * form field by verifyCode and verifyGoogleSignIn.
     */
    @GET("initialAuth")
    Call<ApiResponse<TokenInfo>> initialAuth(
            @Query("app_version") String appVersion,
            @Query("initial_token") String initialToken
    );

    /**
     * Declared with the raw ApiResponse, so the converter receives no payload type. Callers can
     * rely on the envelope alone.
     */
    @FormUrlEncoded
    @POST("getSms")
    Call<ApiResponse> getSms(@Field("phone") String phone);

    /**
     * phone is sent under the same key as getSms, and initial_token under the same key initialAuth
     * uses in its query.
     */
    @FormUrlEncoded
    @POST("verifyCode")
    Call<ApiResponse<LoginResponse>> verifyCode(
            @Field("phone") String phone,
            @Field("code") String code,
            @Field("initial_token") String initialToken
    );

    /**
     * Sends exactly the same phone and code fields as mergeAccounts, and both return LoginResult.
     * Only the path decides which server action runs.
     */
    @FormUrlEncoded
    @POST("updatePhone")
    Call<ApiResponse<LoginResult>> updatePhone(@Field("phone") String phone,
                                                  @Field("code") String code);

    /**
     * Uses the same quality key as setDownloadQuality; only the path differs, and both return the
     * updated UserWrapper.
     */
    @FormUrlEncoded
    @POST("setStreamingQuality")
    Call<ApiResponse<UserWrapper>> setStreamingQuality(@Field("quality") String quality);

    @FormUrlEncoded
    @POST("setDownloadQuality")
    Call<ApiResponse<UserWrapper>> setDownloadQuality(@Field("quality") String quality);

    /**
     * The Google id_token and the initial_token both go as form fields. A null initial_token omits
     * that key.
     */
    @FormUrlEncoded
    @POST("verifyGoogleSignIn")
    Call<ApiResponse<LoginResponse>> verifyGoogleSignIn(@Field("id_token") String idToken,
                                                           @Field("initial_token") String initialToken);

    /**
     * ping and devicePing take no arguments and share the IntroductionStatus payload type. Any
     * identification must come from interceptors or headers added where the Retrofit client is
     * built.
     */
    @GET("ping")
    Call<ApiResponse<IntroductionStatus>> ping();

    @GET("devicePing")
    Call<ApiResponse<IntroductionStatus>> devicePing();

    /**
     * is_demo is a String here but an int in lyricReport and saveTrackReports. Form encoding turns
     * both into text, so "1" and 1 each produce is_demo=1.
     */
    @FormUrlEncoded
    @POST("getTrackLyrics")
    Call<ApiResponse<Lyrics2>> getTrackLyrics(@Field("track_id") String track_id, @Field("is_demo") String isDemo);

    /**
     * The Java name and the path differ. Calling getPlayerLimitation posts the type field to
     * getAdvertise and converts the payload into AdvertisementList.
     */
    @FormUrlEncoded
    @POST("getAdvertise")
    Call<ApiResponse<AdvertisementList>> getPlayerLimitation(@Field("type") String type);

    /**
     * All three fields are Strings, so any that is null is left out of the registration body.
     */
    @FormUrlEncoded
    @POST("register")
    Call<ApiResponse<UserWrapper>> register(@Field("full_name") String full_name,
                                               @Field("ref_number") String ref_number,
                                               @Field("app_version") String app_version);

    @GET("getCollectionHome")
    Call<ApiResponse<LanguageGroups>> getCollectionHome(  );

    @GET("getHomeData")
    Call<ApiResponse<HomeGroupsResponse>> getHomeData();

    @GET("getCopyright")
    Call<ApiResponse<ContentResponse>> getCopyright();

    @GET("getPrivacyPolicy")
    Call<ApiResponse<ContentResponse>> getPrivacyPolicy();

    @GET("getMyWelretro")
    Call<ApiResponse<UserProfileStats>> getMyWelretro();

    /**
     * collection_category_id is a String here, whereas getCollectionCategoryChildren takes the
     * same key as an int. The query text is identical either way.
     */
    @GET("getCollectionCategory")
    Call<ApiResponse<CollectionWrapper>> getCollectionCategory(
            @Query("collection_category_id") String collection_category_id);

    /**
     * getSectionCollections, getCategoryCollections and getFollowedCollections all return
     * CollectionsPage. Callers can page through any of them with the same offset handling.
     */
    @GET("getSectionCollections")
    Call<ApiResponse<CollectionsPage>> getSectionCollections(
            @Query("offset") String offset,
            @Query("type") String type);

    @GET("getCategoryCollections")
    Call<ApiResponse<CollectionsPage>> getCategoryCollections(
            @Query("collection_category_id") String collection_category_id,
            @Query("offset") String offset);

    @GET("getFollowedCollections")
    Call<ApiResponse<CollectionsPage>> getFollowedCollections(@Query("offset") String offset);

    /**
     * The payload is typed as Object, so the converter yields an untyped structure the caller must
     * inspect at runtime. getTrackData and getSystemStatus do the same.
     */
    @GET("getUserPremiumData")
    Call<ApiResponse<Object>> getUserPremiumData();

    /**
     * The three keys match keys in initializeRequest exactly. The same checksum values can feed
     * either request.
     */
    @FormUrlEncoded
    @POST("getPlans")
    Call<ApiResponse<PlansResponse>> getPlans(@Field("plans_checksum") String plansChecksum,
                                                 @Field("plans_banner_checksum") String plansBannerChecksum,
                                                 @Field("plan_settings_checksum") String planSettingsChecksum);

    /**
     * The coupon parameter is sent under coupon_code here, while applyCoupon sends its coupon
     * under coupon. Passing null leaves the key out, and plan_id is always sent.
     */
    @FormUrlEncoded
    @POST("createInvoice")
    Call<ApiResponse<CouponResponse>> createInvoice(
            @Field("plan_id") int planId,
            @Field("coupon_code") String coupon);

    @FormUrlEncoded
    @POST("applyCoupon")
    Call<ApiResponse<CouponResult>> applyCoupon(
            @Field("plan_id") int planId,
            @Field("coupon") String coupon);

    /**
     * Returns IntroductionStatus rather than a gift-specific type, which is the same payload type
     * as ping.
     */
    @FormUrlEncoded
    @POST("activateGift")
    Call<ApiResponse<IntroductionStatus>> activateGift(@Field("code") String code);

    @GET("getGiftTutorial")
    Call<ApiResponse<GiftTutorialResponse>> getGiftTutorial();

    @GET("getGiftsList")
    Call<ApiResponse<GiftsPage>> getGiftsList(@Query("offset") int offset);

    /**
     * Sends the createInvoice fields plus name and description, and returns the same
     * CouponResponse type. updateGift later edits name and description by gift_id.
     */
    @FormUrlEncoded
    @POST("createGiftInvoice")
    Call<ApiResponse<CouponResponse>> createGiftInvoice(
            @Field("plan_id") int planId,
            @Field("coupon_code") String coupon,
            @Field("name") String name,
            @Field("description") String description);

    @GET("getArtistData")
    Call<ApiResponse<ArtistContainer>> getArtistData(@Query("artist_id") String artistId);

    /**
     * Resolves an artist from a share token into the same ArtistContainer that getArtistData
     * returns by id. Both can feed one screen.
     */
    @GET("getArtistByShareToken")
    Call<ApiResponse<ArtistContainer>> getArtistByShareToken(@Query("token") String token);

    @GET("getCollectionData")
    Call<ApiResponse<CollectionResponse>> getCollectionData(@Query("collection_id") String id);

    /**
     * Mirrors getArtistByShareToken for collections, returning the CollectionResponse type that
     * getCollectionData gives.
     */
    @GET("getCollectionByShareToken")
    Call<ApiResponse<CollectionResponse>> getCollectionByShareToken(@Query("token") String token);

    @GET("getArtistGroupArtists")
    Call<ApiResponse<ArtistPage>> getArtistGroupArtists(
            @Query("offset") String offset,
            @Query("artist_group_id") String artistGroupId);

    @GET("getFollowedArtists")
    Call<ApiResponse<ArtistPage>> getFollowedArtists(@Query("offset") String offset);

    /**
     * A null language drops that key, leaving only offset in the query.
     */
    @GET("getArtists")
    Call<ApiResponse<ArtistPage>> getArtists(@Query("offset") String offset,
                                                @Query("language") String language);

    @FormUrlEncoded
    @POST("updateProfile")
    Call<ApiResponse<UserWrapper>> updateProfile(@Field("full_name") String full_name);

    @GET("getExclusiveTracks")
    Call<ApiResponse<TracksResponse>> getExclusiveTracks(
            @Query("offset") String offset,
            @Query("tracks_type") String tracksType);

    @GET("getTrendingTracks")
    Call<ApiResponse<TracksResponse>> getTrendingTracks(
            @Query("offset") String offset,
            @Query("type") String type,
            @Query("language") String language);

    @GET("getNewestTracks")
    Call<ApiResponse<TracksResponse>> getNewestTracks(
            @Query("offset") String offset,
            @Query("featured") String featured,
            @Query("language") String language);

    /**
     * sort is a String; passing null omits it from the URL.
     */
    @GET("getCollectionTracks")
    Call<ApiResponse<TracksResponse>> getCollectionTracks(
            @Query("offset") String offset,
            @Query("collection_id") String collection_id,
            @Query("sort") String sort);

    /**
     * The key here is sort_by, not sort as in getCollectionTracks and getUserCollectionTracks.
     */
    @GET("getArtistTracks")
    Call<ApiResponse<TracksResponse>> getArtistTracks(
            @Query("offset") String offset,
            @Query("artist_id") String artist_id,
            @Query("sort_by") String sort_by);

    @GET("getUserLikedTracks")
    Call<ApiResponse<TracksResponse>> getUserLikedTracks(@Query("offset") String offset);

    @GET("getMoreTracksByTrackId")
    Call<ApiResponse<TracksResponse>> getMoreTracksByTrackId(@Query("offset") String offset,
                                                                @Query("track_id") String track_id);

    @GET("getUserMostListenedTracks")
    Call<ApiResponse<TracksResponse>> getUserMostListenedTracks(@Query("offset") String offset);

    /**
     * Unlike the artist and collection share-token lookups, this one also pages with offset and
     * returns a TracksResponse.
     */
    @GET("getTrackByShareToken")
    Call<ApiResponse<TracksResponse>> getTrackByShareToken(@Query("token") String shareToken,
                                                              @Query("offset") String offset);

    @FormUrlEncoded
    @POST("getTrackData")
    Call<ApiResponse<Object>> getTrackData(@Field("track_id") String track_id);

    /**
     * Every value, including total_bytes, is a String. A byte count must be formatted by the
     * caller, for example "1048576".
     */
    @FormUrlEncoded
    @POST("downloads")
    Call<ApiResponse> downloads(@Field("track_id") String track_id,
                                   @Field("quality") String quality,
                                   @Field("folder_title") String folder_title,
                                   @Field("total_bytes") String total_bytes);

    /**
     * trackDislike and trackLike differ only by path. Both send a single track_id field and use
     * the raw envelope.
     */
    @FormUrlEncoded
    @POST("trackDislike")
    Call<ApiResponse> trackDislike(@Field("track_id") String track_id);

    @FormUrlEncoded
    @POST("trackLike")
    Call<ApiResponse> trackLike(@Field("track_id") String track_id);

    @FormUrlEncoded
    @POST("followArtist")
    Call<ApiResponse> followArtist(@Field("artist_id") String artist_id);

    @FormUrlEncoded
    @POST("unFollowArtist")
    Call<ApiResponse> unFollowArtist(@Field("artist_id") String artist_id);

    @FormUrlEncoded
    @POST("followCollection")
    Call<ApiResponse> followCollection(@Field("collection_id") String collection_id);

    @FormUrlEncoded
    @POST("unFollowCollection")
    Call<ApiResponse> unFollowCollection(@Field("collection_id") String collection_id);

    @GET("getFaqs")
    Call<ApiResponse<FaqCategoriesResponse>> getFaqs();

    @GET("getUserActivity")
    Call<ApiResponse<UserLibraryIds>> getUserActivity();

    @FormUrlEncoded
    @POST("updateFirebaseToken")
    Call<ApiResponse> updateFirebaseToken(@Field("firebase_token") String firebase_token);

    /**
     * Both parameters are ints, so offset=0 and collection_category_id=0 are still sent
     * explicitly.
     */
    @GET("getCollectionCategoryChildren")
    Call<ApiResponse<CategoriesResponse>> getCollectionCategoryChildren(@Query("offset") int offset,
                                                                           @Query("collection_category_id") int collection_category_id);

    /**
     * The parameter is named type in Java, but it is sent under the query key ref.
     */
    @GET("getTerms")
    Call<ApiResponse<ContentResponse>> getTerms(@Query("ref") String type);

    @GET("getAlbumTracks")
    Call<ApiResponse<TracksResponse>> getAlbumTracks(@Query("offset") String offset,
                                                        @Query("album_id") String album_id);

    @GET("getUserCollections")
    Call<ApiResponse<CollectionPage>> getUserCollections();

    /**
     * user_collection_id and offset are ints and always sent; sort may be null and is then
     * omitted.
     */
    @GET("getUserCollectionTracks")
    Call<ApiResponse<TracksResponse>> getUserCollectionTracks(@Query("user_collection_id") int user_collection_id,
                                                                 @Query("offset") int offset,
                                                                 @Query("sort") String sort);

    @GET("getPlaylistTracksByType")
    Call<ApiResponse<TracksResponse>> getPlaylistTracksByType(
            @Query("offset") String offset,
            @Query("type") String type);

    /**
     * Retrofit percent-encodes q, and the two int values always appear. For example, q "ab c",
     * offset 0 and type 2 give search?q=ab%20c&offset=0&type=2.
     */
    @GET("search")
    Call<ApiResponse<SearchResult>> search(@Query("q") String q,
                                              @Query("offset") int offset,
                                              @Query("type") int type);

    /**
     * title travels in the URL query, while the tracks go in the form body. A List under the key
     * tracks[] repeats that key once per element: [5, 9] yields tracks[]=5&tracks[]=9, with the
     * brackets percent-encoded. An empty list adds no entries.
     */
    @FormUrlEncoded
    @POST("createUserCollection")
    Call<ApiResponse<UserCollectionWrapper>> createCollection(@Query("title") String title,
                                                                 @Field("tracks[]") List<Integer> trackArray);

    /**
     * Unlike createCollection, both the id and the new title go in the form body.
     */
    @FormUrlEncoded
    @POST("renameUserCollection")
    Call<ApiResponse<UserCollectionWrapper>> renameUserCollection(@Field("user_collection_id") int user_collection_id,
                                                                     @Field("title") String title);

    @FormUrlEncoded
    @POST("deleteUserCollection")
    Call<ApiResponse> deleteUserCollection(@Field("user_collection_id") int user_collection_id);

    /**
     * The target collection id rides in the query string, while the new track ids repeat under
     * added_tracks[] in the body.
     */
    @FormUrlEncoded
    @POST("addTrackToUserCollection")
    Call<ApiResponse<UserCollectionWrapper>> addTrackToUserCollection(@Query("user_collection_id") int user_collection_id,
                                                                         @Field("added_tracks[]") List<Integer> trackArray);

    /**
     * The track list comes first and is the only body field; the id, title and sort go in the
     * query string. Argument order therefore differs from the other collection methods, and a null
     * title or sort drops from the URL.
     */
    @FormUrlEncoded
    @POST("updateUserCollection")
    Call<ApiResponse<UserCollectionWrapper>> updateUserCollection(@Field("tracks[]") List<Integer> trackArray,
                                                                     @Query("user_collection_id") int user_collection_id,
                                                                     @Query("title") String title,
                                                                     @Query("sort") String sort);

    @GET("getUserPublishedTracks")
    Call<ApiResponse<TracksResponse>> getUserPublishedTracks(@Query("offset") int offset);

    @GET("getShareMessage")
    Call<ApiResponse<MessageResponse2>> getShareMessage();

    @FormUrlEncoded
    @POST("setSurveyRespond")
    Call<ApiResponse> setSurveyRespond(@Field("respond") int respond);

    @FormUrlEncoded
    @POST("lyricReport")
    Call<ApiResponse<MessageResponse>> lyricReport(@Field("track_id") String track_id,
                                                      @Field("type_id") int type_id,
                                                      @Field("lyric_id") int lyric_id,
                                                      @Field("is_demo") int is_demo);

    /**
     * Posts to the same submitReport path as saveArtistReports and adds is_demo. The server can
     * only tell report kinds apart through model_type and the presence of that field.
     */
    @FormUrlEncoded
    @POST("submitReport")
    Call<ApiResponse<MessageResponse>> saveTrackReports(@Field("model_type") String model_type,
                                                           @Field("report_id") int report_id,
                                                           @Field("model_id") int model_id,
                                                           @Field("is_demo") int is_demo);

    /**
     * Identical to saveTrackReports except that no is_demo key is sent at all.
     */
    @FormUrlEncoded
    @POST("submitReport")
    Call<ApiResponse<MessageResponse>> saveArtistReports(@Field("model_type") String model_type,
                                                            @Field("report_id") int report_id,
                                                            @Field("model_id") int model_id);

    @FormUrlEncoded
    @POST("surveyReport")
    Call<ApiResponse<MessageResponse>> surveyReport(@Field("description") String description);

    /**
     * device_token uses the same key as in initializeRequest and removeSingleSession.
     */
    @FormUrlEncoded
    @POST("getSystemStatus")
    Call<ApiResponse<Object>> getSystemStatus(@Field("app_version") String app_version,
                                                 @Field("device_token") String device_token);

    @FormUrlEncoded
    @POST("updateGift")
    Call<ApiResponse<GiftCode>> updateGift(@Field("gift_id") int giftId,
                                              @Field("name") String name,
                                              @Field("description") String description);

    @FormUrlEncoded
    @POST("mergeAccounts")
    Call<ApiResponse<LoginResult>> mergeAccounts(@Field("phone") String phone,
                                                    @Field("code") String code);

    /**
     * is_demo is a String here, matching getTrackLyrics.
     */
    @FormUrlEncoded
    @POST("listens")
    Call<ApiResponse> listens(@Field("track_id") String track_id,
                                 @Field("is_demo") String is_demo);

    @POST("getShareInfo")
    Call<ApiResponse<IntroductionStatus>> getShareInfo();

    /**
     * model_id is an int and always sent; search_text and model_type may be null and are then
     * omitted.
     */
    @FormUrlEncoded
    @POST("searchHits")
    Call<ApiResponse<IntroductionStatus>> searchHits(@Field("model_id") int model_id,
                                                        @Field("model_type") String model_type,
                                                        @Field("search_text") String search_text);

    @FormUrlEncoded
    @POST("checkPhoneNumber")
    Call<ApiResponse<IntroductionStatus>> checkPhoneNumber(@Field("phone") String phone);

    /**
     * id is an int here, whereas generateShareLink sends the same id key as a String. Both produce
     * plain decimal text in the query.
     */
    @GET("visit")
    Call<ApiResponse> visit(@Query("id") int id,
                               @Query("type") String type);

    @GET("generateShareLink")
    Call<ApiResponse<LinkResponse>> generateShareLink(@Query("id") String id,
                                                         @Query("type") String type);

    @Multipart
    @POST("completeTicket")
    Call<ApiResponse<TicketReplyData>> completeTicket(@Part("ticket_reply_id") RequestBody id);

    @Multipart
    @POST("addTicketFile")
    Call<ApiResponse<IntroductionStatus>> addTicketFile(@Part("ticket_reply_id") RequestBody id,
                                                           @Part MultipartBody.Part part);

    @FormUrlEncoded
    @POST("addTicketReply")
    Call<ApiResponse<TicketReplyResponse>> addTicketReply(@Field("description") String description,
                                                             @Field("ticket_id") int ticket_id);

    /**
     * Both int ids are always sent, so callers with no FAQ selection still send some number for
     * category_faq_id and faq_id.
     */
    @FormUrlEncoded
    @POST("addTicket")
    Call<ApiResponse<TicketReplyWrapper>> addTicket(
            @Field("subject") String subject,
            @Field("description") String description,
            @Field("category_faq_id") int category_faq_id,
            @Field("faq_id") int faq_id
    );

    @GET("ticketList")
    Call<ApiResponse<TicketPage>> ticketList(@Query("offset") int offset);

    @GET("getSurveyInfo")
    Call<ApiResponse<DialogFlag>> getSurveyInfo();

    @POST("getDialogs")
    Call<ApiResponse<DialogsConfig>> getDialogs();

    @POST("getAllSessions")
    Call<ApiResponse<SessionList>> getAllSessions();

    /**
     * Identifies the session to drop by device_token. All three session methods return the
     * SessionList type.
     */
    @FormUrlEncoded
    @POST("removeSingleSession")
    Call<ApiResponse<SessionList>> removeSingleSession(@Field("device_token") String device_token);

    @POST("removeAllSessions")
    Call<ApiResponse<SessionList>> removeAllSessions();
}
