/*
 * Declares the client side of the platform's HTTP API as a Retrofit interface: each method is
 * turned into a request by Retrofit and returns an RxJava 1 Observable that performs the call when
 * subscribed. Account work goes to BaseUrl: tokens, third-party login, avatar upload, verification
 * codes and user info. Courses, books, comments, likes, favorites, notes, orders, invoices,
 * feedback, friends and learning sessions go to CeshiUrl. The caller passes a token string into
 * each Authorization header parameter; the token comes from the token responses and is not stored
 * here. Most replies are parsed as OucBaseBean, typed with a payload bean, or raw where only the
 * outcome matters.
 */
package com.prinerel.lifelong.education.mvp;

import com.prinerel.lifelong.education.bean.CompletionCertificateListBean;
import com.prinerel.lifelong.education.bean.CoofeePointsBean;
import com.prinerel.lifelong.education.bean.CourseExtensionsBean;
import com.prinerel.lifelong.education.bean.CoursePreSettingItemsBean;
import com.prinerel.lifelong.education.bean.InvoiceDetailBean;
import com.prinerel.lifelong.education.bean.OucAchievementsListBean;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucCertificateListBean;
import com.prinerel.lifelong.education.bean.OucChannelBean;
import com.prinerel.lifelong.education.bean.OucCommentDetailBean;
import com.prinerel.lifelong.education.bean.OucCommentListBean;
import com.prinerel.lifelong.education.bean.OucCompletionBean;
import com.prinerel.lifelong.education.bean.OucCompletionListBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.prinerel.lifelong.education.bean.OucCourseListBean;
import com.prinerel.lifelong.education.bean.OucDamonBean;
import com.prinerel.lifelong.education.bean.OucDamonListBean;
import com.prinerel.lifelong.education.bean.OucFeedbackIdBean;
import com.prinerel.lifelong.education.bean.OucFeedbackSeetingBean;
import com.prinerel.lifelong.education.bean.OucFriendBean;
import com.prinerel.lifelong.education.bean.OucFriendCourseListBean;
import com.prinerel.lifelong.education.bean.OucFriendListBean;
import com.prinerel.lifelong.education.bean.OucHomeBean;
import com.prinerel.lifelong.education.bean.OucHomeNoticeBean;
import com.prinerel.lifelong.education.bean.OucHomeNoticeListBean;
import com.prinerel.lifelong.education.bean.OucHomeSettingBean;
import com.prinerel.lifelong.education.bean.OucHotSaleBean;
import com.prinerel.lifelong.education.bean.OucListDependentBean;
import com.prinerel.lifelong.education.bean.OucNavigationBean;
import com.prinerel.lifelong.education.bean.OucNotesListBean;
import com.prinerel.lifelong.education.bean.OucOrderBatchDetailBean;
import com.prinerel.lifelong.education.bean.OucOrderDetailBean;
import com.prinerel.lifelong.education.bean.OucOrderListBean;
import com.prinerel.lifelong.education.bean.OucOrganizationBean;
import com.prinerel.lifelong.education.bean.OucPhoneTokenBean;
import com.prinerel.lifelong.education.bean.OucPoliviInitBean;
import com.prinerel.lifelong.education.bean.OucPortfolioInfoBean;
import com.prinerel.lifelong.education.bean.OucScorNormBean;
import com.prinerel.lifelong.education.bean.OucScoreListBean;
import com.prinerel.lifelong.education.bean.OucScoreSumBean;
import com.prinerel.lifelong.education.bean.OucShowFeedbackListBean;
import com.prinerel.lifelong.education.bean.OucSpaceSettingBean;
import com.prinerel.lifelong.education.bean.OucTagListBean;
import com.prinerel.lifelong.education.bean.OucTokenBean;
import com.prinerel.lifelong.education.bean.OucTypeCourseListBean;
import com.prinerel.lifelong.education.bean.OucUserInfoBean;
import com.prinerel.lifelong.education.bean.OucVideoProgressBean;
import com.prinerel.lifelong.education.bean.RankTopCourseBean;
import com.prinerel.lifelong.education.bean.StoreOrderBean;
import com.prinerel.lifelong.education.bean.UserIconbean;
import com.prinerel.lifelong.education.bean.UserPointsBean;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Every path is built from the constants below, so the annotation values are absolute URLs and
 * Retrofit uses them instead of whatever base URL the instance was built with. A Retrofit instance
 * needs an RxJava 1 call adapter registered to produce these Observable return types.
 */
public interface OucApiStores {
    /**
     * Host for the token endpoint, the Account login and verification-code calls, and the localApi
     * user calls. Annotation values must be compile-time constants, which is why hosts are kept as
     * interface constants (implicitly public static final) and joined to paths with plus.
     */
    String BaseUrl = "https://passport.portal.example";
    /**
     * Holds the same host string as BaseUrl; no method in the interface builds a path from it.
     */
    String ZsPassortUrl = "https://passport.portal.example";
    /**
     * Host for every api path: catalogue, course content, social features, orders and learning
     * progress. Changing it moves all of those calls at once, while login and token calls stay on
     * BaseUrl.
     */
    String CeshiUrl = "https://portal.example";



    /**
     * First of three methods posting to the same token endpoint; the server tells them apart only
     * by grant_type and the extra fields each sends. This one sends just client credentials, so
     * the token it returns is not tied to a user. Retrofit leaves out any field whose argument is
     * null, so a null client_secret sends nothing for that key.
     */
    @FormUrlEncoded
    @POST(BaseUrl + "/connect/token")
    Observable<OucTokenBean> getInitToken(@Field("client_id") String client_id,
                                          @Field("client_secret") String client_secret,
                                          @Field("grant_type") String grant_type);

    /**
     * Same endpoint as getInitToken, but it also sends scope, an authorization code and the
     * redirect_uri, so the token belongs to the user who produced the code. The redirect_uri
     * should match the one used to obtain the code; the server checks it, not this client.
     */
    @FormUrlEncoded
    @POST(BaseUrl + "/connect/token")
    Observable<OucTokenBean> loginGk(@Field("client_id") String client_id,
                                     @Field("client_secret") String client_secret,
                                     @Field("grant_type") String grant_type,
                                     @Field("scope") String scope,
                                     @Field("code") String code,
                                     @Field("redirect_uri") String redirect_uri
    );

    /**
     * Uses PascalCase field names, unlike the snake_case names at the token endpoint, and the
     * reply is wrapped in OucBaseBean instead of arriving as a bare OucTokenBean. Callers must
     * unwrap the envelope before reading the token. Mobile and AccessToken are sent with the code
     * from the QQ side.
     */
    @FormUrlEncoded
    @POST(BaseUrl + "/Account/QQLogin")
    Observable<OucBaseBean<OucTokenBean>> loginQQ(@Field("ClientId") String ClientId,
                                                  @Field("ClientSecret") String ClientSecret,
                                                  @Field("GrantType") String GrantType,
                                                  @Field("Scope") String Scope,
                                                  @Field("Code") String Code,
                                                  @Field("Mobile") String Mobile,
                                                  @Field("AccessToken") String AccessToken
    );

