/*
 * Declares the client-side contract for a set of server endpoints under the App/ path prefix,
 * which Retrofit turns into HTTP calls at runtime. Each method maps its arguments onto form
 * fields, query parameters or multipart parts. It then sends a POST or GET to one relative path
 * and returns an RxJava 1 Observable that emits the response body parsed as a Gson JsonObject. The
 * methods share no state. The only ordering lies in the server flows they serve, such as
 * requesting a verification code before sending it back with a registration or password change.
 * Banner comments group related calls under LOGIN, WORK, CS and FLS, and several methods reuse one
 * path with different field sets.
 */
package com.zensabex.ostsz.mudel.http;

import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Every method returns Observable<JsonObject>, so the Retrofit instance that builds this interface
 * needs an RxJava 1 call adapter and a Gson converter. Relative paths resolve against that
 * instance's base URL, and with the RxJava adapter the request runs only when the Observable is
 * subscribed.
 */
public interface HttpService {
    /*****************************************************
     *****************************************************
     *****************************************************     LOGIN         *****************************************************
     *****************************************************
     *****************************************************/

    /**
     * 登录
     *
     * @param number
     * @param password
     * @param status
     * @return
     */
    @FormUrlEncoded
    @POST("App/Login/namelogin.html")
    Observable<JsonObject> login(@Field("username") String number, @Field("password") String password, @Field("status") int status);

    /**
     * 工人注册
     *
     * @param name
     * @param pwd
     * @param number
     * @param role
     * @param service
     * @param province
     * @param city
     * @param district
     * @param addressDetail
     * @param thirdFlag
     * @param addressCode
     * @return
     */
    @FormUrlEncoded
    @POST("App/Login/register.html")
    Observable<JsonObject> registerWork(@Field("name") String name, @Field("password") String pwd, @Field("number") String number,
                                        @Field("status") int role, @Field("service") String service, @Field("city") String province,
                                        @Field("county") String city, @Field("town") String district,
                                        @Field("detailed") String addressDetail, @Field("area") String thirdFlag,
                                        @Field("master_type") String addressCode, @Field("code") String code);

    /**
     * 厂家注册
     */
    @FormUrlEncoded
    @POST("App/Login/register.html")
    Observable<JsonObject> registCS(@Field("name") String name, @Field("password") String pwd, @Field("number") String number,
                                    @Field("code") String code, @Field("detailed") String addressDetail, @Field("service") String service,
                                    @Field("city") String city, @Field("county") String county, @Field("town") String town,
                                    @Field("status") int role, @Field("project") String project,
                                    @Field("manufactor_name") String manufactorName, @Field("area") String area);


    /**
     * 检查手机号是否已经注册
     *
     * @param number
     * @return
     */
    @FormUrlEncoded
    @POST("App/Login/examine.html")
    Observable<JsonObject> pullRigst(@Field("name") String number);

    /**
     * 发送验证码
     *
     * @param phone
     * @param status
     * @return
     */
    @FormUrlEncoded
    @POST("App/Login/message.html")
    Observable<JsonObject> pullCheckNum(@Field("number") String phone, @Field("status") String status);

    /**
     * Sends only the number field to Login/back, while pullCheckNum also sends a status string and
     * posts to Login/message instead.
     */
    @FormUrlEncoded
    @POST("App/Login/back.html")
    Observable<JsonObject> pullAuthCode(@Field("number") String phone);

    /**
     * 获取地址信息
     *
     * @param parentCode
     * @param status
     * @return
     */
    @FormUrlEncoded
    @POST("App/Login/address.html")
    Observable<JsonObject> pullAREA(@Field("parentCode") String parentCode, @Field("type") int status);

    /**
     * Sends a single fullname field to Login/nameaddress. Unlike pullAREA, it takes no parent code
     * or type, so the server receives one name instead of a parent to list under.
     */
    @FormUrlEncoded
    @POST("App/Login/nameaddress.html")
    Observable<JsonObject> getCityCode(@Field("fullname") String fullName);
    
    /**
     * 获取服务类别
     * @return
     */
    @POST("App/Login/project.html")
    Observable<JsonObject> pullSeriveType();


    /*****************************************************
     *****************************************************
     *****************************************************     LOGIN         *****************************************************
     *****************************************************
     *****************************************************/

    /**
     * 公告接口
     *
     * @return
     */
    @FormUrlEncoded
    @POST("App/Toconfig/notice.html")
    Observable<JsonObject> pullBoardInfo(@Field("ence") int type);

