/*
 * Collects on-site measurement data for an order (general rooms, curtains, floors, doors,
 * wallpaper and furniture) and sends each kind as a multipart form to its own API call. It also
 * offers simple lookups for room data, order details and a contact phone. The constructor picks
 * the member id once from shared preferences by Config.Rule, and the room lookup and every commit
 * send it. Each commit method runs on a new thread: it compresses the picked images to files on
 * the SD card, appends their paths to a list the caller owns, uploads every file in that list, and
 * tags the request with its own code from 1 to 6. The caller can later pass the same list to
 * deleteImg to remove the compressed files.
 */
package com.zensabex.ostsz.presenter.employee;

import android.content.Context;
import android.text.TextUtils;

import com.zensabex.ostsz.common.Config;
import com.zensabex.ostsz.common.RetrofitUtils;
import com.zensabex.ostsz.ui.employee.interfaze.MeasureUi;
import com.zensabex.ostsz.utils.ImageFactory;
import com.alnemex.basetools.mvp.presenter.BasePresenterCml;
import com.alnemex.basetools.utils.SDCardTools;
import com.alnemex.basetools.utils.SPtools;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MeasurePresenter extends BasePresenterCml<MeasureUi> {

    /**
     * Member id read once in the constructor: from the "sf_id" preference when Config.Rule is 0,
     * from "fws_id" when it is 1, and left null for any other value; a missing preference gives
     * the default "".
     */
    private String userId;

    /**
     * The UI is cast to Context to read preferences, so it must itself be a Context; any other
     * implementation fails here with ClassCastException.
     */
    public MeasurePresenter(MeasureUi mUI) {
        super(mUI);
        switch (Config.Rule) {
            case 0:
                userId = (String) SPtools.get((Context) mUI, "sf_id", "");
                break;
            case 1:
                userId = (String) SPtools.get((Context) mUI, "fws_id", "");
                break;
        }
    }

    /**
     * 获取后台已有房间信息
     *
     * @param order_id 订单id
     */
    public void pullRoomSeleteData(String order_id) {
        // Sends the order id together with the stored member id and tags the request with code 0.
        doNetwork(RetrofitUtils.getApi().pullRoomSeleteData(order_id, userId), 0);
    }

    /**
     * Uploads a general room measurement under code 1. The work runs on a new thread, so this
     * method returns at once and reports nothing itself; the result arrives only through
     * doNetwork. imageUrls holds the newly picked pictures, and imageUrls_d is changed by this
     * call, since the compressed paths are appended to it.
     */
    public void commitInfo(final String rooms, final String type, final String service, final String status
            , final String girth, final String width, final String height, final String nobuild, final String actual
            , final String text , final ArrayList<AlbumFile> imageUrls, final String order_id, final String save, final String delete , String measureId,final ArrayList<String> imageUrls_d){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<File> files = new ArrayList<>();
                    // Counter that names the output files. The first image goes to
                    // <sdcard>/0osts.png, the second to 1osts.png, and so on. Numbering restarts
                    // at 0 on every call and in every commit method, so the same file names are
                    // reused.
                    int i = 0;
                    String path;
                    for (AlbumFile albumFile : imageUrls) {
                        path = SDCardTools.getSDCardPath() + File.separator + (i++) + "osts.png";
                        // Writes a compressed copy of the picked image to the numbered path; the
                        // original at albumFile.getPath() is left in place and is not uploaded.
                        ImageFactory.compressAndGenImage(albumFile.getPath(), path, 500, false);
                        // Recording the path in the caller's list is what lets the caller delete
                        // these files afterwards with deleteImg.
                        imageUrls_d.add(path);
                    }
                    // Every path in the list is uploaded, including any that were already in it
                    // before this call, not only the images compressed just above.
                    for (String imgPath : imageUrls_d) {
                        files.add(new File(imgPath));
                    }
                    // Text values are passed to the builder exactly as given, with no substitution
                    // for empty or null strings, unlike commitInfoOfWallpager.
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("order_id", order_id)
                            .addFormDataPart("member_id", userId)
                            .addFormDataPart("rooms",rooms)//房间名称
                            .addFormDataPart("save",save)
                            .addFormDataPart("delete",delete)
                            .addFormDataPart("type", type) //1客厅2餐厅3卧室4厨房5阳台6书房7主卧8次卧
                            .addFormDataPart("service",service)
                            .addFormDataPart("girth",girth) //周长
                            .addFormDataPart("status",status)//气候条件  0 自然光 1灯光
                            .addFormDataPart("width", width) //面宽
                            .addFormDataPart("height", height)//高度
                            .addFormDataPart("text", text)
                            .addFormDataPart("nobuild",nobuild)
                            .addFormDataPart("actual", actual);//实际户型
                    // The "id" part is present only when a measure id is given; with null or ""
                    // the form has no "id" field at all.
                    if(!TextUtils.isEmpty(measureId)){
                        builder.addFormDataPart("id",measureId);
                    }
                    for (File file : files) {
                        // Each file becomes its own "photo[]" part carrying the file name, for
                        // example "0osts.png". Repeating the same field name is how several photos
                        // travel under one key.
                        builder.addFormDataPart("photo[]", file.getName(), RequestBody.create(MultipartBody.FORM, file));
                    }
                    // Reached only when every compression succeeded; the whole form goes out
                    // tagged with code 1.
                    doNetwork(RetrofitUtils.getApi().addMeasureInfo(builder.build().parts()), 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Same compress-then-upload flow as commitInfo, with curtain fields, tagged with code 2.
     * Unlike commitInfo, the "id" part is always added here, whatever measureId holds.
     */
    public void commitInfoOfCurtain(final String roomNameSelectedItem, final String projectName
            , final String category, final String installcate, final String curtainBox, final String line
            , final String material, final String hd, final String sygd, final String ldgd, final String kd
            , final String kdsm, final String gd, final String gdsm, final String note, final String order_id
            , final ArrayList<AlbumFile> imageUrls, final String saves, final String deletes, String measureId,final ArrayList<String> imageUrls_s){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<File> files = new ArrayList<>();
                    int i = 0;
                    String path;
                    for (AlbumFile albumFile : imageUrls) {
                        // Same numbered naming as in commitInfo; a second image becomes
                        // <sdcard>/1osts.png.
                        path = SDCardTools.getSDCardPath() + File.separator + (i++) + "osts.png";
                        ImageFactory.compressAndGenImage(albumFile.getPath(), path, 500, false);
                        // The compressed path goes into the caller's imageUrls_s, so every path in
                        // that list, old or new, is uploaded below.
                        imageUrls_s.add(path);
                    }
                    for (String imgPath : imageUrls_s) {
                        files.add(new File(imgPath));
                    }
                    // Several parameters fill form keys with other names: hd goes to "boxck",
                    // installcate to "window", line to "cornice", kd and kdsm to "width" and
                    // "widthexp", gd and gdsm to "height" and "heightexp", sygd to "roof" and ldgd
                    // to "ground".
                    MultipartBody.Builder builder = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("order_id", order_id)
                            .addFormDataPart("member_id", userId)
                            .addFormDataPart("id",measureId)
                            .addFormDataPart("rooms", roomNameSelectedItem)
                            .addFormDataPart("save", saves)
                            .addFormDataPart("delete", deletes)
                            .addFormDataPart("boxck", hd) // 参照物
                            .addFormDataPart("product", projectName) // 产品
                            .addFormDataPart("type", category) // 品类
                            .addFormDataPart("window", installcate)  // 安装位置
                            .addFormDataPart("material", material) // 款式
                            .addFormDataPart("box", curtainBox) // 窗帘盒
                            .addFormDataPart("cornice", line)  // 窗帘轨
                            .addFormDataPart("width", kd)  // 宽
                            .addFormDataPart("widthexp", kdsm)  // 说明
                            .addFormDataPart("height", gd)  // 高
                            .addFormDataPart("heightexp", gdsm)  // 说明
                            .addFormDataPart("roof", sygd) // 上边高
                            .addFormDataPart("ground", ldgd)// 下边高
                            .addFormDataPart("text", note);

                    // One "photo[]" part per file, in list order.
                    for (File file : files) {
                        builder.addFormDataPart("photo[]", file.getName(), RequestBody.create(MultipartBody.FORM, file));
                    }
                    // Tagged with code 2; an IOException above skips this line, as in commitInfo.
                    doNetwork(RetrofitUtils.getApi().commitInfoOfCurtain(builder.build().parts()),2);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Floor version of the upload, tagged with code 3. It takes plain List arguments and has no
     * measureId parameter, so no "id" part is ever sent.
     */
    public void commitInfoOfFloor(final String tech, final String status, final String nowtype, final String nowmoney
            , final String area, final String nowarea, final String dearea, final String anline, final String mbrane
            , final String cement, final String buckle, final String cbuckle, final String headnail, final String yinangle
            , final String yangangle, final String smooth, final String plug, final String keel, final String keelnail
            , final String floornail, final String text, final String order_id, final List<AlbumFile> imageUrls, final String saves
            , final String deletes, final List<String> imageUrls_s){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<File> files = new ArrayList<>();
                    int i = 0;
                    String path;
                    for (AlbumFile albumFile : imageUrls) {
                        // Numbered SD-card paths as in the other commit methods, starting again at
                        // 0.
                        path = SDCardTools.getSDCardPath() + File.separator + (i++) + "osts.png";
                        ImageFactory.compressAndGenImage(albumFile.getPath(), path, 500, false);
                        imageUrls_s.add(path);
                    }
                    for (String imgPath : imageUrls_s) {
                        files.add(new File(imgPath));
                    }
                    // Twenty-five text fields follow, all passed as given; save and delete are
                    // sent near the end, after all the floor fields.
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("order_id", order_id)
                            .addFormDataPart("member_id", userId)
                            .addFormDataPart("tech", tech)//铺装方式
                            .addFormDataPart("status", status) //气候条件 0自然光 1灯光
                            .addFormDataPart("nowtype", nowtype) //现有产品 木地板 木复合
                            .addFormDataPart("nowmoney", nowmoney)
                            .addFormDataPart("area", area)
                            .addFormDataPart("nowarea", nowarea)
                            .addFormDataPart("dearea", dearea)  // 区域选择 无
                            .addFormDataPart("anline", anline)  // 铺线方向 无
                            .addFormDataPart("mbrane", mbrane)
                            .addFormDataPart("cement", cement)
                            .addFormDataPart("buckle", buckle)
                            .addFormDataPart("cbuckle", cbuckle)
                            .addFormDataPart("headnail", headnail)
                            .addFormDataPart("yinangle", yinangle)
                            .addFormDataPart("yangangle",yangangle)
                            .addFormDataPart("smooth", smooth)
                            .addFormDataPart("plug", plug)
                            .addFormDataPart("keel", keel)
                            .addFormDataPart("keelnail", keelnail)
                            .addFormDataPart("floornail", floornail)
                            .addFormDataPart("save", saves)
                            .addFormDataPart("delete", deletes)
                            .addFormDataPart("text", text);
                    for (File file : files) {
                        builder.addFormDataPart("photo[]", file.getName(), RequestBody.create(MultipartBody.FORM, file));
                    }
                    // Tagged with code 3 once the photo parts are added.
                    doNetwork(RetrofitUtils.getApi().commitInfoOfFloor(builder.build().parts()),3);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Door version of the upload, tagged with code 4. Like commitInfoOfCurtain it always adds
     * "id", even when measureId is empty.
     */
    public void commitInfoOfDoors(final String rooms, final String name, final String direction, final String door
            , final String flat, final String stack, final String width, final String height, final String wall
            , final String text, final ArrayList<AlbumFile> imageUrls, final String saves, final String deletes
            , String measureId, final String order_id, final ArrayList<String> imageUrls_s){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<File> files = new ArrayList<>();
                    int i = 0;
                    String path;
                    for (AlbumFile albumFile : imageUrls) {
                        path = SDCardTools.getSDCardPath() + File.separator + (i++) + "osts.png";
                        ImageFactory.compressAndGenImage(albumFile.getPath(), path, 500, false);
                        // Appends to the caller's imageUrls_s, which is then uploaded in full.
                        imageUrls_s.add(path);
                    }
                    for (String imgPath : imageUrls_s) {
                        files.add(new File(imgPath));
                    }
                    // The "name" part is added last; the form keys here match the parameter names
                    // one to one.
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("order_id", order_id)
                            .addFormDataPart("id",measureId)
                            .addFormDataPart("member_id", userId)
                            .addFormDataPart("rooms", rooms)
                            .addFormDataPart("direction", direction)
                            .addFormDataPart("door", door)
                            .addFormDataPart("stack", stack)
                            .addFormDataPart("wall", wall)
                            .addFormDataPart("width", width)
                            .addFormDataPart("flat", flat)
                            .addFormDataPart("height", height)
                            .addFormDataPart("text", text)
                            .addFormDataPart("save", saves)
                            .addFormDataPart("delete", deletes)
                            .addFormDataPart("name", name);
                    for (File file : files) {
                        builder.addFormDataPart("photo[]", file.getName(), RequestBody.create(MultipartBody.FORM, file));
                    }
                    // Tagged with code 4.
                    doNetwork(RetrofitUtils.getApi().commitInfoOfDoors(builder.build().parts()),4);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }



    /**
     * Wallpaper version of the upload, tagged with code 5. It is the only commit method that
     * guards every text value against null or empty input.
     */
    public void commitInfoOfWallpager(final String rooms_wallpaper, final String state, final String status
            , final String alien, final String offer, final String type, final String girth, final String height
            , final String expect, final String loss, final String text, final String order_id
            , final List<AlbumFile> imageUrls, final String save, final String delete ,String measureId,final List<String> imageUrls_s){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<File> files = new ArrayList<>();
                    int i = 0;
                    String path;
                    for (AlbumFile albumFile : imageUrls) {
                        path = SDCardTools.getSDCardPath() + File.separator + (i++) + "osts.png";
                        ImageFactory.compressAndGenImage(albumFile.getPath(), path, 500, false);
                        // Appends to the caller's imageUrls_s, which is then uploaded in full.
                        imageUrls_s.add(path);
                    }
                    for (String imgPath : imageUrls_s) {
                        files.add(new File(imgPath));
                    }
                    // Each value passes through TextUtils.isEmpty, which is true for both null and
                    // "", so a missing value becomes "". The form therefore always has every
                    // field, even when blank.
                    MultipartBody.Builder builder = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("order_id", TextUtils.isEmpty(order_id)?"":order_id)
                            .addFormDataPart("member_id", TextUtils.isEmpty(userId)?"":userId)
                            .addFormDataPart("rooms", TextUtils.isEmpty(rooms_wallpaper)?"":rooms_wallpaper)
                            .addFormDataPart("state", TextUtils.isEmpty(state)?"":state)
                            .addFormDataPart("status", TextUtils.isEmpty(status)?"":status)
                            .addFormDataPart("alien", TextUtils.isEmpty(alien)?"":alien)
                            .addFormDataPart("offer", TextUtils.isEmpty(offer)?"":offer)
                            .addFormDataPart("height", TextUtils.isEmpty(height)?"":height)
                            .addFormDataPart("type", TextUtils.isEmpty(type)?"":type)
                            .addFormDataPart("girth", TextUtils.isEmpty(girth)?"":girth)
                            .addFormDataPart("expect", TextUtils.isEmpty(expect)?"":expect)
                            .addFormDataPart("loss", TextUtils.isEmpty(loss)?"":loss)
                            .addFormDataPart("text", TextUtils.isEmpty(text)?"":text)
                            .addFormDataPart("save", TextUtils.isEmpty(save)?"":save)
                            .addFormDataPart("delete", TextUtils.isEmpty(delete)?"":delete);
                    // Unlike the other text fields, "id" is left out rather than sent empty when
                    // no measure id is given.
                    if(!TextUtils.isEmpty(measureId)){
                        builder.addFormDataPart("id",measureId);
                    }
                    for (File file : files) {
                        builder.addFormDataPart("photo[]", file.getName(), RequestBody.create(MultipartBody.FORM, file));
                    }
                    // Tagged with code 5.
                    doNetwork(RetrofitUtils.getApi().commitInfoOfWallpager(builder.build().parts()),5);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Furniture version of the upload, tagged with code 6, with an optional hand drawing as well
     * as photos. handDrawPath is the drawing's source and handDrawPath_s the caller-chosen path
     * for its compressed copy, which the caller later hands to the two-argument deleteImg.
     */
    public void commitInfoOfFurniture(final String rooms, final String name, final String handDrawPath, final ArrayList<AlbumFile> imagesPath, final String orderId
            , final String save, final String delete, final String measureId,final ArrayList<String> imagesPath_s
            , String handDrawPath_s) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<File> files = new ArrayList<>();
                    int i = 0;
                    String path;
                    for (AlbumFile albumFile : imagesPath) {
                        path = SDCardTools.getSDCardPath() + File.separator + (i++) + "osts.png";
                        ImageFactory.compressAndGenImage(albumFile.getPath(), path, 500, false);
                        // Appends to the caller's imagesPath_s, which is then uploaded in full.
                        imagesPath_s.add(path);
                    }
                    for (String imgPath : imagesPath_s) {
                        files.add(new File(imgPath));
                    }

                    // Stays null when no drawing path was given, and then no "draw[]" part is
                    // added.
                    File handDraw = null;
                    if(!TextUtils.isEmpty(handDrawPath)){
                        // The drawing is written to handDrawPath_s, not to a numbered name like
                        // the photos.
                        ImageFactory.compressAndGenImage(handDrawPath, handDrawPath_s, 500, false);
                        handDraw = new File(handDrawPath_s);
                    }
                    MultipartBody.Builder builder = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("order_id", orderId)
                            .addFormDataPart("member_id", userId)
                            .addFormDataPart("save", save)
                            .addFormDataPart("delete", delete)
                            .addFormDataPart("rooms",rooms)//房间
                            .addFormDataPart("name",name);
                    if(!TextUtils.isEmpty(measureId)){
                        builder.addFormDataPart("id",measureId);
                    }
                    if(handDraw!=null){
                        // The drawing goes in a separate "draw[]" field, before the photo parts.
                        builder.addFormDataPart("draw[]", handDraw.getName(), RequestBody.create(MultipartBody.FORM, handDraw));
                    }
                    for (File file : files) {
                        builder.addFormDataPart("photo[]", file.getName(), RequestBody.create(MultipartBody.FORM, file));
                    }
                    MultipartBody multipartBody = builder.build();
                    // Tagged with code 6.
                    doNetwork(RetrofitUtils.getApi().commitInfoOfFurniture(multipartBody.parts()),6);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 获取详细订单信息
     */
    public void pullOrderInfo(String order_id,String type){
        // Needs no member id; the request is tagged with code 27.
        doNetwork(RetrofitUtils.getApi().pullOrderInf(order_id,type),27);
    }

    /**
     * 获取联系手机
     * @param order_id
     */
    public void pullPhone(String order_id){
        // Tagged with code 28, the same code MissionCompletedPresenter uses for its own phone
        // request.
        doNetwork(RetrofitUtils.getApi().pullPhone(order_id),28);
    }

    /**
     * 删除缓存图片
     */
    public void deleteImg(ArrayList<String> imageUrls_d) {
        // Takes the list a commit method filled. The files must still exist when the request body
        // is written, so this belongs after the upload has finished.
        ImageFactory.deleteImg(imageUrls_d);
    }

    /**
     * Furniture variant: removes the compressed photos and the single compressed hand-drawing
     * file.
     */
    public void deleteImg(ArrayList<String> imagesPath_s,String handDrawPath_s){
        ImageFactory.deleteImg(imagesPath_s);
        ImageFactory.deleteImg(handDrawPath_s);
    }
}