    /**
     * Same shape as loginQQ, with AuthCode in place of AccessToken. Both return the wrapped token,
     * so both login paths end in the same OucTokenBean type as the token endpoint.
     */
    @FormUrlEncoded
    @POST(BaseUrl + "/Account/WeiXinLogin")
    Observable<OucBaseBean<OucTokenBean>> loginWeiXin(@Field("ClientId") String ClientId,
                                                      @Field("ClientSecret") String ClientSecret,
                                                      @Field("GrantType") String GrantType,
                                                      @Field("Scope") String Scope,
                                                      @Field("Code") String Code,
                                                      @Field("Mobile") String Mobile,
                                                      @Field("AuthCode") String AuthCode);

    /**
     * Swaps a refresh_token for a new OucTokenBean at the token endpoint. The caller must replace
     * the Authorization value it passes to later calls with the new token; nothing here keeps or
     * updates it.
     */
    @FormUrlEncoded
    @POST(BaseUrl + "/connect/token")
    Observable<OucTokenBean> refreshToken(@Field("client_id") String client_id,
                                          @Field("client_secret") String client_secret,
                                          @Field("grant_type") String grant_type,
                                          @Field("refresh_token") String refresh_token);

    /**
     * Top-level channel list. Its ids feed ChannelId in getCoursesList and getBookList and the
     * path of getCourseCategoryLevel.
     */
    @GET(CeshiUrl + "/api/BaseData/Channel/All")
    Observable<OucBaseBean<List<OucChannelBean>>> getChannel();

    /**
     * Child categories of ParentId; the id is put in the path. The reply has the same
     * OucChannelBean list shape as getChannel, so one adapter can show both levels.
     */
    @GET(CeshiUrl + "/api/BaseData/{ParentId}/CourseCategory")
    Observable<OucBaseBean<List<OucChannelBean>>> getSecondLevel(@Path("ParentId") String ParentId);

    /**
     * Categories of one channel at a given depth. Level is a primitive int, so it is always sent;
     * for example ChannelId "c1" and Level 2 give a path ending in Channel/c1/CourseCategory/2.
     */
    @GET(CeshiUrl + "/api/BaseData/Channel/{ChannelId}/CourseCategory/{Level}")
    Observable<OucBaseBean<List<OucChannelBean>>> getCourseCategoryLevel(@Path("ChannelId") String ChannelId,
                                                                         @Path("Level") int Level);

    /**
     * Lists course sources in the OucChannelBean shape; their ids go to the SourceId filter of the
     * paging calls.
     */
    @GET(CeshiUrl + "/api/BaseData/Source/All")
    Observable<OucBaseBean<List<OucChannelBean>>> getSourceList();

    /**
     * Pages through courses with optional filters. Retrofit leaves out any String query whose
     * argument is null, so passing null for Keyword or ChannelId drops that filter. PageNum,
     * PageSize and IsShowPaid are primitives and always sent; the boolean goes out as the text
     * true or false.
     */
    @GET(CeshiUrl + "/api/Course/Paging")
    Observable<OucBaseBean<OucCourseListBean>> getCoursesList(@Query("PageNum") int PageNum,
                                                              @Query("PageSize") int PageSize,
                                                              @Query("Keyword") String Keyword,
                                                              @Query("ChannelId") String ChannelId,
                                                              @Query("CourseCategoryId") String CourseCategoryId,
                                                              @Query("SourceId") String SourceId,
                                                              @Query("LibraryId") String LibraryId,
                                                              @Query("IsShowPaid") boolean IsShowPaid);

    /**
     * Book paging uses CategoryId where course paging uses CourseCategoryId, yet the reply is
     * parsed into OucCourseListBean just like courses, so both lists share one bean type.
     */
    @GET(CeshiUrl + "/api/Book/Paging")
    Observable<OucBaseBean<OucCourseListBean>> getBookList(@Query("PageNum") int PageNum,
                                                           @Query("PageSize") int PageSize,
                                                           @Query("Keyword") String Keyword,
                                                           @Query("ChannelId") String ChannelId,
                                                           @Query("CategoryId") String CategoryId,
                                                           @Query("SourceId") String SourceId,
                                                           @Query("LibraryId") String LibraryId);

    /**
     * Hits the same book paging path as getBookList with only the page arguments, so no keyword,
     * channel or category filter is sent.
     */
    @GET(CeshiUrl + "/api/Book/Paging")
    Observable<OucBaseBean<OucCourseListBean>> getTushuguanList(@Query("PageNum") int PageNum,
                                                                @Query("PageSize") int PageSize);

    /**
     * Asks the server for an external address for one book. The payload is a plain String inside
     * OucBaseBean, and the call is made with the user's token.
     */
    @GET(CeshiUrl + "/api/Book/{Id}/ExternalUrl")
    Observable<OucBaseBean<String>> getTushuguanUrl(@Header("Authorization") String Authorization,
                                                    @Path("Id") String Id);

    /**
     * Books tied to the signed-in user, paged. If Authorization is null Retrofit omits the header
     * and the request goes out without a token.
     */
    @GET(CeshiUrl + "/api/Book/BookByUserId/Paging")
    Observable<OucBaseBean<OucCourseListBean>> getMinebookList(@Header("Authorization") String Authorization,
                                                               @Query("PageNum") int PageNum,
                                                               @Query("PageSize") int PageSize);

    /**
     * Same course paging path as getCoursesList, with KeyWordType in place of IsShowPaid. A null
     * KeyWordType is left out, which turns the request into a plain course search.
     */
    @GET(CeshiUrl + "/api/Course/Paging")
    Observable<OucBaseBean<OucCourseListBean>> getAttentionCoursesList(@Query("PageNum") int PageNum,
                                                                       @Query("PageSize") int PageSize,
                                                                       @Query("Keyword") String Keyword,
                                                                       @Query("ChannelId") String ChannelId,
                                                                       @Query("CourseCategoryId") String CourseCategoryId,
                                                                       @Query("SourceId") String SourceId,
                                                                       @Query("LibraryId") String LibraryId,
                                                                       @Query("KeyWordType") String KeyWordType);

    /**
     * Pages the user's followed items, filtered by DependentType and an optional Keyword. Items
     * are added by createAttention and removed by deleteAttention.
     */
    @GET(CeshiUrl + "/api/Follow/Paging")
    Observable<OucBaseBean<OucTagListBean>> getAttentionTags(@Header("Authorization") String Authorization,
                                                             @Query("PageNum") int PageNum,
                                                             @Query("PageSize") int PageSize,
                                                             @Query("Keyword") String Keyword,
                                                             @Query("DependentType") String DependentType);