    /**
     * 公用接口
     *
     * @return
     */
    @FormUrlEncoded
    @POST("App/User/operation.html")
    Observable<JsonObject> pullRule(@Field("") String type);

    /**
     * Has the same single-string shape as pullRule and pullCSRule; the three requests differ only
     * in the path they post to.
     */
    @FormUrlEncoded
    @POST("App/Access/rules.html")
    Observable<JsonObject> pullFLSRule(@Field("") String type);

    /**
     * Posts to User/rules; pullRule posts to User/operation and pullFLSRule to Access/rules, each
     * with the same one-argument form.
     */
    @FormUrlEncoded
    @POST("App/User/rules.html")
    Observable<JsonObject> pullCSRule(@Field("") String type);
    
    /**
     * 检验版本信息
     *
     * @param version
     * @return
     */
    @GET("App/Login/edition.html")
    Observable<JsonObject> checkVersion(@Query("tion") String version);

    @POST("App/Order/mprot.html")
    Observable<JsonObject> pullRuleMeasure();

    /*****************************************************
     *****************************************************
     *****************************************************     WORK         *****************************************************
     *****************************************************
     *****************************************************/
    @FormUrlEncoded
    @POST("App/Order/orderlist.html")
    Observable<JsonObject> pullCatchOrderInfo(@Field("order_id") String order_id, @Field("member_id") String member_id);

    /**
     * changeOrderStatus is overloaded, and Java picks the target by argument count. This
     * three-string form posts order_id, code and status to Order/construction, the path that
     * pullAuthCodeForFinish and finishJob also use. A two-string call goes to Order/mprotocol
     * instead.
     */
    @FormUrlEncoded
    @POST("App/Order/construction.html")
    Observable<JsonObject> changeOrderStatus(@Field("order_id") String order_id, @Field("code") String code, @Field("status") String status);

    /**
     * Takes member_id first and order_id second, the reverse of most neighbours. Both are Strings,
     * so swapped arguments compile and then travel under the wrong keys.
     */
    @FormUrlEncoded
    @POST("App/Order/mprotocol.html")
    Observable<JsonObject> changeOrderStatus(@Field("member_id") String member_id, @Field("order_id") String order_id);

    /**
     * 订单搜索
     *
     * @param key
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("App/Customer/lookup.html")
    Observable<JsonObject> searchOrder(@Field("title") String key, @Field("catid") String type, @Field("member_id") String member_id);

    /**
     * Sends the same title, catid and member_id fields as searchOrder, built from key, type and
     * member_id, but posts them to User/lookup instead of Customer/lookup.
     */
    @FormUrlEncoded
    @POST("App/User/lookup.html")
    Observable<JsonObject> searchOrderTerminal(@Field("title") String key, @Field("catid") String type, @Field("member_id") String member_id);

    /**
     * A third variant of the same search form, posted to Manufacturer/manulookup; the
     * argument-to-field mapping matches searchOrder exactly.
     */
    @FormUrlEncoded
    @POST("App/Manufacturer/manulookup.html")
    Observable<JsonObject> searchOrderTerminalB(@Field("title") String key, @Field("catid") String type, @Field("member_id") String member_id);


    /**
     * 获取测量数据
     *
     * @param id
     * @return
     */
    @GET("App/Order/measureddata.html")
    Observable<JsonObject> pullOrderInf(@Query("id") String id, @Query("sheet") String sheet);

    /**
     * Has the same signature and GET endpoint as pullOrderInf, so both build an identical request
     * with id and sheet as query parameters. Retrofit omits a query parameter whose value is null.
     */
    @GET("App/Order/measureddata.html")
    Observable<JsonObject> pullRoomInfo(@Query("id") String id, @Query("sheet") String sheet);

    /**
     * 订单室的信息获取
     *
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("App/Order/measure.html")
    Observable<JsonObject> pullRoomNameAndInfo(@Field("order_id") String order_id, @Field("member_id") String user_id);

    /**
     * 订单订台的信息获取
     *
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("App/Order/roomdata.html")
    Observable<JsonObject> pullRoomSeleteData(@Field("order_id") String order_id, @Field("member_id") String user_id);

    /**
     * 订单订台的信息获取
     *
     * @param status
     * @return
     */
    @FormUrlEncoded
    @POST("App/Order/trip.html")
    Observable<JsonObject> scheduleBooking(@Field("page") int page, @Field("status") int status, @Field("member_id") String user_id);

