package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The stand-in backend's state for one run: accounts, the SMS codes it issued, orders and what hangs on
 * them. The reference data the pickers and pages need (areas, service types, notices, rules, the app version)
 * is loaded by the area classes that serve it.
 */
class Store {
    /** The login status each role sends. Customer service logs in on its own path. */
    static final int CS = 1, FWS = 2, SF = 4, FLS = 5, KF = 6;
    /** How long an SMS code stays good. */
    static final long CODE_LIFE_MILLIS = 10 * 60 * 1000;

    /** One account: a phone in one role, with the profile fields its screens read. */
    static class Account {
        String id;
        int status;
        String phone;
        String password;
        final JsonObject info = new JsonObject();
    }

    private static class Code {
        final String code;
        final long expires;

        Code(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    /** The service sections (types) an order or a worker belongs to, with the measuring sheet of each. */
    static final String[][] SECTIONS = {
            {"1", "地板", "floor"}, {"2", "墙面涂料", "coating"}, {"3", "窗帘", "curtains"}, {"4", "门窗", "doors"},
            {"5", "墙纸", "wallpaper"}, {"6", "定制家具", "mized"}, {"7", "卫浴洁具", "ware"}};
    /** Every key an order carries; the screens read them without checking, so none is ever missing. */
    static final String[] ORDER_KEYS = {"order_number", "order_status", "order_type", "order_project", "order_name",
            "order_telephone", "order_address", "order_detailed", "order_region", "mc_id", "mconfig_other",
            "manufactor_name", "m_id", "order_s_id", "sm_id", "order_cprice", "order_cremarks", "order_c_excipients",
            "order_sprice", "order_sremaks", "order_sremarks", "order_excipients", "order_remarks", "content_addchange",
            "content_alteration", "content_addhelp", "content_reducehelp", "content_balance", "content_integral",
            "content_manage", "content_c_addchange", "content_c_alteration", "content_c_addhelp",
            "content_c_reducehelp", "content_c_balace", "order_s_accounts", "order_c_accounts", "order_c_time",
            "order_c_money", "order_smoney", "order_send", "order_q_photo", "service_phone"};
    /** The times an order records, in Unix seconds; null until they happen. */
    static final String[] ORDER_TIMES = {"order_time", "torder_time", "order_qtime", "order_sendtime",
            "order_meettime", "order_ytime", "order_q_time", "order_t_closing"};

    final List<Account> accounts = new ArrayList<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final JsonArray notices = new JsonArray();
    /** The members an order is dispatched to, while it waits for one of them to take it. */
    final Map<String, Set<String>> candidates = new LinkedHashMap<>();
    /** The members who refused each order. */
    final Map<String, Set<String>> refused = new LinkedHashMap<>();
    /** The measured records of each order, in the order they were made. */
    final Map<String, List<JsonObject>> sheets = new LinkedHashMap<>();
    /** The code last sent to each order's owner. */
    final Map<String, String> ownerCodes = new LinkedHashMap<>();
    private final Map<String, Code> codes = new LinkedHashMap<>();
    final Random random = new Random();
    private int lastId = 100;

    /** The field as a string, unset when it is missing or null. */
    static String text(JsonObject object, String key, String unset) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? unset : value.getAsString();
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    JsonObject order(String id) throws Backend.Refused {
        JsonObject order = id == null ? null : orders.get(id);
        if (order == null) {
            throw new Backend.Refused(1, "订单不存在");
        }
        return order;
    }

    static String status(JsonObject order) {
        return order.get("order_status").getAsString();
    }

    /** Refuses unless the order is in one of the given statuses. */
    static void expect(JsonObject order, String... statuses) throws Backend.Refused {
        for (String status : statuses) {
            if (status.equals(status(order))) {
                return;
            }
        }
        throw new Backend.Refused(1, "订单状态已变更");
    }

    /** Moves the order to status, and stamps time (one of ORDER_TIMES) with now when given. */
    static void move(JsonObject order, String status, String time) {
        order.addProperty("order_status", status);
        if (time != null) {
            order.addProperty(time, now());
        }
    }

    /** The orders that pass filter, newest first. */
    List<JsonObject> orders(Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject order : orders.values()) {
            if (filter.test(order)) {
                out.add(0, order);
            }
        }
        return out;
    }

    /** Page number page (from 0) of list, 10 to a page. */
    static JsonArray page(List<JsonObject> list, int page) {
        JsonArray out = new JsonArray();
        for (int i = page * 10; i >= 0 && i < list.size() && i < page * 10 + 10; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    String nextId() {
        return String.valueOf(++lastId);
    }

    Account account(String id) throws Backend.Refused {
        for (Account account : accounts) {
            if (account.id.equals(id)) {
                return account;
            }
        }
        throw new Backend.Refused(1, "用户不存在");
    }

    Account account(String phone, int status) {
        for (Account account : accounts) {
            if (account.phone.equals(phone) && account.status == status) {
                return account;
            }
        }
        return null;
    }

    Account addAccount(int status, String phone, String password) {
        Account account = new Account();
        account.id = nextId();
        account.status = status;
        account.phone = phone;
        account.password = password;
        accounts.add(account);
        return account;
    }

    /** Issues a new SMS code for phone and returns it. */
    String issueCode(String phone) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        codes.put(phone, new Code(code, System.currentTimeMillis() + CODE_LIFE_MILLIS));
        return code;
    }

    /** Refuses unless code is the one last issued for phone and still good; a code is good once. */
    void checkCode(String phone, String code) throws Backend.Refused {
        Code issued = codes.get(phone);
        if (issued == null || !issued.code.equals(code)) {
            throw new Backend.Refused(1, "验证码错误");
        }
        if (System.currentTimeMillis() > issued.expires) {
            throw new Backend.Refused(1, "验证码已过期");
        }
        codes.remove(phone);
    }
}