    /**
     * Removes a book from the user's list; the id goes in the query string rather than the path,
     * so a null BookId drops the parameter and sends a DELETE with no book id.
     */
    @DELETE(CeshiUrl + "/api/Book/UserBook")
    Observable<OucBaseBean> deleteLikeBook(@Header("Authorization") String Authorization,
                                           @Query("BookId") String BookId);

    /**
     * Four detail calls share the OucCourseBean result but hit different paths per course kind, so
     * the caller must pick the call that matches the course type. This one reads a micro-course by
     * CourseId.
     */
    @GET(CeshiUrl + "/api/Course/{CourseId}/MicroCourse/Details")
    Observable<OucBaseBean<OucCourseBean>> getMicroCourseDetails(@Header("Authorization") String Authorization,
                                                                 @Path("CourseId") String CourseId);

    /**
     * Details of a course of the Moodle kind, looked up by CourseId.
     */
    @GET(CeshiUrl + "/api/Course/{CourseId}/MoodleCourse/Details")
    Observable<OucBaseBean<OucCourseBean>> getMoodleCourseDetails(@Header("Authorization") String Authorization,
                                                                  @Path("CourseId") String CourseId);

    /**
     * Same result type as getMoodleCourseDetails but keyed by a paid-course BatchId, not a course
     * id, so passing a CourseId here addresses the wrong resource.
     */
    @GET(CeshiUrl + "/api/PaidCourse/{BatchId}/MoodleCourse/Details")
    Observable<OucBaseBean<OucCourseBean>> getPaidMoodleCourseDetails(@Header("Authorization") String Authorization,
                                                                      @Path("BatchId") String BatchId);

    /**
     * Live-class details by CourseId, returned in the shared OucCourseBean shape.
     */
    @GET(CeshiUrl + "/api/Course/{CourseId}/CourseLiveSection/Details")
    Observable<OucBaseBean<OucCourseBean>> getLiveclassDetails(@Header("Authorization") String Authorization,
                                                               @Path("CourseId") String CourseId);

    /**
     * The argument named CourseId fills the LessonId path segment, so callers must pass a lesson
     * id. The reply is a String inside OucBaseBean.
     */
    @GET(CeshiUrl + "/api/Course/{LessonId}/EntentCourseLiveSection")
    Observable<OucBaseBean<String>> getLiveUrl(@Header("Authorization") String Authorization,
                                               @Path("LessonId") String CourseId);


    /**
     * Pages course completion records of the signed-in user into OucCompletionListBean, the list
     * type shared with liked, favorite, paid and organization courses.
     */
    @GET(CeshiUrl + "/api/Completion/Course/Paging")
    Observable<OucBaseBean<OucCompletionListBean>> getCOurseCompletion(@Header("Authorization") String Authorization,
                                                                       @Query("PageNum") int PageNum,
                                                                       @Query("PageSize") int PageSize);


    /**
     * POST with no body: Retrofit sends an empty request body, so the fixed JSON content type only
     * labels an empty payload. The course id alone in the path selects what is recorded.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(CeshiUrl + "/api/StudentCourse/{CourseId}")
    Observable<OucBaseBean<OucCompletionBean>> saveCourseCompletion(@Header("Authorization") String Authorization,
                                                                    @Path("CourseId") String CourseId);

    /**
     * Pages the user's results; createAchievement posts to the same path to add one.
     */
    @GET(CeshiUrl + "/api/Student/PersonalResults")
    Observable<OucBaseBean<OucAchievementsListBean>> getCAcievementsList(@Header("Authorization") String Authorization,
                                                                         @Query("PageNum") int PageNum,
                                                                         @Query("PageSize") int PageSize);

    /**
     * Liked courses, paged. Entries come from createLike and go away with deleteLike.
     */
    @GET(CeshiUrl + "/api/Like/Course/Paging")
    Observable<OucBaseBean<OucCompletionListBean>> getLikeCourse(@Header("Authorization") String Authorization,
                                                                 @Query("PageNum") int PageNum,
                                                                 @Query("PageSize") int PageSize);


    /**
     * Favorite courses of the signed-in user; createStore and deleteStore change this list.
     */
    @GET(CeshiUrl + "/api/Space/Favorite/Course/Paging")
    Observable<OucBaseBean<OucCompletionListBean>> getStoreCourse(@Header("Authorization") String Authorization,
                                                                  @Query("PageNum") int PageNum,
                                                                  @Query("PageSize") int PageSize);

    /**
     * Courses the user has paid for, paged in the shared completion list type.
     */
    @GET(CeshiUrl + "/api/PaidCourse/MyCourses")
    Observable<OucBaseBean<OucCompletionListBean>> getPayCourse(@Header("Authorization") String Authorization,
                                                                @Query("PageNum") int PageNum,
                                                                @Query("PageSize") int PageSize);

    /**
     * Courses of one organization, with the organization id in the path and paging in the query.
     */
    @GET(CeshiUrl + "/api/Organization/{OrganizationId}/CoursePaging")
    Observable<OucBaseBean<OucCompletionListBean>> getOrganizationCourse(@Header("Authorization") String Authorization,
                                                                         @Path("OrganizationId") String OrganizationId,
                                                                         @Query("PageNum") int PageNum,
                                                                         @Query("PageSize") int PageSize);

    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT(CeshiUrl + "/api/Course/CourseNotes")
    Observable<OucBaseBean> updateNotes(@Header("Authorization") String Authorization,
                                        @Body RequestBody body);

    /**
     * Deletes one note by id; the id is percent-encoded by Retrofit, so an id containing a slash
     * stays one path segment.
     */
    @DELETE(CeshiUrl + "/api/Course/CourseNotes/{Id}")
    Observable<OucBaseBean> deleteNotes(@Header("Authorization") String Authorization,
                                        @Path("Id") String Id);

    /**
     * Creates a note bound to a course and to one module of it; all three ids are path segments,
     * and a null path argument makes Retrofit throw before any request is sent.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(CeshiUrl + "/api/Course/{CourseId}/CourseNotes/Module/{ModuleType}/{ModuleId}")
    Observable<OucBaseBean> saveNotes(@Header("Authorization") String Authorization,
                                      @Path("CourseId") String CourseId,
                                      @Path("ModuleType") String ModuleType,
                                      @Path("ModuleId") String ModuleId,
                                      @Body RequestBody body);

    /**
     * All notes of the user across courses; getCourseNotesList narrows the same data to one
     * course.
     */
    @GET(CeshiUrl + "/api/Course/CourseNotes/Paging")
    Observable<OucBaseBean<OucNotesListBean>> getNotesList(@Header("Authorization") String Authorization,
                                                           @Query("PageNum") int PageNum,
                                                           @Query("PageSize") int PageSize);

    /**
     * Reads one notice without any Authorization header.
     */
    @GET(CeshiUrl + "/api/Organization/Notice/{Id}")
    Observable<OucBaseBean<OucHomeNoticeBean>> getHomeNoticeDetail(@Path("Id") String Id);