    /**
     * Sends the same member_id and page fields to Order/conorder as pullFlsBooking, so the wire
     * request is identical. Only the Java argument order differs: user_id first here, page first
     * there.
     */
    @FormUrlEncoded
    @POST("App/Order/conorder.html")
    Observable<JsonObject> pullBookingOrder(@Field("member_id") String user_id, @Field("page") int page);

    /**
     * 订台
     *
     * @param order_id
     * @param pickTime
     * @param dootTime
     * @return
     */
    @FormUrlEncoded
    @POST("App/Order/preorder.html")
    Observable<JsonObject> datingForOrder(@Field("order_id") String order_id, @Field("order_ytime") String dootTime, @Field("partime") String pickTime, @Field("member_id") String user_id);

    /**
     * 等待上门
     *
     *  @param order_id
     *   @param member_id
     * @return
     */
    @FormUrlEncoded
    @POST("App/Order/meetorder.html")
    Observable<JsonObject> commitInfo(@Field("order_id") String order_id, @Field("member_id") String member_id);

    /**
     * 订台失败
     *
     * @param order_id
     * @param reason
     * @return
     */
    @FormUrlEncoded
    @POST("App/Order/bespokeno.html")
    Observable<JsonObject> failDating(@Field("order_id") String order_id, @Field("reason") String reason, @Field("member_id") String user_id);

    /**
     * 订单的上传
     *
     * @param requestBody
     * @return
     */
    @Multipart
    @POST("App/Order/achieve.html")
    Observable<JsonObject> updateOrder(@Part List<MultipartBody.Part> requestBody);

    /**
     * 售后订单的上传
     *
     * @param requestBody
     * @return
     */
    @Multipart
    @POST("App/Order/gignorder.html")
    Observable<JsonObject> sigh(@Part List<MultipartBody.Part> requestBody);

    /**
     * 订单放弃
     *
     * @param order_id
     * @param type
     * @param reason
     * @return
     */
    @FormUrlEncoded
    @POST("App/Order/giveup.html")
    Observable<JsonObject> fixOrder(@Field("order_id") String order_id, @Field("give") int type, @Field("reason") String reason, @Field("member_id") String user_id);

    /**
     * 我的面板
     *
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST("App/User/userlist.html")
    Observable<JsonObject> pullInfo(@Field("cookie") String type, @Field("member_id") String user_id);

    /**
     * 个人面板
     *
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST("App/User/service.html")
    Observable<JsonObject> pullPersonaIdInfo(@Field("member_id") String user_id);

    /**
     * 订台
     *
     * @param order_id
     * @param pickTime
     * @param dootTime
     * @return
     */
    @FormUrlEncoded
    @POST("App/Order/preorder.html")
    Observable<JsonObject> flsDating(@Field("order_ytime") String dootTime, @Field("partime") String pickTime, @Field("order_id") String order_id, @Field("member_id") String user_id);

    /**
     * 第一次上传订单工图
     * <p>
     * <p>
     * 第一次上传订单工图
     *
     * @param requestBody
     * @return
     */
    @Multipart
    @POST("App/Order/ameasureddata.html")
    Observable<JsonObject> commitInfoOfCurtain(@Part List<MultipartBody.Part> requestBody);

    /**
     * Posts to the same Order/ameasureddata path as commitInfoOfCurtain and addMeasureInfo. The
     * method name does not change the request; only the contents of the part list do.
     */
    @Multipart
    @POST("App/Order/ameasureddata.html")
    Observable<JsonObject> commitInfoOfFloor(@Part List<MultipartBody.Part> requestBody);

    /**
     * Is identical on the wire to the other ameasureddata uploads, and each part in the list is
     * sent as given.
     */
    @Multipart
    @POST("App/Order/ameasureddata.html")
    Observable<JsonObject> commitInfoOfWallpager(@Part List<MultipartBody.Part> requestBody);

    /**
     * Is another multipart post to Order/ameasureddata; the caller's part list alone determines
     * what is uploaded.
     */
    @Multipart
    @POST("App/Order/ameasureddata.html")
    Observable<JsonObject> commitInfoOfDoors(@Part List<MultipartBody.Part> requestBody);

    /**
     * Is the last of the ameasureddata multipart variants, with the same signature and path as the
     * four above it.
     */
    @Multipart
    @POST("App/Order/ameasureddata.html")
    Observable<JsonObject> commitInfoOfFurniture(@Part List<MultipartBody.Part> requestBody);


