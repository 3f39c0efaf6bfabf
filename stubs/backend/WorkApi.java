/*
 * Registers handlers on a Backend for the app calls of the members an order is dispatched to,
 * sharing the Store's candidates, refusals, measuring sheets and owner codes between them. An
 * order in status 11 waits for its candidates: taking it moves it to 3, and once every candidate
 * has refused it moves to 20. Booking the visit moves it from 3 to 4 and signing in moves it from
 * 4 to 5. Accepting the measuring terms or the re-check moves it from 5 to 6. The finishing steps
 * move it to 16, then to 12 once the owner's code matches.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Predicate;

/**
 * Part of the stand-in for the app's backend server (Backend).
 * The jobs of the people an order is dispatched to (workers, service providers and, for the calls they share,
 * materials suppliers): taking or refusing it, the itinerary, booking the visit, signing in on site, changing or
 * giving it up, the measuring terms and sheets, the re-check before installing, the completion photos, the
 * owner's SMS code that closes the job, the search of one's own orders, the exception list and the statements.
 */
public class WorkApi {
    /** The slots a visit can be booked in (partime 1..3), by their start hour. */
    private static final int[] SLOT_HOURS = {7, 12, 18};
    private static final String[] PICK_LISTS = {"rooms", "type", "service", "product", "window", "material", "name",
            "door", "flat", "direction", "tech", "nowtype", "state"};
    private static final String[][] PICKS = {
            {"客厅", "餐厅", "主卧", "次卧", "书房", "厨房", "卫生间", "阳台"}, {"墙面", "顶面", "布艺帘", "卷帘"},
            {"新刷", "翻新"}, {"窗帘", "窗纱", "罗马帘"}, {"顶装", "侧装"}, {"棉麻", "遮光布", "纱"},
            {"推拉门", "平开门", "衣柜", "书柜", "马桶", "浴室柜"}, {"单开门", "双开门"}, {"平开", "推拉"},
            {"左开", "右开"}, {"直铺", "工字铺", "人字铺"}, {"实木地板", "复合地板", "瓷砖"}, {"毛坯", "旧墙面"}};
    /** Form parts of a measuring sheet that are not fields of the record. */
    private static final List<String> NOT_FIELDS = Arrays.asList("order_id", "member_id", "save", "delete", "id");

