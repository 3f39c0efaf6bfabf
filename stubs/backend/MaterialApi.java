package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/**
 * Part of the stand-in for the app's backend server (Backend).
 * The order jobs of materials suppliers: their schedule by status and its counts, and the completion photos that
 * finish an order. Taking, booking, signing and the statement are the calls they share with workers (WorkApi).
 */
class MaterialApi {
    /** The schedule tabs the app asks for (status 3, 4, 5) and the order statuses each one holds. */
    private static final String[][] TABS = {{"3", "3"}, {"4", "4"}, {"5", "5", "6"}};

    static void register(Backend backend) {
        Store store = backend.store;
        backend.on("App/Access/accesstrip.html", call -> {
            List<String> statuses = statuses(call.need("status"));
            JsonObject result = new JsonObject();
            result.add("order", Store.page(store.orders(mine(call.need("member_id"), statuses)), call.page()));
            return result;
        });
        backend.on("App/Access/accessnum.html", call -> {
            String member = call.need("member_id");
            JsonObject counts = new JsonObject();
            String[] keys = {"tion", "sign", "comp"};
            for (int i = 0; i < keys.length; i++) {
                List<String> statuses = Arrays.asList(TABS[i]).subList(1, TABS[i].length);
                counts.addProperty(keys[i], String.valueOf(store.orders(mine(member, statuses)).size()));
            }
            return counts;
        });
        backend.on("App/Order/achieve.html", call -> {
            JsonObject order = store.order(call.need("order_id"));
            Store.expect(order, "5", "6");
            List<String> photos = call.files("closing");
            if (photos.isEmpty()) {
                throw new Backend.Refused(1, "请上传完工照片");
            }
            JsonArray closing = new JsonArray();
            for (String photo : photos) {
                closing.add(photo);
            }
            order.add("closing", closing);
            Store.move(order, "12", "order_t_closing");
            return new JsonObject();
        });
    }

    private static List<String> statuses(String tab) throws Backend.Refused {
        for (String[] statuses : TABS) {
            if (statuses[0].equals(tab)) {
                return Arrays.asList(statuses).subList(1, statuses.length);
            }
        }
        throw new Backend.Refused(1, "未知的行程状态");
    }

    /** The orders member took that are now in one of statuses. */
    private static Predicate<JsonObject> mine(String member, List<String> statuses) {
        return o -> member.equals(o.get("sm_id").getAsString()) && statuses.contains(Store.status(o));
    }
}