    /**
     * 工单管家
     *
     * @return
     */
    @POST("App/Manufacturer/trueandfalse.html")
    Observable<JsonObject> whichStatu();

    /**
     * 获取订单数量
     *
     * @param mank_id
     * @return
     */
    @FormUrlEncoded
    @POST("App/Manufacturer/statistics.html")
    Observable<JsonObject> getCount(@Field("member_id") String mank_id);

    /**
     * pullCount, getCount and pullCountFl each post a single member_id field, to
     * Order/ordernumber, Manufacturer/statistics and Access/accessnum respectively.
     */
    @FormUrlEncoded
    @POST("App/Order/ordernumber.html")
    Observable<JsonObject> pullCount(@Field("member_id") String member_id);

    /**
     * Posts member_id to Access/accessnum, the same one-field form as pullCount but under a
     * different path.
     */
    @FormUrlEncoded
    @POST("App/Access/accessnum.html")
    Observable<JsonObject> pullCountFl(@Field("member_id") String member_id);

    /**
     * 更新资料
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("App/User/useredit.html")
    Observable<JsonObject> upDate(@Field("id") String id, @Field("master_service") String product,
                                  @Field("master_city") String city, @Field("master_county") String district,
                                  @Field("master_town") String street, @Field("master_area") String place,
                                  @Field("master_type") String installWorkName, @Field("detailed") String desc);

    /**
     * 上传头像
     *
     * @return
     */
    @Multipart
    @POST("App/User/avatar.html")
    Observable<JsonObject> updateThumb(@Part List<MultipartBody.Part> requestBody);

    /**
     * 获取用户信息
     *
     * @param cookie
     * @return
     */
    @FormUrlEncoded
    @POST("App/Manufacturer/manudata.html")
    Observable<JsonObject> pullCsInfo(@Field("member_id") String cookie);

    /**
     * 保存信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("App/User/manuinfo.html")
    Observable<JsonObject> pushCsInfo(@Field("manufactor_befor") String shortName, @Field("telephone") String phone,
                                      @Field("manufactor_service") String maket,
                                      @Field("manufactor_city") String city, @Field("manufactor_county") String county,
                                      @Field("manufactor_town") String town, @Field("member_id") String id,@Field("manufactor_project") String project);

    /*****************************************************
     *****************************************************
     *****************************************************     CS         *****************************************************
     *****************************************************
     *****************************************************/

    /**
     * 获取区域服务厂家
     *
     * @param areaCode
     * @return
     */
    @FormUrlEncoded
    @POST("App/Manufacturer/lookup.html")
    Observable<JsonObject> pullServiceCate(@Field("areano") String areaCode);

    /**
     * 认证营业执照
     *
     * @return
     */
    @Multipart
    @POST("App/User/authentication.html")
    Observable<JsonObject> commitLicence(@Part List<MultipartBody.Part> requestBody);

    /**
     * 电话获取验证码
     *
     * @param tel
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("App/User/passcode.html")
    Observable<JsonObject> pullCheckNumForChangePassWord(@Field("number") String tel, @Field("member_id") String id);

    /**
     * Unlike pullCheckNumForChangePassWord, sends no member_id, only the number, and posts to
     * User/cpasscode.
     */
    @FormUrlEncoded
    @POST("App/User/cpasscode.html")
    Observable<JsonObject> pullCheckNumForChangePassWordCS(@Field("number") String tel);

    /**
     * Posts number and member_id to User/modify, the same two-field shape as
     * pullCheckNumForChangePassWord but to another path.
     */
    @FormUrlEncoded
    @POST("App/User/modify.html")
    Observable<JsonObject> pullAuthCodeForBank(@Field("number") String tel, @Field("member_id") String id);

    /**
     * 修改密码
     *
     * @param phSt
     * @param password 新密码
     * @param code  验证码
     * @return
     */
    @FormUrlEncoded
    @POST("App/User/useredit.html")
    Observable<JsonObject> changePassWord(@Field("number") String phSt, @Field("password") String password,
                                          @Field("code") String code, @Field("id") String csId, @Field("cookie") String type);


    /**
     * Takes the same five arguments as changePassWord. It posts them to User/manuinfo, the path
     * pushCsInfo uses, and sends the identifier under member_id instead of id.
     */
    @FormUrlEncoded
    @POST("App/User/manuinfo.html")
    Observable<JsonObject> CsChangePassWord(@Field("number") String phSt, @Field("password") String password,
                                            @Field("code") String code, @Field("member_id") String id, @Field("cookie") String type);