    /**
     * Notices of one tenant, optionally filtered by Title; a null Title is left out of the query
     * and all notices are paged.
     */
    @GET(CeshiUrl + "/api/Organization/{TenantId}/Notice/Paging")
    Observable<OucBaseBean<OucHomeNoticeListBean>> getHomeNoticeList(@Path("TenantId") String TenantId,
                                                                     @Query("Title") String Title,
                                                                     @Query("PageNum") int PageNum,
                                                                     @Query("PageSize") int PageSize);

    /**
     * Another user's favorites of one DependentType, seen by the signed-in user. TargetUserId and
     * DependentType both go into the path, so neither may be null.
     */
    @GET(CeshiUrl + "/api/Space/Favorite/{TargetUserId}/{DependentType}/Paging")
    Observable<OucBaseBean<OucCompletionListBean>> getFriendStoreCourse(@Header("Authorization") String Authorization,
                                                                        @Path("TargetUserId") String TargetUserId,
                                                                        @Path("DependentType") String DependentType,
                                                                        @Query("PageNum") int PageNum,
                                                                        @Query("PageSize") int PageSize);

    /**
     * Fetches several courses in one request. Retrofit repeats the key for each list element, so
     * ids a and b become Ids=a&Ids=b; an empty list sends no Ids at all.
     */
    @GET(CeshiUrl + "/api/Course")
    Observable<OucBaseBean<List<OucCourseBean>>> getCompletionCourseList(@Header("Authorization") String Authorization,
                                                                         @Query("Ids") List<String> CourseIds);

    /**
     * Returns the certificate state for one course as a String inside OucBaseBean; the allowed
     * values are defined by the server.
     */
    @GET(CeshiUrl + "/api/Completion/Certificate/State")
    Observable<OucBaseBean<String>> getCertificateStatus(@Header("Authorization") String Authorization,
                                                         @Query("CourseId") String CourseId);

    /**
     * Asks for a certificate for CourseId with the given Name and returns a String payload. It
     * uses GET, so both values travel in the query string.
     */
    @GET(CeshiUrl + "/api/Completion/Generate/Certificate")
    Observable<OucBaseBean<String>> getCompletionGenerateCertificate(@Header("Authorization") String Authorization,
                                                                     @Query("CourseId") String CourseId,
                                                                     @Query("Name") String Name);

    /**
     * Top-level comment on any commentable item: the type and id go in the path, the display name
     * in the query, and the text in the JSON body. The created comment comes back, so it can be
     * shown without reloading the list.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(CeshiUrl + "/api/Comment/{DependentType}/{DependentId}")
    Observable<OucBaseBean<OucCommentDetailBean>> createComment(@Header("Authorization") String Authorization,
                                                                @Path("DependentType") String DependentType,
                                                                @Path("DependentId") String DependentId,
                                                                @Query("DependentName") String DependentName,
                                                                @Body RequestBody body);

    /**
     * Reply to the comment whose id is in the path; replies are read back with
     * getSecondCommentList, which takes that id as ParentId.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(CeshiUrl + "/api/Comment/{Id}")
    Observable<OucBaseBean<OucCommentDetailBean>> createSecondComment(@Header("Authorization") String Authorization,
                                                                      @Path("Id") String Id,
                                                                      @Body RequestBody body);

    /**
     * POST with an empty body that rates the comment given by Id and returns the updated comment.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(CeshiUrl + "/api/Comment/Rating/Ding/{Id}")
    Observable<OucBaseBean<OucCommentDetailBean>> dingComment(@Header("Authorization") String Authorization,
                                                              @Path("Id") String Id);

    /**
     * Pages top-level comments of one item. Type and id are query values here but path values in
     * createComment, so the same pair is sent in two different ways.
     */
    @GET(CeshiUrl + "/api/Comment/Paging")
    Observable<OucBaseBean<OucCommentListBean>> getCommentList(@Header("Authorization") String Authorization,
                                                               @Query("DependentType") String DependentType,
                                                               @Query("DependentId") String DependentId,
                                                               @Query("PageNum") int PageNum,
                                                               @Query("PageSize") int PageSize);

    /**
     * Pages replies under one comment, keyed by the parent comment id.
     */
    @GET(CeshiUrl + "/api/Comment/ReplyPaging")
    Observable<OucBaseBean<OucCommentListBean>> getSecondCommentList(@Header("Authorization") String Authorization,
                                                                     @Query("ParentId") String ParentId,
                                                                     @Query("PageNum") int PageNum,
                                                                     @Query("PageSize") int PageSize);


    /**
     * Deletes a comment or reply by id; the same path takes POST in createSecondComment, so the
     * HTTP method alone picks the action.
     */
    @DELETE(CeshiUrl + "/api/Comment/{Id}")
    Observable<OucBaseBean> deleteComment(@Header("Authorization") String Authorization,
                                          @Path("Id") String Id);

    /**
     * Reads the student profile on the api host; getVrUserInfo reads user info from the account
     * host into the same OucUserInfoBean type.
     */
    @GET(CeshiUrl + "/api/Student")
    Observable<OucBaseBean<OucUserInfoBean>> getStudent(@Header("Authorization") String Authorization);

    /**
     * Replaces profile fields with the JSON body and returns the resulting profile.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT(CeshiUrl + "/api/Student")
    Observable<OucBaseBean<OucUserInfoBean>> updateStudent(@Header("Authorization") String Authorization,
                                                           @Body RequestBody body);

    @Multipart
    @POST(BaseUrl + "/localApi/UploadAvatar")
    Observable<OucBaseBean<UserIconbean>> uploadTypePhoto(@Header("Authorization") String Authorization,
                                                          @Part MultipartBody.Part avatar);

    /**
     * Fetches the value used in the X-CSRF-TOKEN header of getPhoneCode; it needs no Authorization
     * because it runs before login.
     */
    @GET(BaseUrl + "/Csrf")
    Observable<OucBaseBean<OucPhoneTokenBean>> getPhoneCodeToken();

    /**
     * Updates user data on the account host; updateStudent changes the profile on the api host,
     * and the two take different endpoints.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(BaseUrl + "/localApi/UpdateUser")
    Observable<OucBaseBean<OucUserInfoBean>> updateUrseInfor(@Header("Authorization") String Authorization,
                                                             @Body RequestBody body);

    /**
     * Sends the phone number as a multipart form part named PhoneNumber and passes the CSRF value
     * as a header. A null codetoken omits the header, and the server then decides whether the
     * request is accepted.
     */
    @Multipart
    @POST(BaseUrl + "/Account/SendVerifyCode")
    Observable<OucBaseBean> getPhoneCode(@Header("X-CSRF-TOKEN") String codetoken,
                                         @Part("PhoneNumber") RequestBody PhoneNumber);