    static void register(Backend backend) {
        Store store = backend.store;

        // taking or refusing a dispatched order
        backend.on("App/Order/conorder.html", call -> {
            String member = call.need("member_id");
            return orders(store.orders(o -> "11".equals(Store.status(o)) && candidate(store, o, member)), call);
        });
        backend.on("App/Order/meetorder.html", call -> {
            JsonObject order = dispatched(store, call);
            Store.Account member = store.account(call.need("member_id"));
            store.candidates.remove(id(order));
            order.addProperty("sm_id", member.id);
            order.addProperty("master_name", info(member, "master_name"));
            order.addProperty("master_number", member.phone);
            Store.move(order, "3", "order_meettime");
            return new JsonObject();
        });
        backend.on("App/Order/refuse.html", call -> {
            JsonObject order = dispatched(store, call);
            Set<String> left = store.candidates.get(id(order));
            left.remove(call.get("member_id"));
            store.refused.computeIfAbsent(id(order), k -> new LinkedHashSet<>()).add(call.get("member_id"));
            if (left.isEmpty()) {
                store.candidates.remove(id(order));
                Store.move(order, "20", null);
            }
            return new JsonObject();
        });

        // the itinerary
        backend.on("App/Order/trip.html", call -> {
            String member = call.need("member_id");
            List<String> statuses = "6".equals(call.get("status")) ? Arrays.asList("5", "6")
                    : Arrays.asList(call.need("status"));
            return orders(store.orders(o -> member.equals(o.get("sm_id").getAsString())
                    && statuses.contains(Store.status(o))), call);
        });
        backend.on("App/Order/ordernumber.html", call -> {
            String member = call.need("member_id");
            JsonObject counts = new JsonObject();
            String[][] tabs = {{"tion", "3"}, {"sign", "4"}, {"comp", "5", "6"}, {"writeoff", "16"}};
            for (String[] tab : tabs) {
                List<String> statuses = Arrays.asList(tab).subList(1, tab.length);
                counts.addProperty(tab[0], String.valueOf(store.orders(o -> member.equals(o.get("sm_id").getAsString())
                        && statuses.contains(Store.status(o))).size()));
            }
            return counts;
        });

        // booking the visit, or reporting that it can't be booked
        backend.on("App/Order/preorder.html", call -> {
            JsonObject order = assigned(store, call, "3");
            int slot;
            try {
                slot = Integer.parseInt(call.need("partime"));
            } catch (NumberFormatException e) {
                slot = 0;
            }
            if (slot < 1 || slot > SLOT_HOURS.length) {
                throw new Backend.Refused(1, "请选择时间段");
            }
            SimpleDateFormat day = new SimpleDateFormat("yyyy-M-d H");
            day.setLenient(false);
            day.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            try {
                long at = day.parse(call.need("order_ytime") + " " + SLOT_HOURS[slot - 1]).getTime() / 1000;
                order.addProperty("order_ytime", String.valueOf(at));
            } catch (ParseException e) {
                throw new Backend.Refused(1, "请选择日期");
            }
            order.addProperty("partime", String.valueOf(slot));
            Store.move(order, "4", null);
            return new JsonObject();
        });
        backend.on("App/Order/bespokeno.html", call -> {
            JsonObject order = assigned(store, call, "3");
            order.addProperty("reason", reason(call));
            Store.move(order, "13", null);
            return new JsonObject();
        });

        // on site: signing in, changing the time or giving the order up
        backend.on("App/Order/gignorder.html", call -> {
            JsonObject order = assigned(store, call, "4");
            if (call.files("imgurl").isEmpty()) {
                throw new Backend.Refused(1, "请上传签到照片");
            }
            order.addProperty("order_q_photo", call.files("imgurl").get(0));
            Store.move(order, "5", "order_q_time");
            return new JsonObject();
        });
        backend.on("App/Order/giveup.html", call -> {
            JsonObject order = assigned(store, call, "4", "5", "6");
            String give = call.need("give");
            if (!"1".equals(give) && !"2".equals(give)) {
                throw new Backend.Refused(1, "请选择原因");
            }
            order.addProperty("reason", reason(call));
            Store.move(order, "1".equals(give) ? "14" : "15", null);
            return new JsonObject();
        });

        // measuring: the terms, the rooms and their sheets, finishing or declaring the site unmeasurable
        backend.on("App/Order/mprotocol.html", call -> terms(store.order(call.need("order_id")).get("mconfig_other")
                .getAsString()));
        backend.on("App/Order/mprotocol.html", call -> {
            JsonObject order = assigned(store, call, "5");
            if (!"1".equals(order.get("order_type").getAsString())) {
                throw new Backend.Refused(1, "订单状态已变更");
            }
            Store.move(order, "6", null);
            return new JsonObject();
        }, "member_id");
        backend.on("App/Order/mprot.html", call -> terms(""));
        Backend.Api rooms = call -> {
            JsonObject order = store.order(call.need("order_id"));
            JsonObject result = new JsonObject();
            result.addProperty("measure", order.get("mconfig_other").getAsString());
            JsonArray list = new JsonArray();
            for (JsonObject record : records(store, id(order))) {
                list.add(record);
            }
            result.add("list", list);
            return result;
        };
        backend.on("App/Order/measure.html", rooms);
        backend.on("App/Customer/measure.html", rooms);
        backend.on("App/Order/roomdata.html", call -> {
            store.order(call.need("order_id"));
            JsonObject result = new JsonObject();
            for (int i = 0; i < PICK_LISTS.length; i++) {
                JsonArray items = new JsonArray();
                for (String item : PICKS[i]) {
                    items.add(item);
                }
                result.add(PICK_LISTS[i], items);
            }
            return result;
        });
        backend.on("App/Order/measureddata.html", call -> {
            String sheet = call.need("sheet");
            String id = call.need("id");
            JsonObject result = new JsonObject();
            result.add("list", new JsonObject());
            for (List<JsonObject> records : store.sheets.values()) {
                for (JsonObject record : records) {
                    if (record.has(sheet + "_id") && id.equals(record.get(sheet + "_id").getAsString())) {
                        result.add("list", record);
                    }
                }
            }
            return result;
        });
        backend.on("App/Order/ameasureddata.html", call -> saveSheet(store, call));
        backend.on("App/Order/dissatis.html", call -> {
            JsonObject order = store.order(call.need("order_id"));
            Store.expect(order, "6");
            Store.move(order, "21", null);
            return new JsonObject();
        });

        // installing: the re-check of goods and measures, the completion photos and note
        backend.on("App/Order/retest.html", call -> {
            JsonObject order = store.order(call.need("order_id"));
            Store.expect(order, "5");
            if (call.files("damageimg").isEmpty() || call.files("imgurl").isEmpty()) {
                throw new Backend.Refused(1, "请添加相关的图片");
            }
            for (String part : new String[]{"damage", "parts", "ruler"}) {
                order.addProperty("retest_" + part, call.need(part));
            }
            order.add("retest_damageimg", paths(call.files("damageimg")));
            order.add("retest_imgurl", paths(call.files("imgurl")));
            Store.move(order, "2".equals(call.get("ruler")) ? "19" : "6", null);
            return new JsonObject();
        });
        backend.on("App/Order/complete.html", call -> {
            JsonObject order = store.order(call.need("order_id"));
            String type = order.get("order_type").getAsString();
            String status = Store.status(order);
            if (!("6".equals(status) || "16".equals(status) || "5".equals(status) && "3".equals(type))
                    || "1".equals(type)) {
                throw new Backend.Refused(1, "订单状态已变更");
            }
            String note = call.need("ctions");
            if (!call.files("complete").isEmpty()) {
                order.add("closing", paths(call.files("complete")));
            } else if (!order.has("closing")) {
                throw new Backend.Refused(1, "请上传完工照片");
            }
            order.addProperty("ctions", note);
            Store.move(order, "16", null);
            return new JsonObject();
        });
        backend.on("App/Order/getComment", call -> {
            JsonObject order = store.order(call.need("order_id"));
            JsonObject result = new JsonObject();
            result.addProperty("ctions", Store.text(order, "ctions", ""));
            return result;
        });
        backend.on("App/Customer/comphotos.html", call -> {
            JsonObject order = store.order(call.need("order_id"));
            JsonObject result = new JsonObject();
            result.add("closing", order.has("closing") ? order.get("closing") : new JsonArray());
            return result;
        });

        // finishing: measuring done (2), the owner's code sent (3), the owner's code checked (1)
        backend.on("App/Order/construction.html", call -> {
            JsonObject order = store.order(call.need("order_id"));
            switch (call.need("status")) {
                case "2":
                    Store.expect(order, "6", "16");
                    if (!"1".equals(order.get("order_type").getAsString()) || records(store, id(order)).isEmpty()) {
                        throw new Backend.Refused(1, "请先添加测量数据");
                    }
                    order.addProperty("order_remarks", call.get("order_remarks") == null ? "" : call.get("order_remarks"));
                    Store.move(order, "16", null);
                    break;
                case "3":
                    Store.expect(order, "16");
                    String sent = String.valueOf(100000 + store.random.nextInt(900000));
                    store.ownerCodes.put(id(order), sent);
                    // The owner's code is only printed to standard output, so no SMS reaches a
                    // phone; ownerCode is how a caller reads it back.
                    System.out.println("SMS to the owner of order " + id(order) + ": " + sent);
                    break;
                case "1":
                    Store.expect(order, "16");
                    String code = store.ownerCodes.get(id(order));
                    if (code == null || !code.equals(call.get("code"))) {
                        throw new Backend.Refused(1, "验证码错误");
                    }
                    store.ownerCodes.remove(id(order));
                    Store.move(order, "12", "order_t_closing");
                    break;
                default:
                    throw new Backend.Refused(1, "未知的操作");
            }
            return new JsonObject();
        });

        // my orders: search, exceptions, statements
        backend.on("App/User/lookup.html", call -> {
            String member = call.need("member_id");
            String column = call.need("catid");
            if (!MakerApi.SEARCHABLE.contains(column)) {
                throw new Backend.Refused(1, "请选择搜索类别");
            }
            String text = call.get("title") == null ? "" : call.get("title");
            JsonObject result = new JsonObject();
            result.add("order", Store.page(store.orders(o -> member.equals(o.get("sm_id").getAsString())
                    && o.get(column).getAsString().contains(text)), 0));
            return result;
        });
        backend.on("App/Order/abnormal.html", call -> {
            String member = call.need("member_id");
            List<JsonObject> found = store.orders(o -> Arrays.asList("13", "14").contains(Store.status(o))
                    && member.equals(o.get("sm_id").getAsString())
                    || "20".equals(Store.status(o))
                    && store.refused.getOrDefault(id(o), new LinkedHashSet<>()).contains(member));
            for (JsonObject order : found) {
                order.addProperty("service_phone", servicePhone(store, order));
            }
            return orders(found, call);
        });
        backend.on("App/Order/wholeacc.html", call -> {
            String member = call.need("member_id");
            String accounts = call.need("order_s_accounts");
            Predicate<JsonObject> mine = o -> member.equals(o.get("sm_id").getAsString())
                    && Arrays.asList("7", "8").contains(Store.status(o));
            JsonObject result = orders(store.orders(mine.and(o -> accounts.equals(o.get("order_s_accounts")
                    .getAsString()))), call);
            result.addProperty("mcount", String.valueOf(store.orders(mine.and(o -> "2".equals(o.get("order_s_accounts")
                    .getAsString()))).size()));
            result.addProperty("ncount", String.valueOf(store.orders(mine.and(o -> "1".equals(o.get("order_s_accounts")
                    .getAsString()))).size()));
            return result;
        });
    }