    /**
     * 获取首页订单
     *
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("App/Customer/ensure.html")
    Observable<JsonObject> pullCsOrders(@Field("content") String category, @Field("title") String orderTitle,
                                        @Field("page") int page, @Field("member_id") String id);


    /**
     * 首页订单点击
     *
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("App/Customer/achieve.html")
    Observable<JsonObject> requsteFactory(@Field("name") String orderId);

    /**
     * CS获取
     *
     * @param memberId
     * @return
     */
    @FormUrlEncoded
    @POST("App/Customer/undeter.html")
    Observable<JsonObject> pullCsUnChekc(@Field("page") int page, @Field("member_id") String memberId);

    /**
     * Is a paged list call with the same page and member_id fields as pullCsUnChekc, posted to
     * Customer/profound.
     */
    @FormUrlEncoded
    @POST("App/Customer/profound.html")
    Observable<JsonObject> AuthOrder(@Field("page") int page, @Field("member_id") String memberId);

    /**
     * 获取CS确定订单待上门的详情
     *
     * @param orderId
     * @param month
     * @return
     */
    @FormUrlEncoded
    @POST("App/Manufacturer/account.html")
    Observable<JsonObject> pullCsCheckOrderDetail(@Field("order_id") String orderId, @Field("accounts") String month);


    /**
     * 获取CS已完结详情
     *
     * @param memberId
     * @return
     */
    @FormUrlEncoded
    @POST("App/Manufacturer/accounts.html")
    Observable<JsonObject> pullCheckOrder(@Field("page") int page, @Field("member_id") String memberId, @Field("accounts") int status);

    /**
     * Posts order_id and member_id to Order/account; pullOrderInfoKf posts only order_id to the
     * same path.
     */
    @FormUrlEncoded
    @POST("App/Order/account.html")
    Observable<JsonObject> pullCheckOrderInfo(@Field("order_id") String orderId, @Field("member_id") String memberId);


    /**
     * CS未确定详情
     *
     * @param status
     * @return
     */
    @FormUrlEncoded
    @POST("App/Manufacturer/already.html")
    Observable<JsonObject> CSOrder(@Field("page") int page, @Field("status") int status, @Field("member_id") String memberId);


    /**
     * CS点击已拍
     *
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("App/Manufacturer/ascertain.html")
    Observable<JsonObject> CsMakeSureOrder(@Field("order_id") String order_id);


    /**
     * 拿数据
     *
     * @param string
     * @return
     */
    @FormUrlEncoded
    @POST("App/Order/wholeacc.html")
    Observable<JsonObject> pullCheckOrderb(@Field("page") int page, @Field("member_id") String memberId, @Field("order_s_accounts") int string);


    /**
     * MicType
     *
     * @param string
     * @return
     */
    @FormUrlEncoded
    @POST("App/Customer/ordertype.html")
    Observable<JsonObject> MicType(@Field("mc_id") String string);


    /**
     * 搜索需要的数据
     */
    @FormUrlEncoded
    @POST("App/Customer/looksm.html")
    Observable<JsonObject> searchSf(@Field("service") String service, @Field("city") String city,
                                    @Field("county") String county, @Field("mc_id") String mcId);


    /**
     * 点击抢单
     */
    @FormUrlEncoded
    @POST("App/Order/meetorder.html")
    Observable<JsonObject> catchOrder(@Field("order_id") String orderId, @Field("member_id") String memberId);

    @FormUrlEncoded
    @POST("App/Customer/addorder.html")
    Observable<JsonObject> addNewOrder(
            @Field("order_name") String order_name,
            @Field("order_telephone") String order_telephone,
            @Field("order_project") String order_project,
            @Field("order_detailed") String order_detailed,
            @Field("order_excipients") String order_excipients,
            @Field("order_cprice") String order_cprice,
            @Field("order_cremarks") String order_cremarks,
            @Field("order_type") String order_type,
            @Field("order_s_id") String order_s_id,
            @Field("mc_id") String mc_id,
            @Field("province") String province,
            @Field("city") String city,
            @Field("area") String area,
            @Field("town") String town,
            @Field("manufactor_name") String manufactor_name,
            @Field("old_address") String old_address,
            @Field("order_id") String order_id
    );