    /**
     * Existence check with a raw OucBaseBean result; the answer lives in the envelope fields, not
     * in a typed payload.
     */
    @GET(CeshiUrl + "/api/Like/{DependentType}/{DependentId}/Exist")
    Observable<OucBaseBean> isLike(@Header("Authorization") String Authorization,
                                   @Path("DependentType") String DependentType,
                                   @Path("DependentId") String DependentId);

    /**
     * Same check as isLike but for favorites; createStore and deleteStore on the same resource
     * path change the answer.
     */
    @GET(CeshiUrl + "/api/Space/Favorite/{DependentType}/{DependentId}/Exist")
    Observable<OucBaseBean> isStore(@Header("Authorization") String Authorization,
                                    @Path("DependentType") String DependentType,
                                    @Path("DependentId") String DependentId);

    /**
     * Adds a like. The resource path matches isLike and deleteLike, so the three calls address one
     * like by the same type and id pair.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(CeshiUrl + "/api/Like/{DependentType}/{DependentId}")
    Observable<OucBaseBean> createLike(@Header("Authorization") String Authorization,
                                       @Path("DependentType") String DependentType,
                                       @Path("DependentId") String DependentId);

    /**
     * Removes the like that createLike added, using DELETE on the identical path.
     */
    @DELETE(CeshiUrl + "/api/Like/{DependentType}/{DependentId}")
    Observable<OucBaseBean> deleteLike(@Header("Authorization") String Authorization,
                                       @Path("DependentType") String DependentType,
                                       @Path("DependentId") String DependentId);

    /**
     * Asks whether the user may rate one module of a course; createScore submits the rating for
     * the same ModuleType and ModuleId.
     */
    @GET(CeshiUrl + "/api/ResourceEvaluation/IsAllow")
    Observable<OucBaseBean> isAllowScore(@Header("Authorization") String Authorization,
                                         @Query("CourseId") String CourseId,
                                         @Query("ModuleType") String ModuleType,
                                         @Query("ModuleId") String ModuleId);

    /**
     * GET with the order, payment method and user details in the query string; the reply is read
     * only through the raw envelope.
     */
    @GET(CeshiUrl + "/api/Store/Payment")
    Observable<OucBaseBean> getStorePayment(@Header("Authorization") String Authorization,
                                            @Query("OrderFormId") String OrderFormId,
                                            @Query("PaymentType") String PaymentType,
                                            @Query("UserId") String UserId,
                                            @Query("UserName") String UserName);

    /**
     * Submits a rating; the module is named in the query and the rating itself in the JSON body.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(CeshiUrl + "/api/ResourceEvaluation")
    Observable<OucBaseBean> createScore(@Header("Authorization") String Authorization,
                                        @Query("ModuleType") String ModuleType,
                                        @Query("ModuleId") String ModuleId,
                                        @Body RequestBody body);

    /**
     * Removes a favorite; its counterpart createStore uses POST on the same path.
     */
    @DELETE(CeshiUrl + "/api/Space/Favorite/{DependentType}/{DependentId}")
    Observable<OucBaseBean> deleteStore(@Header("Authorization") String Authorization,
                                        @Path("DependentType") String DependentType,
                                        @Path("DependentId") String DependentId);

    /**
     * POST with no body that marks the item as a favorite; the type and id in the path identify
     * everything.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(CeshiUrl + "/api/Space/Favorite/{DependentType}/{DependentId}")
    Observable<OucBaseBean> createStore(@Header("Authorization") String Authorization,
                                        @Path("DependentType") String DependentType,
                                        @Path("DependentId") String DependentId);

    /**
     * Summary of ratings for one item in OucScoreSumBean; the per-user entries are paged by
     * getScoreList.
     */
    @GET(CeshiUrl + "/api/ResourceEvaluation/Sum")
    Observable<OucBaseBean<OucScoreSumBean>> getScoreSum(@Header("Authorization") String Authorization,
                                                         @Query("DependentId") String DependentId,
                                                         @Query("DependentType") String DependentType);

    /**
     * Rating criteria as a list, with no filter arguments, so the same list is returned for every
     * item.
     */
    @GET(CeshiUrl + "/api/ResourceEvaluation/Norm")
    Observable<OucBaseBean<List<OucScorNormBean>>> getScoreNorm(@Header("Authorization") String Authorization);

    /**
     * Pages individual ratings for one item, keyed like getScoreSum.
     */
    @GET(CeshiUrl + "/api/ResourceEvaluation/Paging")
    Observable<OucBaseBean<OucScoreListBean>> getScoreList(@Header("Authorization") String Authorization,
                                                           @Query("DependentId") String DependentId,
                                                           @Query("DependentType") String DependentType,
                                                           @Query("PageNum") int PageNum,
                                                           @Query("PageSize") int PageSize);

    /**
     * 弹幕发布
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(CeshiUrl + "/api/Danmu")
    Observable<OucBaseBean<OucDamonBean>> createDamon(@Header("Authorization") String Authorization,
                                                      @Query("CourseId") String CourseId,
                                                      @Query("ModuleId") String ModuleId,
                                                      @Query("ModuleType") String ModuleType,
                                                      @Body RequestBody body);

    /**
     * 获取视频弹幕
     */
    @GET(CeshiUrl + "/api/Danmu/Paging")
    Observable<OucBaseBean<OucDamonListBean>> getDamonList(@Header("Authorization") String Authorization,
                                                           @Query("CourseId") String CourseId,
                                                           @Query("ModuleId") String ModuleId);

    @GET
    Observable<ResponseBody> downLoadPdf(@Url String url);

    /**
     * Site-wide settings, read without a token.
     */
    @GET(CeshiUrl + "/api/BaseData")
    Observable<OucBaseBean<OucHomeSettingBean>> getHomeSet();

    /**
     * Page layout for the item given by type and id; both are path segments and must be non-null.
     */
    @GET(CeshiUrl + "/api/VisualPage/{DependentType}/{DependentId}")
    Observable<OucBaseBean<OucHomeBean>> getHomedata(@Path("DependentType") String DependentType,
                                                     @Path("DependentId") String DependentId);

    /**
     * Navigation entries for one client kind, which is named in the path.
     */
    @GET(CeshiUrl + "/api/Navigation/{Client}/Find")
    Observable<OucBaseBean<List<OucNavigationBean>>> getHomeNavigation(@Path("Client") String Client);

    /**
     * Courses grouped by the specials named in the JSON body; each group comes back as one
     * OucTypeCourseListBean.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(CeshiUrl + "/api/Course/BySpecials")
    Observable<OucBaseBean<List<OucTypeCourseListBean>>> getHomeCourses(@Body RequestBody body);

    /**
     * Book version of getHomeCourses with the same body and reply shapes.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(CeshiUrl + "/api/Book/BySpecials")
    Observable<OucBaseBean<List<OucTypeCourseListBean>>> getHomeBooks(@Body RequestBody body);

    /**
     * Up to Count courses of one special. Count is a primitive, so zero is sent as Count=0, not
     * left out.
     */
    @GET(CeshiUrl + "/api/Course/{SpecialId}/Courses")
    Observable<OucBaseBean<OucHotSaleBean>> getHotSaleCourses(@Path("SpecialId") String SpecialId,
                                                              @Query("Count") int Count);

