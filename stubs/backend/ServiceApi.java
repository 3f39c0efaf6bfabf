package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/**
 * Part of the stand-in for the app's backend server (Backend).
 * Customer service's order lists and actions: the manufacturer-confirmed and unconfirmed orders, the exception
 * orders and what resolves them (rebooking, restarting), reviewing finished work, the statements per party,
 * the order search and the worker search by area and category. Every customer-service account sees every order.
 */
class ServiceApi {
    /** The order columns the search spinners offer (Config.searchCate). */
    private static final List<String> COLUMNS = Arrays.asList("order_number", "order_telephone", "order_name",
            "manufactor_name");
    /** The statuses customer service must act on (YcActivity), the timeouts left out. */
    private static final List<String> EXCEPTIONS = Arrays.asList("10", "13", "14", "15", "19", "20", "21");

    static void register(Backend backend) {
        Store store = backend.store;
        backend.on("App/Customer/undeter.html", call ->
                list(store, "order", o -> "1".equals(Store.status(o)), call.page()));
        backend.on("App/Customer/ensure.html", call -> {
            Predicate<JsonObject> match = matcher(call.get("content"), call.get("title"));
            return list(store, "data", o -> !"1".equals(Store.status(o)) && match.test(o), call.page());
        });
        backend.on("App/Customer/abnormal.html", call ->
                list(store, "order", o -> EXCEPTIONS.contains(Store.status(o)), call.page()));
        backend.on("App/Customer/profound.html", call ->
                list(store, "data", o -> "12".equals(Store.status(o)), call.page()));
        backend.on("App/Customer/account.html", call -> {
            String gid = call.need("gid");
            return list(store, "data", o -> ("7".equals(Store.status(o)) || "8".equals(Store.status(o)))
                    && ("1".equals(gid) || gid.equals(assigneeRole(store, o))), call.page());
        });
        backend.on("App/Customer/lookup.html", call -> {
            Predicate<JsonObject> match = matcher(call.need("catid"), call.get("title"));
            JsonArray rows = new JsonArray();
            store.orders(match).forEach(rows::add);
            JsonObject result = new JsonObject();
            result.add("order", rows);
            return result;
        });

        backend.on("App/Customer/adopt.html", call -> {
            JsonObject order = store.order(call.need("order_id"));
            Store.expect(order, "12");
            order.addProperty("order_s_accounts", "1");
            order.addProperty("order_c_accounts", "1");
            Store.move(order, "7", null);
            return new JsonObject();
        });
        backend.on("App/Customer/through.html", call -> {
            JsonObject order = store.order(call.need("order_id"));
            Store.expect(order, "12");
            order.add("order_t_closing", JsonNull.INSTANCE);
            Store.move(order, "6", null);
            return new JsonObject();
        });
        backend.on("App/Customer/statussoon.html", call -> {
            JsonObject order = store.order(call.need("order_id"));
            Store.expect(order, "13", "14", "19", "21");
            order.add("order_ytime", JsonNull.INSTANCE);
            Store.move(order, "3", null);
            return new JsonObject();
        });
        backend.on("App/Customer/start.html", call -> {
            JsonObject order = store.order(call.need("order_id"));
            Store.expect(order, "19");
            Store.move(order, "6", null);
            return new JsonObject();
        });

        backend.on("App/Customer/looksm.html", call -> {
            String province = call.get("service"), city = call.get("city"), county = call.get("county");
            String section = call.need("mc_id");
            JsonArray rows = new JsonArray();
            for (Store.Account account : store.accounts) {
                JsonObject info = account.info;
                if (OrderApi.worker(account) && has(info, "master_type", section, ",")
                        && (province == null || province.equals(Store.text(info, "master_service", "")))
                        && (city == null || city.equals(Store.text(info, "master_city", "")))
                        && (county == null || county.equals(Store.text(info, "master_county", ""))
                                || has(info, "master_area", county, ","))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("member_id", account.id);
                    row.addProperty("master_name", Store.text(info, "master_name", ""));
                    row.addProperty("master_number", account.phone);
                    rows.add(row);
                }
            }
            JsonObject result = new JsonObject();
            result.add("master", rows);
            return result;
        });
        backend.on("App/Customer/ordertype.html", call -> {
            String section = call.need("mc_id");
            JsonObject result = new JsonObject();
            result.addProperty("section_id", section);
            result.addProperty("mconfig", OrderApi.sheet(section));
            return result;
        });
    }

    /** One page of the orders that pass filter, under key. */
    private static JsonObject list(Store store, String key, Predicate<JsonObject> filter, int page) {
        JsonObject result = new JsonObject();
        result.add(key, Store.page(store.orders(filter), page));
        return result;
    }

    /** Orders whose column contains keyword; every order when either is empty. */
    private static Predicate<JsonObject> matcher(String column, String keyword) throws Backend.Refused {
        if (column == null || column.isEmpty() || keyword == null || keyword.isEmpty()) {
            return o -> true;
        }
        if (!COLUMNS.contains(column)) {
            throw new Backend.Refused(1, "搜索类型错误");
        }
        return o -> o.get(column).getAsString().contains(keyword);
    }

    /** The role (login status) of the member the order is assigned to, or null. */
    private static String assigneeRole(Store store, JsonObject order) {
        String id = Store.text(order, "sm_id", "");
        for (Store.Account account : store.accounts) {
            if (account.id.equals(id)) {
                return String.valueOf(account.status);
            }
        }
        return null;
    }

    /** Whether the list in key (items joined by separator) holds item. */
    private static boolean has(JsonObject object, String key, String item, String separator) {
        return Arrays.asList(Store.text(object, key, "").split(separator)).contains(item);
    }
}