    /**
     * 异常订单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("App/Order/abnormal.html")
    Observable<JsonObject> pullExceptionOrder(@Field("page") int page, @Field("member_id") String id);

    /**
     * Sends the same page and member_id fields as pullExceptionOrder, but to Customer/abnormal
     * instead of Order/abnormal. commitOrderIssue posts to a third abnormal path under
     * Manufacturer.
     */
    @FormUrlEncoded
    @POST("App/Customer/abnormal.html")
    Observable<JsonObject> pullYcOrder(@Field("page") int page, @Field("member_id") String id);

    /**
     * CHECK ORDER NUM
     *
     * @return
     */
    Observable<JsonObject> pullCheckOrderNum();


    /*****************************************************
     *****************************************************
     *****************************************************     FLS         *****************************************************
     *****************************************************
     *****************************************************/
    @FormUrlEncoded
    @POST("App/Access/acceslist.html")
    Observable<JsonObject> pullFLSInfo(@Field("member_id") String id);

    /**
     * Sends the page, status and member_id fields, built from page, state and id, to
     * Access/accesstrip. It has the same three-field shape as scheduleBooking, which posts to
     * Order/trip.
     */
    @FormUrlEncoded
    @POST("App/Access/accesstrip.html")
    Observable<JsonObject> pullOrderInfoFls(@Field("page") int page, @Field("status") int state, @Field("member_id") String id);

    /**
     * Sends exactly the fields of pullBookingOrder to the same Order/conorder path, with page as
     * the first Java argument.
     */
    @FormUrlEncoded
    @POST("App/Order/conorder.html")
    Observable<JsonObject> pullFlsBooking(@Field("page") int page, @Field("member_id") String id);

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("App/Customer/measure.html")
    Observable<JsonObject> pullRoomKf(@Field("order_id") String order_id);

    //FLS点击登录
    @FormUrlEncoded
    @POST("App/Login/service.html")
    Observable<JsonObject> FlsLogin(@Field("username") String number, @Field("password") String password);

    //FLS电话获取
    @FormUrlEncoded
    @POST("App/Order/obtainnumner.html")
    Observable<JsonObject> pullPhone(@Field("order_id") String order_id);


    /**
     * Posts a lone order_id to Order/obtain; pullPhone posts the same single field to
     * Order/obtainnumner.
     */
    @FormUrlEncoded
    @POST("App/Order/obtain.html")
    Observable<JsonObject> pullOrderInfoC(@Field("order_id") String order_id);


    /**
     * Sends the page number and member_id to Manufacturer/determine, the same paged shape as
     * pullCsUnChekc.
     */
    @FormUrlEncoded
    @POST("App/Manufacturer/determine.html")
    Observable<JsonObject> pullOrderInfoCS(@Field("page") int page, @Field("member_id") String id);

    /**
     * Posts order_id and member_id to Order/conlist, the same pair pullCatchOrderInfo sends to
     * Order/orderlist.
     */
    @FormUrlEncoded
    @POST("App/Order/conlist.html")
    Observable<JsonObject> pullOrderInfo(@Field("order_id") String order_id, @Field("member_id") String id);

    /**
     * Targets the same Login/project path as pullSeriveType, with no fields, so the two produce
     * identical requests.
     */
    @POST("App/Login/project.html")
    Observable<JsonObject> getCategory();

    /**
     * @param gid 查看公告
     * @return
     */
    @FormUrlEncoded
    @POST("App/User/noticecount.html")
    Observable<JsonObject> pullNoticeCount(@Field("gid") String gid);

    /**
     * @param gid
     * @return
     */
    @FormUrlEncoded
    @POST("App/Customer/account.html")
    Observable<JsonObject> pullKfCheckedOrder(@Field("gid") String gid, @Field("page") int page, @Field("member_id") String cookie);

    /**
     * @param gid
     * @return
     */
    @FormUrlEncoded
    @POST("App/Customer/account.html")
    Observable<JsonObject> pullKfCheckedOrderA(@Field("gid") String gid, @Field("page") int page, @Field("member_id") String cookie);

    /**
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("App/Order/account.html")
    Observable<JsonObject> pullOrderInfoKf(@Field("order_id") String order_id);

    /**
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("App/Order/getComment")
    Observable<JsonObject> getconnent(@Field("order_id") String order_id);


    /**
     * Sends a GET with order_id and mconfig_other as query parameters to Order/mprotocol, the path
     * the two-argument changeOrderStatus uses with POST form fields.
     */
    @GET("App/Order/mprotocol.html")
    Observable<JsonObject> MeasureRule(@Query("order_id") String order_id, @Query("mconfig_other") String all);