    /**
     * Book version of getHotSaleCourses, returning the same OucHotSaleBean shape.
     */
    @GET(CeshiUrl + "/api/Book/{SpecialId}/Books")
    Observable<OucBaseBean<OucHotSaleBean>> getHotSaleBook(@Path("SpecialId") String SpecialId,
                                                           @Query("Count") int Count);

    /**
     * Certificate types come back as OucOrganizationBean items, the same bean used by
     * getOrganizationName.
     */
    @GET(CeshiUrl + "/api/Completion/Certificate/Type")
    Observable<OucBaseBean<List<OucOrganizationBean>>> getCertificateType(@Header("Authorization") String Authorization);

    /**
     * Lists organizations in the shape used by getCertificateType.
     */
    @GET(CeshiUrl + "/api/Organization")
    Observable<OucBaseBean<List<OucOrganizationBean>>> getOrganizationName(@Header("Authorization") String Authorization);

    /**
     * Creates invoice data from the JSON body; UpdateInvoiceDetail uses PUT on the same path to
     * change it.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(CeshiUrl + "/api/Invoice")
    Observable<OucBaseBean<InvoiceDetailBean>> createInvoiceDetail(@Header("Authorization") String Authorization,
                                                                   @Body RequestBody body);

    /**
     * Same path and body as createInvoiceDetail; only the HTTP method tells the server to update
     * rather than create.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT(CeshiUrl + "/api/Invoice")
    Observable<OucBaseBean<InvoiceDetailBean>> UpdateInvoiceDetail(@Header("Authorization") String Authorization,
                                                                   @Body RequestBody body);


    /**
     * The argument named ProvinceId fills the OrderId path segment, so callers pass an order id to
     * read that order's invoice.
     */
    @GET(CeshiUrl + "/api/Invoice/{OrderId}/Single")
    Observable<OucBaseBean<InvoiceDetailBean>> getInvoiceDetail(@Header("Authorization") String Authorization,
                                                                @Path("OrderId") String ProvinceId);

    /**
     * Reads form settings for the form key in the path into CoursePreSettingItemsBean.
     */
    @GET(CeshiUrl + "/api/CustomForm/{Keycode}/ExpandForm")
    Observable<OucBaseBean<CoursePreSettingItemsBean>> getExpandForm(@Header("Authorization") String Authorization,
                                                                     @Path("Keycode") String Keycode);

    /**
     * PUT of the form body to the same OrderForm path as updateOrder; both methods send identical
     * requests and differ only in name.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT(CeshiUrl + "/api/PaidCourse/OrderForm")
    Observable<OucBaseBean> doSubmitPreForm(@Header("Authorization") String Authorization,
                                            @Body RequestBody body);

    /**
     * ProvinceId fills the OrderFormId path segment; the reason goes in the Message query, and a
     * null Message is left out.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(CeshiUrl + "/api/PaidCourse/{OrderFormId}/ApplyOfDrawback")
    Observable<OucBaseBean> applyRefund(@Header("Authorization") String Authorization,
                                        @Path("OrderFormId") String ProvinceId,
                                        @Query("Message") String Message);

    /**
     * Payment methods allowed for one organization, as a list of strings.
     */
    @GET(CeshiUrl + "/api/PaidCourse/PaymentType/{OrganizationCode}/Support")
    Observable<OucBaseBean<List<String>>> getPaymentType(@Header("Authorization") String Authorization,
                                                         @Path("OrganizationCode") String OrganizationCode);

    /**
     * ProvinceId fills OrderFormId and PaymentType picks the payment method, both in the path.
     * ClentTyp is sent as a query key under that exact spelling, so the name must stay as written
     * for the server to read it.
     */
    @GET(CeshiUrl + "/api/PaidCourse/{OrderFormId}/{PaymentType}/PaymentSign")
    Observable<OucBaseBean> getPayUrl(@Header("Authorization") String Authorization,
                                      @Path("OrderFormId") String ProvinceId,
                                      @Path("PaymentType") String PaymentType,
                                      @Query("ClentTyp") String ClentTyp

    );

    /**
     * ProvinceId again carries the order form id, here for reading one order.
     */
    @GET(CeshiUrl + "/api/PaidCourse/OrderForm/{OrderFormId}")
    Observable<OucBaseBean<OucOrderDetailBean>> getOrderDetail(@Header("Authorization") String Authorization,
                                                               @Path("OrderFormId") String ProvinceId);

    /**
     * Pages the user's orders; Status is a primitive int, so a status filter is always sent and
     * callers need a value for all orders if the server defines one.
     */
    @GET(CeshiUrl + "/api/PaidCourse/MyOrderFormPaging")
    Observable<OucBaseBean<OucOrderListBean>> getOrderList(@Header("Authorization") String Authorization,
                                                           @Query("Status") int Status,
                                                           @Query("PageNum") int PageNum,
                                                           @Query("PageSize") int PageSize);

    /**
     * Cancels by order form id in the query string, using GET.
     */
    @GET(CeshiUrl + "/api/PaidCourse/CancelOrder")
    Observable<OucBaseBean> cancleOrder(@Header("Authorization") String Authorization,
                                        @Query("OrderFormId") String OrderFormId);

    /**
     * Same method, path and body as doSubmitPreForm.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT(CeshiUrl + "/api/PaidCourse/OrderForm")
    Observable<OucBaseBean> updateOrder(@Header("Authorization") String Authorization,
                                        @Body RequestBody body);

    /**
     * PUT with no body that asks the server to sync the status of the order in the path.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT(CeshiUrl + "/api/PaidCourse/{OrderFormId}/SyncStatus")
    Observable<OucBaseBean> syncOrder(@Header("Authorization") String Authorization,
                                      @Path("OrderFormId") String OrderFormId);

    /**
     * The argument named OrderFormId fills the BatchId segment; the outcome is read only from the
     * raw envelope.
     */
    @GET(CeshiUrl + "/api/PaidCourse/{BatchId}/CheckLicence")
    Observable<OucBaseBean> checkLicence(@Header("Authorization") String Authorization,
                                         @Path("BatchId") String OrderFormId);

    /**
     * Order data for a paid batch, keyed by BatchId.
     */
    @GET(CeshiUrl + "/api/PaidCourse/{BatchId}/Order")
    Observable<OucBaseBean<OucOrderBatchDetailBean>> doPayBatch(@Header("Authorization") String Authorization,
                                                                @Path("BatchId") String BatchId);

