package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/**
 * Part of the stand-in for the app's backend server (Backend).
 * The manufacturer's order lists: the orders waiting for its confirmation, the confirmed ones by stage with
 * their counts, the statement, and the search. Each shows only the orders of the asking manufacturer (m_id).
 */
public class MakerApi {
    /** The statuses of each stage tab of the confirmed orders: booked, signed in or working, finished. */
    static final List<String> BOOKED = Arrays.asList("4"), SIGNED = Arrays.asList("5", "6", "16"),
            FINISHED = Arrays.asList("12", "7", "8");
    /** The columns the search may look in. */
    static final List<String> SEARCHABLE = Arrays.asList("order_number", "order_telephone", "order_name");

    static void register(Backend backend) {
        Store store = backend.store;
        backend.on("App/Manufacturer/determine.html", call -> list(store, call, "1"::equals));
        backend.on("App/Manufacturer/already.html", call -> {
            String stage = call.need("status");
            switch (stage) {
                case "4":
                    return list(store, call, BOOKED::contains);
                case "5":
                    return list(store, call, SIGNED::contains);
                case "7":
                    return list(store, call, FINISHED::contains);
                case "2":
                    return list(store, call, status -> !"1".equals(status));
                default:
                    throw new Backend.Refused(1, "状态错误");
            }
        });
        backend.on("App/Manufacturer/statistics.html", call -> {
            String maker = maker(store, call);
            JsonObject result = new JsonObject();
            result.addProperty("make", count(store, maker, BOOKED::contains));
            result.addProperty("sign", count(store, maker, SIGNED::contains));
            result.addProperty("shed", count(store, maker, FINISHED::contains));
            result.addProperty("whole", count(store, maker, status -> !"1".equals(status)));
            return result;
        });
        // the work-order overview (no screen asks for it): how many orders stand in each status
        backend.on("App/Manufacturer/trueandfalse.html", call -> {
            JsonObject result = new JsonObject();
            for (JsonObject order : store.orders(order -> true)) {
                String status = Store.status(order);
                result.addProperty(status, result.has(status) ? result.get(status).getAsInt() + 1 : 1);
            }
            return result;
        });
        backend.on("App/Manufacturer/accounts.html", call -> {
            String accounts = call.need("accounts");
            String maker = maker(store, call);
            JsonObject result = new JsonObject();
            result.add("order", Store.page(store.orders(order -> mine(order, maker)
                    && ("7".equals(Store.status(order)) || "8".equals(Store.status(order)))
                    && accounts.equals(order.get("order_c_accounts").getAsString())), call.page()));
            return result;
        });
        backend.on("App/Manufacturer/manulookup.html", call -> {
            String column = call.need("catid");
            if (!SEARCHABLE.contains(column)) {
                throw new Backend.Refused(1, "搜索类型错误");
            }
            String title = call.get("title") == null ? "" : call.get("title");
            String maker = maker(store, call);
            JsonArray found = new JsonArray();
            store.orders(order -> mine(order, maker) && order.get(column).getAsString().contains(title))
                    .forEach(found::add);
            JsonObject result = new JsonObject();
            result.add("order", found);
            return result;
        });
    }

    /**
     * Settles a finished order with its manufacturer (no app call does: the platform's back office does it):
     * order_c_accounts becomes "2" (settled), and the order is done (8) once the worker side is settled too.
     */
    public static void settle(Backend backend, String orderId) throws Backend.Refused {
        synchronized (backend.store) {
            JsonObject order = backend.store.order(orderId);
            Store.expect(order, "7", "8");
            order.addProperty("order_c_accounts", "2");
            if ("2".equals(order.get("order_s_accounts").getAsString())) {
                Store.move(order, "8", null);
            }
        }
    }

    /** The asking manufacturer's orders whose status passes stage, a page of them under "order". */
    private static JsonObject list(Store store, Backend.Call call, Predicate<String> stage) throws Backend.Refused {
        String maker = maker(store, call);
        JsonObject result = new JsonObject();
        result.add("order", Store.page(store.orders(order -> mine(order, maker) && stage.test(Store.status(order))),
                call.page()));
        return result;
    }

    private static String count(Store store, String maker, Predicate<String> stage) {
        return String.valueOf(store.orders(order -> mine(order, maker) && stage.test(Store.status(order))).size());
    }

    /** The member_id of the request, refused unless it is a manufacturer's. */
    private static String maker(Store store, Backend.Call call) throws Backend.Refused {
        return BusinessApi.manufacturer(store, call.need("member_id")).id;
    }

    private static boolean mine(JsonObject order, String maker) {
        return maker.equals(order.get("m_id").getAsString());
    }
}