    /**
     * 上传测量数据
     *
     * @param requestBody
     * @return
     */
    @Multipart
    @POST("App/Order/ameasureddata.html")
    Observable<JsonObject> addMeasureInfo(@Part List<MultipartBody.Part> requestBody);


    /**
     * Has no parameters and no form encoding, like pullRuleMeasure, and posts to
     * Customer/operation.
     */
    @POST("App/Customer/operation.html")
    Observable<JsonObject> pullCSKFRule();


    /**
     * Is identical to FlsLogin: username and password posted to Login/service. Unlike login, it
     * sends no status field and does not use Login/namelogin.
     */
    @FormUrlEncoded
    @POST("App/Login/service.html")
    Observable<JsonObject> KFLogin(@Field("username") String number, @Field("password") String password);


    /**
     * Posts service_name, service_phone, service_wechat and member_id to User/edituser, the path
     * KfChangePassWord and updateKfPassword also use with other fields.
     */
    @FormUrlEncoded
    @POST("App/User/edituser.html")
    Observable<JsonObject> kfUpdateInfo(@Field("service_name") String name, @Field("service_phone") String phone, @Field("service_wechat") String wechat, @Field("member_id") String memberId);


    /**
     * Uses the same fields, in the same order and on the same path, as updateKfPassword, so either
     * method yields the same request.
     */
    @FormUrlEncoded
    @POST("App/User/edituser.html")
    Observable<JsonObject> KfChangePassWord(@Field("password") String password, @Field("code") String code, @Field("member_id") String memberId);


    /**
     * Posts order_id and member_id to Order/refuse. RefuseOrder below differs only in letter case,
     * so Java treats it as a separate method with its own path.
     */
    @FormUrlEncoded
    @POST("App/Order/refuse.html")
    Observable<JsonObject> refuseOrder(@Field("order_id") String order_id, @Field("member_id") String memberId);

    /**
     * Sends only order_id, and to Customer/through, unlike refuseOrder, which adds member_id and
     * posts to Order/refuse.
     */
    @FormUrlEncoded
    @POST("App/Customer/through.html")
    Observable<JsonObject> RefuseOrder(@Field("order_id") String order_id);

    /**
     * Posts order_id and member_id to Customer/adopt.
     */
    @FormUrlEncoded
    @POST("App/Customer/adopt.html")
    Observable<JsonObject> passOrder(@Field("order_id") String order_id, @Field("member_id") String memberId);


    /**
     * Sends title, order_id and page to Customer/master. The role argument is what travels as the
     * page field, as a String rather than the int that other paged calls use.
     */
    @FormUrlEncoded
    @POST("App/Customer/master.html")
    Observable<JsonObject> searchWorkerForPick(@Field("title") String title, @Field("order_id") String orderId, @Field("page") String role);

    /**
     * Posts the order_id and master_id pair to Customer/dispatch.
     */
    @FormUrlEncoded
    @POST("App/Customer/dispatch.html")
    Observable<JsonObject> pushOrder(@Field("order_id") String orderId, @Field("master_id") String masterId);


    /**
     * Is the same on the wire as reBookingOrder: a single order_id posted to Customer/statussoon.
     */
    @FormUrlEncoded
    @POST("App/Customer/statussoon.html")
    Observable<JsonObject> reBooking(@Field("order_id") String orderId);

    /**
     * Posts a single order_id to Customer/start.
     */
    @FormUrlEncoded
    @POST("App/Customer/start.html")
    Observable<JsonObject> reWorking(@Field("order_id") String orderId);

    /**
     * Duplicates reBooking's field and path exactly, so callers may use either.
     */
    @FormUrlEncoded
    @POST("App/Customer/statussoon.html")
    Observable<JsonObject> reBookingOrder(@Field("order_id") String orderId);


    /**
     * Posts order_id and status to Order/construction. The three-argument changeOrderStatus and
     * finishJob reach the same path by adding code or order_remarks respectively.
     */
    @FormUrlEncoded
    @POST("App/Order/construction.html")
    Observable<JsonObject> pullAuthCodeForFinish(@Field("order_id") String order_id, @Field("status") String status);