    /** The code the owner of order was last sent (null when none is waiting): for tests, who have no phone. */
    public static String ownerCode(Backend backend, String orderId) {
        synchronized (backend.store) {
            return backend.store.ownerCodes.get(orderId);
        }
    }

    /**
     * Settles a finished order with its worker (no app call does: the platform's back office does it):
     * order_s_accounts becomes "2" (settled), and the order is done (8) once the manufacturer side is settled too.
     */
    public static void settle(Backend backend, String orderId) throws Backend.Refused {
        synchronized (backend.store) {
            JsonObject order = backend.store.order(orderId);
            Store.expect(order, "7", "8");
            order.addProperty("order_s_accounts", "2");
            if ("2".equals(order.get("order_c_accounts").getAsString())) {
                Store.move(order, "8", null);
            }
        }
    }

    private static List<JsonObject> records(Store store, String orderId) {
        return store.sheets.computeIfAbsent(orderId, k -> new ArrayList<>());
    }

    /**
     * One room's sheet, new or changed: the sheet is the order's category, each form field is kept as
     * sheet_field, the photos are those kept (save) and those uploaded. Floor has one record per order, whose
     * id is the order's; the floor screen has no finishing step, so saving it finishes the measuring.
     */
    private static JsonObject saveSheet(Store store, Backend.Call call) throws Backend.Refused {
        JsonObject order = store.order(call.need("order_id"));
        Store.expect(order, "6", "16");
        String sheet = order.get("mconfig_other").getAsString();
        boolean floor = "floor".equals(sheet);
        String id = floor ? id(order) : call.get("id");
        JsonObject record = null;
        for (JsonObject old : records(store, id(order))) {
            if (id != null && id.equals(old.get(sheet + "_id").getAsString())) {
                record = old;
            }
        }
        if (record == null && id != null && !id.isEmpty() && !floor) {
            throw new Backend.Refused(1, "测量数据不存在");
        }
        if (record == null) {
            record = new JsonObject();
            record.addProperty(sheet + "_id", floor ? id : store.nextId());
            record.addProperty(sheet + "_rooms", floor ? "地板" : "");
            records(store, id(order)).add(record);
        }
        for (Map.Entry<String, List<String>> field : call.fields.entrySet()) {
            if (!NOT_FIELDS.contains(field.getKey()) && !field.getValue().isEmpty()) {
                record.addProperty(sheet + "_" + field.getKey(), field.getValue().get(0));
            }
        }
        if (!floor && record.get(sheet + "_rooms").getAsString().isEmpty()) {
            records(store, id(order)).remove(record);
            throw new Backend.Refused(1, "请选择房间");
        }
        JsonArray photos = new JsonArray();
        String save = call.get("save");
        if (save != null && !save.isEmpty()) {
            for (JsonElement kept : new JsonParser().parse(save).getAsJsonArray()) {
                photos.add(kept.getAsString());
            }
        }
        photos.addAll(paths(call.files("photo")));
        record.add("photo", photos);
        if (!call.files("draw").isEmpty()) {
            record.addProperty(sheet + "_draw", call.files("draw").get(0));
        }
        if (floor) {
            Store.move(order, "16", null);
        }
        return new JsonObject();
    }

