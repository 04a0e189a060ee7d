/*
 * Declares the HTTP endpoints the app's Retrofit client calls, as one abstract method per request
 * with no state or bodies of its own. Each annotation fixes the verb and a path that Retrofit
 * resolves against the client's base URL. Each parameter annotation decides whether a value goes
 * into the query string, a url-encoded form body or a multipart part. Every method returns an
 * unexecuted Call, so nothing is sent until a caller runs execute or enqueue, and each Call runs
 * once unless cloned. Most replies are parsed into ApiResponse around a typed payload, while the
 * network checks, file download and upkeep fetch parse their own shapes.
 */
package net.welretro.android.webservice;

import java.util.ArrayList;
import java.util.List;

import net.welretro.android.struct.ContentResponse;
import net.welretro.android.struct.AddTicketReplyResponse;
import net.welretro.android.struct.AddTicketResponse;
import net.welretro.android.struct.AlbumListResponse;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.ApplyCouponResponse;
import net.welretro.android.struct.ArtistListResponse;
import net.welretro.android.struct.ArtistContainer;
import net.welretro.android.struct.CheckNetworkConnectionResponse;
import net.welretro.android.struct.CollectionCategoryChildrenResponse;
import net.welretro.android.struct.CollectionListResponse;
import net.welretro.android.struct.CollectionResponse;
import net.welretro.android.struct.CompleteOrEditBrilavioResponse;
import net.welretro.android.struct.CompleteTicketResponse;
import net.welretro.android.struct.CreateInvoiceResponse;
import net.welretro.android.struct.CreateBrilavioResponse;
import net.welretro.android.struct.CustomDialogsResponse;
import net.welretro.android.struct.DialogsResponse;
import net.welretro.android.struct.Lyrics2;
import net.welretro.android.struct.GeneralCollectionListResponse;
import net.welretro.android.struct.GetAdvertisesResponse;
import net.welretro.android.struct.GetAvatarsListResponse;
import net.welretro.android.struct.GetCollectionCategoryResponse;
import net.welretro.android.struct.GetElementsResponse;
import net.welretro.android.struct.GetFaqsResponse;
import net.welretro.android.struct.GetGiftSubscriptionResponse;
import net.welretro.android.struct.GetGiftTutorialResponse;
import net.welretro.android.struct.GetHashtagsResponse;
import net.welretro.android.struct.GetInAppNotificationResponse;
import net.welretro.android.struct.GetMelopostsResponse;
import net.welretro.android.struct.GetPlansResponse;
import net.welretro.android.struct.GetProfileResponse;
import net.welretro.android.struct.GetReelAdvertisesResponse;
import net.welretro.android.struct.GetReelsListResponse;
import net.welretro.android.struct.GetSessionResponse;
import net.welretro.android.struct.GetShareMessage;
import net.welretro.android.struct.GetSocialProfileResponse;
import net.welretro.android.struct.GetSurveyAppResponse;
import net.welretro.android.struct.GetTicketListResponse;
import net.welretro.android.struct.GetUserActivitiesResponse;
import net.welretro.android.struct.GetUserCollectionResponse;
import net.welretro.android.struct.GetUserCollectionStatisticsResponse;
import net.welretro.android.struct.GetUserCollectionsResponse;
import net.welretro.android.struct.Gift;
import net.welretro.android.struct.InitialAuthResponse;
import net.welretro.android.struct.InitializeRequestResponse;
import net.welretro.android.struct.MaintainUpkeepResponse;
import net.welretro.android.struct.MedalListResponse;
import net.welretro.android.struct.BrilavioResponse;
import net.welretro.android.struct.MyWelretroResponse;
import net.welretro.android.struct.ReelResponse;
import net.welretro.android.struct.RemoveUserCollectionTrackResponse;
import net.welretro.android.struct.ReportResponse;
import net.welretro.android.struct.SearchGroupResponse;
import net.welretro.android.struct.ShareLinkResponse;
import net.welretro.android.struct.ShareBrilavioResponse;
import net.welretro.android.struct.ShowBrilavioResponse;
import net.welretro.android.struct.ShowTicketResponse;
import net.welretro.android.struct.TrackList;
import net.welretro.android.struct.UpdatePhoneResponse;
import net.welretro.android.struct.UserCollectionResponse;
import net.welretro.android.struct.UserMessage;
import net.welretro.android.struct.UserResponse;
import net.welretro.android.struct.VerifyCodeResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface WelretroApiService {
    /**
     * Shares GetElementsResponse with getCollectionsPageElements and
     * getUserCollectionsPageElements, so any change to that class's shape reaches all three pages.
     */
    @GET("getHomePageElements")
    Call<ApiResponse<GetElementsResponse>> getHomePageElements();

    /**
     * The offset, shuffle_seed and exclude_track_id trio recurs on every TrackList endpoint below.
     * The long and int are primitives, so they are always in the query string: seed 42 and exclude
     * 0 give shuffle_seed=42&exclude_track_id=0. A null offset String drops the offset key
     * entirely.
     */
    @GET("getPlaylistTracksByType")
    Call<ApiResponse<TrackList>> getPlaylistTracksByType(@Query("offset") String offset, @Query("shuffle_seed") long shuffle_seed, @Query("type") String type, @Query("exclude_track_id") int excludeTrackId);

    /**
     * Uses the key sort_by, while getCollectionTracks, getUserCollectionTracks and
     * getExclusiveTracks send their ordering under sort; passing null for artist_id or sort_by
     * leaves that key out of the URL.
     */
    @GET("getArtistTracks")
    Call<ApiResponse<TrackList>> getArtistTracks(@Query("offset") String offset, @Query("shuffle_seed") long shuffle_seed, @Query("artist_id") String artist_id, @Query("sort_by") String sort_by, @Query("exclude_track_id") int excludeTrackId);

    /**
     * featured and language go out verbatim but URL-encoded by Retrofit, so a value holding a
     * space or an ampersand cannot split into extra query keys.
     */
    @GET("getNewestTracks")
    Call<ApiResponse<TrackList>> getNewestTracks(@Query("offset") String offset, @Query("shuffle_seed") long shuffle_seed, @Query("featured") String featured, @Query("language") String language,@Query("exclude_track_id") int excludeTrackId);

    /**
     * album_id is a String here, whereas getArtistAlbums takes its artist_id as an int.
     */
    @GET("getAlbumTracks")
    Call<ApiResponse<TrackList>> getAlbumTracks(@Query("offset") String offset, @Query("shuffle_seed") long shuffle_seed, @Query("album_id") String album_id,@Query("exclude_track_id") int excludeTrackId);

    /**
     * offset is an int here, unlike the String offsets of most track lists, so it is always sent
     * and cannot be omitted by passing null. No user identifier appears among the parameters.
     */
    @GET("getUserPublishedTracks")
    Call<ApiResponse<TrackList>> getUserPublishedTracks(@Query("offset") int offset, @Query("shuffle_seed") long shuffle_seed,@Query("exclude_track_id") int excludeTrackId);

    /**
     * Query keys are written in parameter order, so user_collection_id comes before offset in the
     * URL; sort is a String and is dropped when null.
     */
    @GET("getUserCollectionTracks")
    Call<ApiResponse<TrackList>> getUserCollectionTracks(@Query("user_collection_id") int userCollectionId,@Query("offset") int offset, @Query("shuffle_seed") long shuffle_seed, @Query("sort") String sort,@Query("exclude_track_id") int excludeTrackId);

    /**
     * The Java name shuffleSeed is still sent under the key shuffle_seed, so the server sees the
     * same paging trio as on the other track lists.
     */
    @GET("getTrackByShareToken")
    Call<ApiResponse<TrackList>> getTrackByShareToken(@Query("token") String token,@Query("offset") String offset,@Query("shuffle_seed") long shuffleSeed,@Query("exclude_track_id") int excludeTrackId);

    /**
     * Being a GET, both app_version and initial_token travel in the request URL; verifyCode and
     * verifyGoogleSignIn send a field with the same initial_token key, but in their form bodies.
     */
    @GET("initialAuth")
    Call<ApiResponse<InitialAuthResponse>> initialAuth(@Query("app_version") String app_version, @Query("initial_token") String initial_token);

    /**
     * ping and pingDevice hit two different paths, devicePing for the latter, yet both take no
     * arguments and parse a UserMessage.
     */
    @GET("ping")
    Call<ApiResponse<UserMessage>> ping();

    @GET("devicePing")
    Call<ApiResponse<UserMessage>> pingDevice();

    /**
     * A POST with no body parameter: Retrofit supplies an empty body because the verb requires
     * one. getShareInfo, getAllSessions, removeAllSessions, removeAvatar, reportUserCacheCleared
     * and reportEvent are built the same way.
     */
    @POST("getDialogs")
    Call<ApiResponse<DialogsResponse>> getDialogs();

    /**
     * Returns the raw ApiResponse type, so no payload class is declared for this reply.
     */
    @GET("checkDevice")
    Call<ApiResponse> checkDevice();

    /**
     * phone is the only field, so a null phone yields a form body with no fields rather than a
     * local error.
     */
    @FormUrlEncoded
    @POST("getSms")
    Call<ApiResponse> getSms(@Field("phone") String phone);

    /**
     * code is a String, so leading zeros survive: "0421" is sent as 0421, where an int field would
     * have sent 421.
     */
    @FormUrlEncoded
    @POST("verifyCode")
    Call<ApiResponse<VerifyCodeResponse>> verifyCode(@Field("phone") String phone, @Field("code") String code, @Field("initial_token") String initial_token);

    /**
     * Answers with the same VerifyCodeResponse as verifyCode, so both sign-in routes hand the
     * caller one reply shape.
     */
    @FormUrlEncoded
    @POST("verifyGoogleSignIn")
    Call<ApiResponse<VerifyCodeResponse>> verifyGoogleSignIn(@Field("id_token") String id_token, @Field("initial_token") String initial_token);

    /**
     * A null ref_number omits the key entirely, while an empty string sends ref_number with no
     * value; the two reach the server differently.
     */
    @FormUrlEncoded
    @POST("register")
    Call<ApiResponse<UserResponse>> register(@Field("full_name") String fullName,@Field("ref_number") String ref_number,@Field("app_version") String app_version);

    /**
     * The Java parameter model_models is sent under the key model_type. model_id is an int and
     * always present, while model_token is dropped when null.
     */
    @FormUrlEncoded
    @POST("searchHits")
    Call<ApiResponse<UserMessage>> searchHits(@Field("model_id") int model_id, @Field("model_token") String model_token, @Field("model_type") String model_models, @Field("search_text") String search_text);

    @GET("getGiftTutorial")
    Call<ApiResponse<GetGiftTutorialResponse>> getGiftTutorial();

    /**
     * offset is a primitive int, so the first page needs an explicit number; there is no way to
     * leave the key out.
     */
    @GET("getGiftsList")
    Call<ApiResponse<GetGiftSubscriptionResponse>> getGiftsList(@Query("offset")int offset);

    /**
     * The reply payload is a single Gift, not a list wrapper like getGiftsList's
     * GetGiftSubscriptionResponse.
     */
    @FormUrlEncoded
    @POST("updateGift")
    Call<ApiResponse<Gift>> updateGift(@Field("gift_id")int gift_id, @Field("name")String name, @Field("description")String description);

    /**
     * This setter and the next ones through updateProfile all answer with UserResponse, so a
     * caller can apply one handler to whichever of them it called.
     */
    @FormUrlEncoded
    @POST("setAvatar")
    Call<ApiResponse<UserResponse>> setAvatar(@Field("avatar_id")int avatar_id);

    @FormUrlEncoded
    @POST("setUsername")
    Call<ApiResponse<UserResponse>> setUsername(@Field("username")String username);

    @FormUrlEncoded
    @POST("setSocialName")
    Call<ApiResponse<UserResponse>> setSocialName(@Field("name")String name);

    /**
     * setStreamingQuality and setDownloadQuality share the key quality on different paths, so the
     * path alone decides which setting changes.
     */
    @FormUrlEncoded
    @POST("setStreamingQuality")
    Call<ApiResponse<UserResponse>> setStreamingQuality(@Field("quality")String quality);

    @FormUrlEncoded
    @POST("setDownloadQuality")
    Call<ApiResponse<UserResponse>> setDownloadQuality(@Field("quality")String quality);

    /**
     * No form annotation here, since there are no fields; the empty-body POST still returns
     * UserResponse.
     */
    @POST("removeAvatar")
    Call<ApiResponse<UserResponse>> removeAvatar();

    @FormUrlEncoded
    @POST("updateProfile")
    Call<ApiResponse<UserResponse>> updateProfile(@Field("full_name")String fullName);

    @GET("getInAppNotifications")
    Call<ApiResponse<GetInAppNotificationResponse>> getInAppNotifications();

    /**
     * id is an int and always sent.
     */
    @FormUrlEncoded
    @POST("seenInAppNotification")
    Call<ApiResponse<UserMessage>> seenInAppNotification(@Field("id")int id);

    /**
     * Takes the category id and offset as Strings, whereas getCollectionCategoryChildren sends the
     * same collection_category_id key from an int.
     */
    @GET("getCategoryCollections")
    Call<ApiResponse<CollectionListResponse>> getCategoryCollections(@Query("collection_category_id") String collection_category_id, @Query("offset") String offset);

    @GET("getCollectionsPageElements")
    Call<ApiResponse<GetElementsResponse>> getCollectionsPageElements();

    /**
     * A null social_token drops that key, leaving only offset in the query string.
     */
    @GET("getUserCollections")
    Call<ApiResponse<GetUserCollectionsResponse>> getUserCollections(@Query("social_token") String social_token,@Query("offset")int offset );

    @GET("getAvatars")
    Call<ApiResponse<GetAvatarsListResponse>> getAvatars();

    /**
     * social_token is the only query key, and null leaves the URL with no query string.
     */
    @GET("getMedals")
    Call<ApiResponse<MedalListResponse>> getMedals(@Query("social_token") String social_token);

    /**
     * Returns GetProfileResponse, the same payload as the follow and follow-request actions below.
     */
    @FormUrlEncoded
    @POST("changePrivacy")
    Call<ApiResponse<GetProfileResponse>> changePrivacy(@Field("type")String type );

    /**
     * Both offset and type are Strings and each is dropped when null.
     */
    @GET("getSectionCollections")
    Call<ApiResponse<CollectionListResponse>> getSectionCollections(@Query("offset") String offset,@Query("type") String type);

    @GET("getFollowedCollections")
    Call<ApiResponse<CollectionListResponse>> getFollowedCollections(@Query("offset") String offset);

    /**
     * getArtists, getArtistGroupArtists and getFollowedArtists all parse ArtistListResponse with
     * String offsets.
     */
    @GET("getArtists")
    Call<ApiResponse<ArtistListResponse>> getArtists(@Query("offset") String offset, @Query("language") String language);

    @GET("getArtistGroupArtists")
    Call<ApiResponse<ArtistListResponse>> getArtistGroupArtists(@Query("offset") String offset, @Query("artist_group_id") String artist_group_id);

    @GET("getFollowedArtists")
    Call<ApiResponse<ArtistListResponse>> getFollowedArtists(@Query("offset") String offset);


    /**
     * group_id is a primitive int and so always sent, while a null offset String is left out.
     */
    @GET("getGeneralCollections")
    Call<ApiResponse<GeneralCollectionListResponse>> getGeneralCollections(@Query("offset") String offset, @Query("group_id") int groupId);

    @GET("getCollectionData")
    Call<ApiResponse<CollectionResponse>> getCollectionData(@Query("collection_id") String collection_id);

    /**
     * id is an int sent as a query key even though the path names a single item.
     */
    @GET("showBrilavio")
    Call<ApiResponse<ShowBrilavioResponse>> showBrilavio(@Query("id") int id);

    /**
     * Each of type, hashtag and socialToken is dropped when null: offset 0 with only hashtag "x"
     * sends offset=0&hashtag=x.
     */
    @GET("getMeloposts")
    Call<ApiResponse<GetMelopostsResponse>> getMeloposts(@Query("offset") int offset, @Query("type") String type, @Query("hashtag") String hashtag, @Query("social_token") String socialToken);

    /**
     * The list expands into one hashtags[] field per element in list order: ["a","b"] sends
     * hashtags[]=a&hashtags[]=b. An empty list sends no hashtags[] key at all, and null elements
     * are skipped.
     */
    @FormUrlEncoded
    @POST("createBrilavio")
    Call<ApiResponse<CreateBrilavioResponse>> createBrilavio(@Field("title") String title,@Field("caption") String caption,@Field("hashtags[]") List<String> hashtags);

    @GET("getSuggestedHashtags")
    Call<ApiResponse<GetHashtagsResponse>> getSuggestedHashtags();

    /**
     * The value is URL-encoded, so a leading # is sent as %23 rather than starting a URL fragment.
     */
    @GET("searchHashtags")
    Call<ApiResponse<GetHashtagsResponse>> searchHashtags(@Query("query") String query);

    /**
     * listenAdvertise and clickAdvertise send the same advertise_id key to different paths and
     * both declare no payload type.
     */
    @FormUrlEncoded
    @POST("listenAdvertise")
    Call<ApiResponse> listenAdvertise(@Field("advertise_id")int advertise_id);

    @FormUrlEncoded
    @POST("clickAdvertise")
    Call<ApiResponse> clickAdvertise(@Field("advertise_id")int advertise_id);

    @GET("getUserActivity")
    Call<ApiResponse<GetUserActivitiesResponse>> getUserActivity();

    @POST("getShareInfo")
    Call<ApiResponse<UserMessage>> getShareInfo();

    /**
     * Sends id and type in the query string of a GET rather than in a form body.
     */
    @GET("visit")
    Call<ApiResponse> visit(@Query("id") int id, @Query("type") String type);

    /**
     * Here type is an int, unlike the String type keys on the other endpoints, and offset is also
     * an int, so both are always sent.
     */
    @GET("search")
    Call<ApiResponse<SearchGroupResponse>> search(@Query("q") String query,@Query("offset") int offset,@Query("type") int type);

    /**
     * getAllSessions, removeAllSessions and removeSingleSession share GetSessionResponse, so each
     * can refresh the same session list.
     */
    @POST("getAllSessions")
    Call<ApiResponse<GetSessionResponse>> getAllSessions();

    @POST("removeAllSessions")
    Call<ApiResponse<GetSessionResponse>> removeAllSessions();

    /**
     * device_token is the same key initializeRequest sends its deviceToken under.
     */
    @FormUrlEncoded
    @POST("removeSingleSession")
    Call<ApiResponse<GetSessionResponse>> removeSingleSession(@Field("device_token")String device_token);

    /**
     * Five String fields, each dropped when null; the three checksum keys match ones
     * initializeRequest also sends.
     */
    @FormUrlEncoded
    @POST("getPlans")
    Call<ApiResponse<GetPlansResponse>> getPlans(@Field("plans_checksum") String plansCheckSum, @Field("plans_banner_checksum")String plansBannerCheckSum, @Field("plan_settings_checksum")String planSettingsCheckSum, @Field("ref")String ref, @Field("ref_id")String ref_id);

    @GET("getMyWelretro")
    Call<ApiResponse<MyWelretroResponse>> getMyWelretro();

    /**
     * The Java parameter ticketId is sent under the key ticket_code.
     */
    @GET("showTicket")
    Call<ApiResponse<ShowTicketResponse>> showTicket(@Query("ticket_code") int ticketId);

    /**
     * description comes before ticket_id in the body; ticket_id is an int and always sent.
     */
    @FormUrlEncoded
    @POST("addTicketReply")
    Call<ApiResponse<AddTicketReplyResponse>> addTicketReply(@Field("description")String description,@Field("ticket_id")int ticketId);

    /**
     * The path is ticketList, while the Java method is getTicketList.
     */
    @GET("ticketList")
    Call<ApiResponse<GetTicketListResponse>> getTicketList(@Query("offset") int offset);

    /**
     * category_faq_id and faq_id are ints, so both are always in the body; only subject and
     * description can be dropped by null.
     */
    @FormUrlEncoded
    @POST("addTicket")
    Call<ApiResponse<AddTicketResponse>> addTicket(@Field("subject")String subject,@Field("description")String description,@Field("category_faq_id")int categoryFaqId,@Field("faq_id")int faqId);

    /**
     * A form POST whose is_demo is a String, unlike reportLyric and submitReportWithDemo, which
     * send is_demo as an int.
     */
    @FormUrlEncoded
    @POST("getTrackLyrics")
    Call<ApiResponse<Lyrics2>> getTrackLyrics(@Field("track_id") String track_id, @Field("is_demo") String is_demo);

    @GET("getFaqs")
    Call<ApiResponse<GetFaqsResponse>> getFaqs();

    /**
     * getPrivacyPolicy, getTerms and getCopyright share ContentResponse; only getTerms adds a
     * query key, ref.
     */
    @GET("getPrivacyPolicy")
    Call<ApiResponse<ContentResponse>> getPrivacyPolicy();

    @GET("getTerms")
    Call<ApiResponse<ContentResponse>> getTerms(@Query("ref") String ref);

    @GET("getCopyright")
    Call<ApiResponse<ContentResponse>> getCopyright();

    /**
     * Both id and type are Strings, so a null in either drops that key from the URL.
     */
    @GET("generateShareLink")
    Call<ApiResponse<ShareLinkResponse>> generateShareLink(@Query("id") String id, @Query("type") String type);

    /**
     * submitReportWithDemo and submitModelReport post to the same submitReport path; the only
     * difference in the body is the is_demo int field.
     */
    @FormUrlEncoded
    @POST("submitReport")
    Call<ApiResponse<ReportResponse>> submitReportWithDemo(@Field("model_type") String model_type, @Field("report_id") int report_id, @Field("model_id") int model_id, @Field("is_demo") int is_demo, @Field("description") String description);

    /**
     * Omits is_demo entirely instead of sending zero, which is how this variant differs on the
     * wire from submitReportWithDemo.
     */
    @FormUrlEncoded
    @POST("submitReport")
    Call<ApiResponse<ReportResponse>> submitModelReport(@Field("model_type") String model_type, @Field("report_id") int report_id, @Field("model_id") int model_id, @Field("description") String description);

    /**
     * updatePhone and mergeAccounts send the same phone and code fields and parse the same
     * UpdatePhoneResponse; only the path differs.
     */
    @FormUrlEncoded
    @POST("updatePhone")
    Call<ApiResponse<UpdatePhoneResponse>> updatePhone(@Field("phone")String phone,@Field("code")String code);

    @FormUrlEncoded
    @POST("mergeAccounts")
    Call<ApiResponse<UpdatePhoneResponse>> mergeAccounts(@Field("phone")String phone,@Field("code")String code);

    /**
     * artist_id is a String here but an int in getArtistAlbums.
     */
    @GET("getArtistData")
    Call<ApiResponse<ArtistContainer>> getArtistData(@Query("artist_id") String artist_id);

    @GET("getArtistByShareToken")
    Call<ApiResponse<ArtistContainer>> getArtistByShareToken(@Query("token") String token);

    @GET("getCollectionByShareToken")
    Call<ApiResponse<CollectionResponse>> getCollectionByShareToken(@Query("token") String token);

    @GET("getBrilavioByShareToken")
    Call<ApiResponse<BrilavioResponse>> getBrilavioByShareToken(@Query("token") String token);

    /**
     * The paths are trackLike and trackDislike, while the Java names are likeTrack and
     * dislikeTrack.
     */
    @FormUrlEncoded
    @POST("trackLike")
    Call<ApiResponse> likeTrack(@Field("track_id")String track_id);

    @FormUrlEncoded
    @POST("trackDislike")
    Call<ApiResponse> dislikeTrack(@Field("track_id")String track_id);

    @FormUrlEncoded
    @POST("followCollection")
    Call<ApiResponse> followCollection(@Field("collection_id")String collection_id);

    @FormUrlEncoded
    @POST("unFollowCollection")
    Call<ApiResponse> unFollowCollection(@Field("collection_id")String collection_id);

    @FormUrlEncoded
    @POST("followArtist")
    Call<ApiResponse> followArtist(@Field("artist_id")String artist_id);

    /**
     * The social actions from here through rejectFollowRequest each take a social_token and reply
     * with GetProfileResponse.
     */
    @FormUrlEncoded
    @POST("unfollowUser")
    Call<ApiResponse<GetProfileResponse>> unfollowUser(@Field("social_token")String socialToken);

    @FormUrlEncoded
    @POST("followUser")
    Call<ApiResponse<GetProfileResponse>> followUser(@Field("social_token")String socialToken);

    @FormUrlEncoded
    @POST("acceptFollowRequest")
    Call<ApiResponse<GetProfileResponse>> acceptFollowRequest(@Field("social_token")String socialToken);

    @FormUrlEncoded
    @POST("removeFollowRequest")
    Call<ApiResponse<GetProfileResponse>> removeFollowRequest(@Field("social_token")String socialToken);

    @FormUrlEncoded
    @POST("rejectFollowRequest")
    Call<ApiResponse<GetProfileResponse>> rejectFollowRequest(@Field("social_token")String socialToken);

    /**
     * getFollowRequests, getFollowers and getFollowings share GetSocialProfileResponse and int
     * offsets; the last two also take social_token, dropped when null.
     */
    @GET("getFollowRequests")
    Call<ApiResponse<GetSocialProfileResponse>> getFollowRequests(@Query("offset") int offset);

    @GET("getSocialProfile")
    Call<ApiResponse<GetProfileResponse>> getSocialProfile(@Query("social_token") String socialToken);

    @GET("getFollowers")
    Call<ApiResponse<GetSocialProfileResponse>> getFollowers(@Query("offset") int offset,@Query("social_token") String socialToken);

    @GET("getFollowings")
    Call<ApiResponse<GetSocialProfileResponse>> getFollowings(@Query("offset") int offset,@Query("social_token") String socialToken);

    /**
     * The path uses unFollowArtist with a capital F, while the user endpoint is unfollowUser; the
     * two spellings are distinct keys on the server.
     */
    @FormUrlEncoded
    @POST("unFollowArtist")
    Call<ApiResponse> unFollowArtist(@Field("artist_id")String artist_id);

    /**
     * Posts to the listens path; is_demo is a String here, so null omits it.
     */
    @FormUrlEncoded
    @POST("listens")
    Call<ApiResponse> recordListen(@Field("track_id") String track_id, @Field("is_demo") String is_demo);

    /**
     * total_bytes is a String, so counts above the int range pass unchanged: 3000000000 exceeds
     * 2147483647 but is sent as written by the caller.
     */
    @FormUrlEncoded
    @POST("downloads")
    Call<ApiResponse> reportDownloads(@Field("track_id") String track_id, @Field("quality") String quality, @Field("folder_title") String folder_title, @Field("total_bytes") String total_bytes);

    /**
     * reel_id is a String here, whereas viewTrackByReel, likeReel and dislikeReel send it from an
     * int.
     */
    @FormUrlEncoded
    @POST("viewReel")
    Call<ApiResponse> viewReel(@Field("reel_id")String reel_id);

    @FormUrlEncoded
    @POST("viewTrackByReel")
    Call<ApiResponse> viewTrackByReel(@Field("reel_id")int reelId);

    @FormUrlEncoded
    @POST("likeReel")
    Call<ApiResponse<UserMessage>> likeReel(@Field("reel_id")int reelId);

    @FormUrlEncoded
    @POST("dislikeReel")
    Call<ApiResponse<UserMessage>> dislikeReel(@Field("reel_id")int reelId);

    /**
     * Mixes locations: title goes into the URL query string while the track ids go into the form
     * body, one tracks[] entry per element. Title "x" and tracks [5,9] send ?title=x with body
     * tracks[]=5&tracks[]=9.
     */
    @FormUrlEncoded
    @POST("createUserCollection")
    Call<ApiResponse<GetUserCollectionResponse>> createUserCollection(@Query("title")String title, @Field("tracks[]") List<Integer> tracks);

    /**
     * Returns UserCollectionResponse, while getUserCollectionByShareToken, createUserCollection
     * and the add and rename calls return GetUserCollectionResponse.
     */
    @GET("getUserCollectionData")
    Call<ApiResponse<UserCollectionResponse>> getUserCollectionData(@Query("user_collection_id") int user_collection_id);

    @GET("getUserCollectionByShareToken")
    Call<ApiResponse<GetUserCollectionResponse>> getUserCollectionByShareToken(@Query("token") String token);

    /**
     * followUserCollection and unFollowUserCollection send the int user_collection_id and parse
     * UserMessage.
     */
    @FormUrlEncoded
    @POST("followUserCollection")
    Call<ApiResponse<UserMessage>> followUserCollection(@Field("user_collection_id")int user_collection_id);

    @FormUrlEncoded
    @POST("unFollowUserCollection")
    Call<ApiResponse<UserMessage>> unFollowUserCollection(@Field("user_collection_id")int user_collection_id);

    /**
     * As with createUserCollection, user_collection_id rides in the query string and only
     * added_tracks[] is in the form body; an empty list sends a body with no fields.
     */
    @FormUrlEncoded
    @POST("addTrackToUserCollection")
    Call<ApiResponse<GetUserCollectionResponse>> addTrackToUserCollection(@Query("user_collection_id")int user_collection_id, @Field("added_tracks[]")List<Integer> addedTrackList);

    /**
     * Unlike addTrackToUserCollection, both user_collection_id and title are form fields here.
     */
    @FormUrlEncoded
    @POST("updateUserCollectionTitle")
    Call<ApiResponse<GetUserCollectionResponse>> updateUserCollectionTitle(@Field("user_collection_id")int user_collection_id, @Field("title")String title);

    /**
     * moveCollectionTrack posts the same three int fields to this same path.
     */
    @FormUrlEncoded
    @POST("updateUserCollectionTrackSort")
    Call<ApiResponse<UserMessage>> updateUserCollectionTrackSort(@Field("user_collection_id")int user_collection_id, @Field("track_id")int track_id, @Field("target_sort")int target_sort);

    /**
     * removeCollectionTrack posts the same two fields to this path and parses the same reply type.
     */
    @FormUrlEncoded
    @POST("removeUserCollectionTrack")
    Call<ApiResponse<RemoveUserCollectionTrackResponse>> removeUserCollectionTrack(@Field("user_collection_id")int userCollectionId, @Field("track_id") int track_id);

    /**
     * track_id is a String here and names the track whose related tracks are paged.
     */
    @GET("getMoreTracksByTrackId")
    Call<ApiResponse<TrackList>> getMoreTracksByTrackId(@Query("offset")String offset,@Query("shuffle_seed")long shuffleSeed,@Query("track_id")String trackId,@Query("exclude_track_id") int excludeTrackId);

    /**
     * id is an int and type a String; the reply declares no payload type.
     */
    @FormUrlEncoded
    @POST("toggleBrilavioVote")
    Call<ApiResponse> toggleBrilavioVote(@Field("id") int id,@Field("type")String type);

    /**
     * A multipart request with one named part, ticket_reply_id, although the Java parameter is
     * called ticketId; the part's content type comes from the RequestBody the caller builds.
     */
    @Multipart
    @POST("completeTicket")
    Call<ApiResponse<CompleteTicketResponse>> completeTicket(@Part("ticket_reply_id") RequestBody ticketId);

    /**
     * A null coupon_code drops the key, so an invoice without a coupon sends only plan_id, ref and
     * ref_id.
     */
    @FormUrlEncoded
    @POST("createInvoice")
    Call<ApiResponse<CreateInvoiceResponse>> createInvoice(@Field("plan_id") int plan_id, @Field("ref") String ref, @Field("ref_id") String ref_id, @Field("coupon_code") String coupon_code);

    /**
     * Sends the same four fields as createInvoice plus name and description.
     */
    @FormUrlEncoded
    @POST("createGiftInvoice")
    Call<ApiResponse<CreateInvoiceResponse>> createGiftInvoice(@Field("plan_id") int plan_id, @Field("ref") String ref, @Field("ref_id") String ref_id, @Field("coupon_code") String coupon_code, @Field("name")String name, @Field("description")String description);

    @FormUrlEncoded
    @POST("activateGift")
    Call<ApiResponse<UserMessage>> activateGift(@Field("code")String codeNumber);

    /**
     * A form POST, although most other reads in this interface are GETs.
     */
    @FormUrlEncoded
    @POST("getReelData")
    Call<ApiResponse<ReelResponse>> getReelData(@Field("reel_id")int reel_id);

    /**
     * model_id is a primitive int and always sent, while a null modelType drops model_type.
     */
    @GET("getReels")
    Call<ApiResponse<GetReelsListResponse>> getReels(@Query("offset") int offset, @Query("model_type") String modelType, @Query("model_id") int modelId);

    @GET("getShareMessage")
    Call<ApiResponse<GetShareMessage>> getShareMessage();

    /**
     * The absolute URL in the annotation replaces the base URL for this call. The reply is parsed
     * straight into CheckNetworkConnectionResponse with no ApiResponse envelope, and the token
     * argument is sent under the key type.
     */
    @GET("https://geo.backup.example/api")
    Call<CheckNetworkConnectionResponse> checkNetworkConnectionBackup(@Query("type") String token);

    /**
     * Same shape as checkNetworkConnectionBackup but at a different absolute URL.
     */
    @GET("https://geo.primary.example/api")
    Call<CheckNetworkConnectionResponse> checkNetworkConnection(@Query("type") String token);

    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);

    /**
     * Also takes its whole URL from the caller, but the body is converted into
     * MaintainUpkeepResponse directly, with no ApiResponse wrapper.
     */
    @GET
    Call<MaintainUpkeepResponse> fetchMaintainUpkeep(@Url String url);

    @POST("userCacheCleared")
    Call<ApiResponse> reportUserCacheCleared();

    /**
     * ticket_reply_id is a named RequestBody part, while the file is an unnamed
     * MultipartBody.Part, whose own headers supply the form name and filename.
     */
    @Multipart
    @POST("addTicketFile")
    Call<ApiResponse<UserMessage>> addTicketFile(@Part("ticket_reply_id")RequestBody ticketReplyId, @Part MultipartBody.Part file);

    /**
     * id is an int and always sent; offset is a String and dropped when null.
     */
    @GET("getGeneralCollectionTracks")
    Call<ApiResponse<TrackList>> getGeneralCollectionTracks(@Query("id") int id, @Query("offset") String offset, @Query("shuffle_seed") long shuffleSeed,@Query("exclude_track_id") int excludeTrackId);

    /**
     * sort is the last parameter, after exclude_track_id, unlike getCollectionTracks, where sort
     * precedes exclude_track_id.
     */
    @GET("getExclusiveTracks")
    Call<ApiResponse<TrackList>> getExclusiveTracks(@Query("offset") String offset, @Query("shuffle_seed") long shuffle_seed, @Query("tracks_type") String tracks_type, @Query("exclude_track_id") int excludeTrackId, @Query("sort") String sort);

    @GET("getCollectionTracks")
    Call<ApiResponse<TrackList>> getCollectionTracks(@Query("offset") String offset, @Query("shuffle_seed") long shuffle_seed, @Query("collection_id") String collection_id, @Query("sort") String sort, @Query("exclude_track_id") int excludeTrackId);

    /**
     * Same paging trio as the other track lists, plus type and language Strings that are dropped
     * when null.
     */
    @GET("getTrendingTracks")
    Call<ApiResponse<TrackList>> getTrendingTracks(@Query("offset") String offset, @Query("shuffle_seed") long shuffle_seed, @Query("type") String type, @Query("language")String language, @Query("exclude_track_id") int excludeTrackId);

    @GET("getUserCollectionsByType")
    Call<ApiResponse<GetUserCollectionsResponse>> getUserCollectionsByType(@Query("offset") int offset,@Query("type") String type);

    @GET("getCollectionCategory")
    Call<ApiResponse<GetCollectionCategoryResponse>> getCollectionCategory(@Query("collection_category_id") String collectionCategoryId);

    /**
     * Both offset and collection_category_id are ints here, so neither can be left out.
     */
    @GET("getCollectionCategoryChildren")
    Call<ApiResponse<CollectionCategoryChildrenResponse>> getCollectionCategoryChildren(@Query("offset") int offset,@Query("collection_category_id") int collection_category_id);

    /**
     * artist_id is an int and always sent; offset is a String.
     */
    @GET("getArtistAlbums")
    Call<ApiResponse<AlbumListResponse>> getArtistAlbums(@Query("artist_id") int artist_id, @Query("offset") String offset);

    /**
     * modelId is a boxed Integer, so null omits model_id and lets model_token stand alone. The
     * category list expands into repeated keys: [2,7] sends
     * social_report_category_ids[]=2&social_report_category_ids[]=7.
     */
    @FormUrlEncoded
    @POST("submitSocialReport")
    Call<ApiResponse<ReportResponse>> submitSocialReport(@Field("model_id")Integer modelId,@Field("model_token") String modelToken,@Field("social_report_category_ids[]") ArrayList<Integer> socialReportCategoryIds,@Field("model_type") String modelType,@Field("description") String description);

    /**
     * The coupon travels under the key coupon here, but under coupon_code in createInvoice and
     * createGiftInvoice.
     */
    @FormUrlEncoded
    @POST("applyCoupon")
    Call<ApiResponse<ApplyCouponResponse>> applyCoupon(@Field("plan_id")int plan_id, @Field("coupon")String coupon);

    @FormUrlEncoded
    @POST("deleteUserCollection")
    Call<ApiResponse> deleteUserCollection(@Field("user_collection_id")int userCollectionId);

    /**
     * The Java parameter viewState is sent under the key type, beside model_type.
     */
    @FormUrlEncoded
    @POST("getAdvertise")
    Call<ApiResponse<GetAdvertisesResponse>> getAdvertise(@Field("type")String viewState, @Field("model_type")String modelType);

    @GET("getReelAdvertises")
    Call<ApiResponse<GetReelAdvertisesResponse>> getReelAdvertises();

    /**
     * clickReelAdvertise and viewReelAdvertise send the same reel_advertise_id int to different
     * paths.
     */
    @FormUrlEncoded
    @POST("clickReelAdvertise")
    Call<ApiResponse> clickReelAdvertise(@Field("reel_advertise_id") int reel_advertise_id);

    @FormUrlEncoded
    @POST("viewReelAdvertise")
    Call<ApiResponse> viewReelAdvertise(@Field("reel_advertise_id") int reel_advertise_id);

    @GET("getUserCollectionStatistics")
    Call<ApiResponse<GetUserCollectionStatisticsResponse>> getUserCollectionStatistics(@Query("user_collection_id") int userCollectionId);

    /**
     * offset is a String here and the reply is GetReelsListResponse, the same list type getReels
     * returns.
     */
    @GET("getReelByShareToken")
    Call<ApiResponse<GetReelsListResponse>> getReelByShareToken(@Query("token") String token,@Query("offset") String offset);

    /**
     * Same paging trio as the other track lists, with no other filter keys.
     */
    @GET("getUserLikedTracks")
    Call<ApiResponse<TrackList>> getUserLikedTracks(@Query("offset") String offset, @Query("shuffle_seed") long shuffle_seed, @Query("exclude_track_id") int excludeTrackId);

    @FormUrlEncoded
    @POST("surveyReport")
    Call<ApiResponse<ReportResponse>> surveyReport(@Field("description")String description);

    /**
     * All four values go into the body; the three int fields are always present, while track_id is
     * a String and dropped when null.
     */
    @FormUrlEncoded
    @POST("lyricReport")
    Call<ApiResponse<ReportResponse>> reportLyric(@Field("track_id")String track_id, @Field("type_id")int type_id, @Field("lyric_id")int lyric_id, @Field("is_demo")int is_demo);

    /**
     * All 29 arguments are Strings, so swapping two of them still compiles and sends each value
     * under the wrong key. Add new checksums in the same position at every call site. Any null
     * argument is left out of the body. artists_header and brilavio_settings are sent without a
     * _checksum suffix, so renaming either one changes the key on the wire.
     */
    @FormUrlEncoded
    @POST("initializeRequest")
    Call<ApiResponse<InitializeRequestResponse>> initializeRequest(@Field("contact_us_category_checksum") String contact_us_category_checksum, @Field("plans_checksum")String plans_checksum, @Field("app_version")String app_version, @Field("setting_checksum")String setting_checksum, @Field("features_checksum")String features_checksum, @Field("tickets_files_checksum")String tickets_files_checksum, @Field("ticket_page_checksum")String ticket_page_checksum, @Field("plan_discount_promotion_checksum")String plan_discount_promotion_checksum, @Field("plans_banner_checksum")String plans_banner_checksum, @Field("plan_settings_checksum")String plan_settings_checksum, @Field("limitations_checksum")String limitations_checksum, @Field("demo_track_box_checksum")String demo_track_box_checksum, @Field("splash_background_image_checksum")String splash_background_image_checksum, @Field("artists_header")String artists_header, @Field("lyric_limitations_data_checksum")String lyric_limitations_data_checksum, @Field("advertise_data_checksum")String advertise_data_checksum, @Field("lyric_report_types_checksum")String lyric_report_types_checksum, @Field("reports_checksum")String reports_checksum, @Field("search_history_titles_checksum")String search_history_titles_checksum, @Field("brilavio_settings")String brilavio_settings, @Field("reel_settings_checksum")String reel_settings_checksum, @Field("default_avatars_checksum")String default_avatars_checksum, @Field("social_report_categories_checksum")String social_report_categories_checksum, @Field("demo_player_settings_checksum")String demo_player_settings_checksum, @Field("navbar_items_checksum")String navbar_items_checksum, @Field("brilavio_tabs_checksum")String brilavio_tabs_checksum, @Field("device_id")String deviceId, @Field("device_name")String deviceName, @Field("device_token")String deviceToken);

    @GET("getUserCollectionsPageElements")
    Call<ApiResponse<GetElementsResponse>> getUserCollectionsPageElements();

    @GET("getSurveyInfo")
    Call<ApiResponse<GetSurveyAppResponse>> getSurveyInfo();

    /**
     * The Java parameter responseInt is sent under the key respond and, being an int, always
     * present.
     */
    @FormUrlEncoded
    @POST("setSurveyRespond")
    Call<ApiResponse> setSurveyRespond(@Field("respond")int responseInt);

    /**
     * The token String is sent under firebase_token; null produces a body with no fields.
     */
    @FormUrlEncoded
    @POST("updateFirebaseToken")
    Call<ApiResponse> updateFirebaseToken(@Field("firebase_token")String firebaseTokenString);

    /**
     * The int id is sent under the key id, the same key editBrilavio, completeBrilavio,
     * playBrilavio and generateVideoForBrilavio use.
     */
    @FormUrlEncoded
    @POST("deleteBrilavio")
    Call<ApiResponse<UserMessage>> deleteBrilavio(@Field("id")int brilavio_id);

    /**
     * The hashtags list is encoded the same way as in createBrilavio. id is an int, so it is
     * always sent.
     */
    @FormUrlEncoded
    @POST("editBrilavio")
    Call<ApiResponse<CompleteOrEditBrilavioResponse>> editBrilavio(@Field("title")String title, @Field("caption")String caption, @Field("hashtags[]")List<String> hashtags, @Field("id")int id);

    /**
     * Parses the same CompleteOrEditBrilavioResponse as editBrilavio, so one handler can read both
     * replies.
     */
    @FormUrlEncoded
    @POST("completeBrilavio")
    Call<ApiResponse<CompleteOrEditBrilavioResponse>> completeBrilavio(@Field("id")int id);

    @FormUrlEncoded
    @POST("playBrilavio")
    Call<ApiResponse> playBrilavio(@Field("id")int brilavio_id);

    /**
     * Replies with ShareBrilavioResponse rather than the UserMessage most brilavio actions return.
     */
    @FormUrlEncoded
    @POST("generateVideoForBrilavio")
    Call<ApiResponse<ShareBrilavioResponse>> generateVideoForBrilavio(@Field("id")int brilavio_id);

    /**
     * The brilavio id is sent as a RequestBody part, not as a form field. The file part supplies
     * its own name.
     */
    @Multipart
    @POST("attachFileToBrilavio")
    Call<ApiResponse<UserMessage>> attachFileToBrilavio(@Part("id")RequestBody brilavio_id, @Part MultipartBody.Part file);

    /**
     * publicizeUserCollection and privatizeUserCollection parse CustomDialogsResponse, the same
     * type getCustomDialog returns.
     */
    @FormUrlEncoded
    @POST("publicizeUserCollection")
    Call<ApiResponse<CustomDialogsResponse>> publicizeUserCollection(@Field("user_collection_id")int userCollectionId);

    @FormUrlEncoded
    @POST("privatizeUserCollection")
    Call<ApiResponse<CustomDialogsResponse>> privatizeUserCollection(@Field("user_collection_id")int userCollectionId);

    // Called by AboutUsDialog, InputDialog, AppUtils.loadCustomDialog and the player's 490 error
    // report; named here as their callers name them.
    @GET("getAboutUs")
    Call<ApiResponse<ContentResponse>> getAboutUs();

    /**
     * text is the only form field; a null text sends a body with no fields.
     */
    @FormUrlEncoded
    @POST("validateText")
    Call<ApiResponse<UserMessage>> validateText(@Field("text") String text);

    /**
     * key is the only query parameter, and null leaves the URL with no query string.
     */
    @GET("getCustomDialog")
    Call<ApiResponse<CustomDialogsResponse>> getCustomDialog(@Query("key") String key);

    /**
     * Empty-body POST whose reply declares no payload type.
     */
    @POST("reportEvent")
    Call<ApiResponse> reportEvent();

    /** updateUserCollectionTrackSort under the name the collection screen's drag calls. */
    @FormUrlEncoded
    @POST("updateUserCollectionTrackSort")
    Call<ApiResponse<UserMessage>> moveCollectionTrack(@Field("user_collection_id")int user_collection_id, @Field("track_id")int track_id, @Field("target_sort")int target_sort);

    /** removeUserCollectionTrack under the name the collection screen's remove calls. */
    @FormUrlEncoded
    @POST("removeUserCollectionTrack")
    Call<ApiResponse<RemoveUserCollectionTrackResponse>> removeCollectionTrack(@Field("user_collection_id")int userCollectionId, @Field("track_id") int track_id);
}