    /**
     * External address for a paid batch, a String payload like getExternalUrl.
     */
    @GET(CeshiUrl + "/api/PaidCourse/{BatchId}/ExternalUrl")
    Observable<OucBaseBean<String>> getPaidExternalUrl(@Header("Authorization") String Authorization,
                                                       @Path("BatchId") String BatchId);

    /**
     * Overload of getExternalUrl keyed by CourseId; Java tells the two apart by the argument
     * count.
     */
    @GET(CeshiUrl + "/api/Course/{CourseId}/ExternalUrl")
    Observable<OucBaseBean<String>> getExternalUrl(@Header("Authorization") String Authorization,
                                                   @Path("CourseId") String CourseId);

    /**
     * One-argument overload of getExternalUrl with its own absolute address on a third host, not
     * built from BaseUrl or CeshiUrl. It returns OucPoliviInitBean, not a String.
     */
    @GET("https://api.portal.example/VOD/APPSecret")
    Observable<OucBaseBean<OucPoliviInitBean>> getExternalUrl(@Header("Authorization") String Authorization);

    /**
     * Library list in the OucChannelBean shape; its ids feed the LibraryId filter of the paging
     * calls.
     */
    @GET(CeshiUrl + "/api/BaseData/Library/All")
    Observable<OucBaseBean<List<OucChannelBean>>> getZykList();

    /**
     * Feedback settings by id, fetched without a token.
     */
    @GET(CeshiUrl + "/api/Feedback/FeedbackSetting/{Id}")
    Observable<OucBaseBean<OucFeedbackSeetingBean>> getFeedbackSetting(@Path("Id") String Id);

    /**
     * Strategy data by id into OucFeedbackIdBean, also without a token.
     */
    @GET(CeshiUrl + "/api/Feedback/FeedbackStrategy/{Id}")
    Observable<OucBaseBean<OucFeedbackIdBean>> getFeedbackStrategyId(@Path("Id") String Id);


    /**
     * Submits feedback about one item; the type and id are in the path and the content in the JSON
     * body.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(CeshiUrl + "/api/Feedback/{DependentType}/{DependentId}")
    Observable<OucBaseBean> doSubmitFeedback(@Header("Authorization") String Authorization,
                                             @Path("DependentType") String DependentType,
                                             @Path("DependentId") String DependentId,
                                             @Body RequestBody body);

    /**
     * Pages the user's feedback filtered by type and an optional Keyword.
     */
    @GET(CeshiUrl + "/api/Feedback/UserPaging")
    Observable<OucBaseBean<OucShowFeedbackListBean>> getFeedBackList(@Header("Authorization") String Authorization,
                                                                     @Query("DependentType") String DependentType,
                                                                     @Query("Keyword") String Keyword,
                                                                     @Query("PageNum") int PageNum,
                                                                     @Query("PageSize") int PageSize);

    /**
     * Builds a store order from query values: product, specification, address, redirect address
     * and an int OrderNumber that is always sent. A null String argument is left out of the query.
     */
    @GET(CeshiUrl + "/api/Store/Order")
    Observable<OucBaseBean<StoreOrderBean>> getStoreOrder(@Header("Authorization") String Authorization,
                                                          @Query("ProductId") String ProductId,
                                                          @Query("ProductSpecificationId") String ProductSpecificationId,
                                                          @Query("RedirectUrl") String RedirectUrl,
                                                          @Query("AddressId") String AddressId,
                                                          @Query("OrderNumber") int OrderNumber);

    /**
     * Posts a payment result in the JSON body to the store callback path.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(CeshiUrl + "/api/Store/PaymentCallback")
    Observable<OucBaseBean> getstorePaymentCallback(@Header("Authorization") String Authorization,
                                                    @Body RequestBody body);

    /**
     * Points of the signed-in user in UserPointsBean.
     */
    @GET(CeshiUrl + "/api/Points/User")
    Observable<OucBaseBean<UserPointsBean>> getUserPoints(@Header("Authorization") String Authorization);


    /**
     * Reads user info from the account host with the same token used for api calls, mapped into
     * the OucUserInfoBean type that getStudent uses.
     */
    @GET(BaseUrl + "/localApi/UserInfo")
    Observable<OucBaseBean<OucUserInfoBean>> getVrUserInfo(@Header("Authorization") String Authorization);


    /**
     * Users who recently studied the course, read without a token.
     */
    @GET(CeshiUrl + "/api/Course/{CourseId}/RecentlyLearningUsers")
    Observable<OucBaseBean<List<OucFriendBean>>> getAllStudyUser(@Path("CourseId") String CourseId);


    /**
     * Follows an item with id, name and type all in the path. Retrofit percent-encodes each value,
     * slashes included, so a name with spaces or slashes stays one segment; a name that is only a
     * dot or two dots makes Retrofit throw.
     */
    @POST(CeshiUrl + "/api/Follow/{DependentId}/{DependentName}/{DependentType}")
    Observable<OucBaseBean<OucListDependentBean>> createAttention(@Header("Authorization") String Authorization,
                                                                  @Path("DependentId") String DependentId,
                                                                  @Path("DependentName") String DependentName,
                                                                  @Path("DependentType") String DependentType);

    /**
     * Filter for followed items goes in the JSON body, and the matches come back as a list, not a
     * page.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(CeshiUrl + "/api/Follow/Find")
    Observable<OucBaseBean<List<OucListDependentBean>>> findMyFollow(@Header("Authorization") String Authorization,
                                                                     @Body RequestBody body);

    /**
     * Unfollows using the same three path values as createAttention, so the name must be passed
     * exactly as it was when following.
     */
    @DELETE(CeshiUrl + "/api/Follow/Remove/{DependentId}/{DependentName}/{DependentType}")
    Observable<OucBaseBean> deleteAttention(@Header("Authorization") String Authorization,
                                            @Path("DependentId") String DependentId,
                                            @Path("DependentName") String DependentName,
                                            @Path("DependentType") String DependentType);