    private static String id(JsonObject order) {
        return order.get("order_id").getAsString();
    }

    /** The order of the call, still waiting to be taken, dispatched to its member. */
    private static JsonObject dispatched(Store store, Backend.Call call) throws Backend.Refused {
        JsonObject order = store.order(call.need("order_id"));
        Store.expect(order, "11");
        if (!candidate(store, order, call.need("member_id"))) {
            throw new Backend.Refused(1, "该订单未派给您");
        }
        return order;
    }

    private static boolean candidate(Store store, JsonObject order, String member) {
        Set<String> to = store.candidates.get(id(order));
        return to != null && to.contains(member);
    }

    /** The order of the call, taken by its member and in one of statuses. */
    private static JsonObject assigned(Store store, Backend.Call call, String... statuses) throws Backend.Refused {
        JsonObject order = store.order(call.need("order_id"));
        if (!call.need("member_id").equals(order.get("sm_id").getAsString())) {
            throw new Backend.Refused(1, "不是您的订单");
        }
        Store.expect(order, statuses);
        return order;
    }

    private static String reason(Backend.Call call) throws Backend.Refused {
        String reason = call.get("reason");
        if (reason == null || reason.trim().isEmpty()) {
            throw new Backend.Refused(1, "请填写原因");
        }
        return reason.trim();
    }