    /**
     * Posts order_id, order_remarks and status to Order/construction. Retrofit drops a null
     * remark, so the body then matches pullAuthCodeForFinish's.
     */
    @FormUrlEncoded
    @POST("App/Order/construction.html")
    Observable<JsonObject> finishJob(@Field("order_id") String order_id, @Field("order_remarks") String order_remarks, @Field("status") String status);


    /**
     * The only field is member_id.
     */
    @FormUrlEncoded
    @POST("App/Login/out.html")
    Observable<JsonObject> loginOut(@Field("member_id") String memberId);

    /**
     * Sends order_sprice, order_sremaks, order_id and order_excipients, each under the name of its
     * parameter, to Customer/price.
     */
    @FormUrlEncoded
    @POST("App/Customer/price.html")
    Observable<JsonObject> commitSfInfo(@Field("order_sprice") String order_sprice, @Field("order_sremaks") String order_sremaks,
                                        @Field("order_id") String order_id, @Field("order_excipients") String order_excipients);


    /**
     * Posts a lone order_id to Order/dissatis.
     */
    @FormUrlEncoded
    @POST("App/Order/dissatis.html")
    Observable<JsonObject> UnableMeasure(@Field("order_id") String order_id);

    /**
     * Posts member_id to User/addwarr; queryZbj sends the same single field to User/queryuser.
     */
    @FormUrlEncoded
    @POST("App/User/addwarr.html")
    Observable<JsonObject> tzbj(@Field("member_id") String member_id);

    /**
     * Has the same one-field form as tzbj, but posts to User/queryuser.
     */
    @FormUrlEncoded
    @POST("App/User/queryuser.html")
    Observable<JsonObject> queryZbj(@Field("member_id") String member_id);

    /**
     * Posts the caller's part list to Order/gignorder, the same path and shape as sigh.
     */
    @Multipart
    @POST("App/Order/gignorder.html")
    Observable<JsonObject> sign(@Part List<MultipartBody.Part> parts);

    /**
     * Uploads the given multipart parts to User/realname, unchanged.
     */
    @Multipart
    @POST("App/User/realname.html")
    Observable<JsonObject> auIndentity(@Part List<MultipartBody.Part> parts);

    /**
     * Posts to User/useredit, the path upDate and changePassWord also use, each with a different
     * field set. The account identifier goes under id, and all five arguments are Strings in
     * cards, fullname, cardsname, id, bankname order.
     */
    @FormUrlEncoded
    @POST("App/User/useredit.html")
    Observable<JsonObject> updateBankInfo(@Field("master_cards") String master_cards, @Field("master_fullname") String master_fullname,
                                          @Field("master_cardsname") String master_cardsname, @Field("id") String id, @Field("master_bankname") String master_bankname);


    /**
     * Posts order_id and reason to Manufacturer/abnormal.
     */
    @FormUrlEncoded
    @POST("App/Manufacturer/abnormal.html")
    Observable<JsonObject> commitOrderIssue(@Field("order_id") String order_id, @Field("reason") String reason);




    /**
     * Posts the given part list as a multipart request to Order/retest.
     */
    @Multipart
    @POST("App/Order/retest.html")
    Observable<JsonObject> reviewMeasure(@Part List<MultipartBody.Part> requestBody);

    /**
     * Sends the or_id argument as order_id to Order/orderli.
     */
    @FormUrlEncoded
    @POST("App/Order/orderli.html")
    Observable<JsonObject> pullOrderInfoB(@Field("order_id") String or_id);



    /**
     * Sends the or_id argument as order_id to Customer/comphotos.
     */
    @FormUrlEncoded
    @POST("App/Customer/comphotos.html")
    Observable<JsonObject> pullInstallPhoto(@Field("order_id")String or_id);

    /**
     * Sends the same password, code and member_id fields to User/edituser as KfChangePassWord
     * does.
     */
    @FormUrlEncoded
    @POST("App/User/edituser.html")
    Observable<JsonObject> updateKfPassword(@Field("password")String passwod,@Field("code")String code,@Field("member_id")String id);


    /**
     * Posts the caller's part list to Order/complete as a multipart body.
     */
    @Multipart
    @POST("App/Order/complete.html")
    Observable<JsonObject> upLoadFinishPicture(@Part List<MultipartBody.Part> parts);


    /**
     * Sends code, password and number to Login/password with no member or account id, unlike the
     * other password-change calls, which all include one.
     */
    @FormUrlEncoded
    @POST("App/Login/password.html")
    Observable<JsonObject> changePassWordSf(@Field("code") String code, @Field("password") String password, @Field("number") String number);
}