    /**
     * Start, process and end of a learning session share one path prefix, so the course, module
     * type and module id must be the same for all three calls of one session. Start sends an empty
     * body and returns the progress state.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(CeshiUrl + "/api/Completion/Course/{CourseId}/Module/{ModuleType}/{ModuleId}/Session/Start")
    Observable<OucBaseBean<OucVideoProgressBean>> startSession(@Header("Authorization") String Authorization,
                                                               @Path("CourseId") String CourseId,
                                                               @Path("ModuleType") String ModuleType,
                                                               @Path("ModuleId") String ModuleId);

    /**
     * Reports progress in the JSON body for the session addressed by the shared path, returning
     * the updated progress.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(CeshiUrl + "/api/Completion/Course/{CourseId}/Module/{ModuleType}/{ModuleId}/Session/Process")
    Observable<OucBaseBean<OucVideoProgressBean>> processSession(@Header("Authorization") String Authorization,
                                                                 @Path("CourseId") String CourseId,
                                                                 @Path("ModuleType") String ModuleType,
                                                                 @Path("ModuleId") String ModuleId,
                                                                 @Body RequestBody body);

    /**
     * Ends the session with a final JSON body; the payload is a Boolean inside OucBaseBean instead
     * of a progress bean.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(CeshiUrl + "/api/Completion/Course/{CourseId}/Module/{ModuleType}/{ModuleId}/Session/End")
    Observable<OucBaseBean<Boolean>> endSession(@Header("Authorization") String Authorization,
                                                @Path("CourseId") String CourseId,
                                                @Path("ModuleType") String ModuleType,
                                                @Path("ModuleId") String ModuleId,
                                                @Body RequestBody body);

    /**
     * Sends a friend request to TargetUserId with the message data in the JSON body.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(CeshiUrl + "/api/Space/FriendApplyFor/{TargetUserId}")
    Observable<OucBaseBean> addFriends(@Header("Authorization") String Authorization,
                                       @Path("TargetUserId") String TargetUserId,
                                       @Body RequestBody body);

    @PUT(CeshiUrl + "/api/Space/FriendApplyFor/{Id}/Affirm")
    Observable<OucBaseBean> doSureAgreeFrients(@Header("Authorization") String Authorization,
                                               @Path("Id") String Id
    );

    /**
     * Removes a friend by user id; requests are made through addFriends, a different path.
     */
    @DELETE(CeshiUrl + "/api/Space/Friend/{TargetUserId}")
    Observable<OucBaseBean> deleteFriend(@Header("Authorization") String Authorization,
                                         @Path("TargetUserId") String TargetUserId);


    /**
     * Pages incoming friend requests; their ids are what doSureAgreeFrients takes.
     */
    @GET(CeshiUrl + "/api/Space/FriendApplyFor/Paging")
    Observable<OucBaseBean<OucFriendListBean>> getFriendApplyForList(@Header("Authorization") String Authorization,
                                                                     @Query("PageNum") int PageNum,
                                                                     @Query("PageSize") int PageSize);

    /**
     * Pages the user's friends in the same OucFriendListBean shape as the requests.
     */
    @GET(CeshiUrl + "/api/Space/Friend/Paging")
    Observable<OucBaseBean<OucFriendListBean>> getFriendAList(@Header("Authorization") String Authorization,
                                                              @Query("PageNum") int PageNum,
                                                              @Query("PageSize") int PageSize);

    /**
     * Space settings of the user in the path, read with the caller's token.
     */
    @GET(CeshiUrl + "/api/Space/{Id}")
    Observable<OucBaseBean<OucSpaceSettingBean>> getSpaceSetting(@Header("Authorization") String Authorization,
                                                                 @Path("Id") String Id);

    /**
     * Saves settings from the body; the id is not in the path, so the body must identify the
     * space. The parameter is named Body, the same as the annotation, which Java allows.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(CeshiUrl + "/api/Space")
    Observable<OucBaseBean<OucSpaceSettingBean>> updateSpaceSetting(@Header("Authorization") String Authorization,
                                                                    @Body RequestBody Body);


    /**
     * Extension data of a course as a list.
     */
    @GET(CeshiUrl + "/api/Course/{CourseId}/CourseExtensions")
    Observable<OucBaseBean<List<CourseExtensionsBean>>> getCourseExtensions(@Header("Authorization") String Authorization,
                                                                            @Path("CourseId") String CourseId);

    /**
     * Courses of another user, paged; the user id goes in the path.
     */
    @GET(CeshiUrl + "/api/Space/Course/{TargetUserId}/Paging")
    Observable<OucBaseBean<OucFriendCourseListBean>> getFriendCoursesList(@Header("Authorization") String Authorization,
                                                                          @Path("TargetUserId") String TargetUserId,
                                                                          @Query("PageNum") int PageNum,
                                                                          @Query("PageSize") int PageSize);

    /**
     * Notes of the signed-in user on one course, paged; the course id narrows what getNotesList
     * returns.
     */
    @GET(CeshiUrl + "/api/Course/{CourseId}/CourseNotes/Paging")
    Observable<OucBaseBean<OucNotesListBean>> getCourseNotesList(@Header("Authorization") String Authorization,
                                                                 @Path("CourseId") String CourseId,
                                                                 @Query("PageNum") int PageNum,
                                                                 @Query("PageSize") int PageSize);


    /**
     * Posts personal info in the JSON body; getPortfolioInfo reads it back from the same path and
     * isHavePersonalInfoState reports whether it exists.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(CeshiUrl + "/api/Student/PersonalInfo")
    Observable<OucBaseBean> creatPortfolio(@Header("Authorization") String Authorization,
                                           @Body RequestBody body);

    /**
     * POST with an empty body; the course is named only by the CourseId query, and the new result
     * shows up in getCAcievementsList.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(CeshiUrl + "/api/Student/PersonalResults")
    Observable<OucBaseBean> createAchievement(@Header("Authorization") String Authorization,
                                              @Query("CourseId") String CourseId);


    /**
     * State of the personal info, read only through the raw envelope.
     */
    @GET(CeshiUrl + "/api/Student/PersonalInfo/State")
    Observable<OucBaseBean> isHavePersonalInfoState(@Header("Authorization") String Authorization);


    /**
     * Reads the personal info that creatPortfolio saved.
     */
    @GET(CeshiUrl + "/api/Student/PersonalInfo")
    Observable<OucBaseBean<OucPortfolioInfoBean>> getPortfolioInfo(@Header("Authorization") String Authorization);


    /**
     * Pages the user's events filtered by Achievement; a null filter is left out of the query.
     */
    @GET(CeshiUrl + "/api/Event/MyEvents")
    Observable<OucBaseBean<OucCertificateListBean>> getCertificateList(@Header("Authorization") String Authorization,
                                                                       @Query("Achievement") String Achievement,
                                                                       @Query("PageNum") int PageNum,
                                                                       @Query("PageSize") int PageSize);

    /**
     * Completion certificates filtered by Type and paged; the Type values match what
     * getCertificateType returns.
     */
    @GET(CeshiUrl + "/api/Completion/Certificate")
    Observable<OucBaseBean<CompletionCertificateListBean>> getCourseCertificationList(@Header("Authorization") String Authorization,
                                                                                      @Query("Type") String Type,
                                                                                      @Query("PageNum") int PageNum,
                                                                                      @Query("PageSize") int PageSize);

    /**
     * 获取积分
     */
    @GET(CeshiUrl + "/api/Store/GetQrCodeDataInfo")
    Observable<OucBaseBean<CoofeePointsBean>> getQrCodeDataInfo(@Header("Authorization") String Authorization,
                                                            @Query("orderNo") String Type);


    /**
     * 获取用户热度排行榜课程
     */
    @GET(CeshiUrl + "/api/TopHit/Multi")
    Observable<OucBaseBean<RankTopCourseBean>> getRankCourseList(@Query("TopTypes") List<String> Authorization,
                                                                 @Query("TopNum") int TopNum);
}