    private static String info(Store.Account account, String key) {
        return account.info.has(key) ? account.info.get(key).getAsString() : "";
    }

    /** The phone of the customer service that owns the order, else the first one's. */
    static String servicePhone(Store store, JsonObject order) {
        Store.Account service = null;
        for (Store.Account account : store.accounts) {
            if (account.status == Store.KF && (service == null || account.id.equals(order.get("order_s_id").getAsString()))) {
                service = account;
            }
        }
        return service == null ? "" : service.phone;
    }

    /** A page of orders as the lists read them: {"order":[...]}. */
    private static JsonObject orders(List<JsonObject> list, Backend.Call call) {
        JsonObject result = new JsonObject();
        result.add("order", Store.page(list, call.page()));
        return result;
    }

    private static JsonArray paths(List<String> files) {
        JsonArray out = new JsonArray();
        for (String file : files) {
            out.add(file);
        }
        return out;
    }

    /** The terms a worker accepts before measuring, for the order's category. */
    private static JsonObject terms(String sheet) {
        String name = "安装";
        for (String[] section : Store.SECTIONS) {
            if (section[2].equals(sheet)) {
                name = section[1] + "测量";
            }
        }
        JsonObject ement = new JsonObject();
        ement.addProperty("ement_name", name + "条款");
        ement.addProperty("ement_text", "<p>" + name + "前请核对业主信息，按规范逐项测量并拍照，数据如实填写。</p>");
        JsonObject result = new JsonObject();
        result.add("ement", ement);
        return result;
    }
}
