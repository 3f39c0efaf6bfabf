package backend;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the stand-in for the app's backend server (Backend).
 * Orders from customer service to the worker: creating and editing them, the manufacturer's confirmation or
 * rejection, the worker's price, dispatching to workers, and the order details every role reads.
 */
class OrderApi {
    static void register(Backend backend) {
        Store store = backend.store;
        backend.on("App/Customer/addorder.html", call -> {
            String id = call.get("order_id");
            JsonObject order;
            if (id == null || id.isEmpty()) {
                order = newOrder(store);
            } else {
                order = store.order(id);
                Store.expect(order, "2", "10");
            }
            for (String key : new String[]{"order_name", "order_telephone", "order_project", "order_detailed",
                    "order_cprice", "order_type", "order_s_id", "mc_id"}) {
                order.addProperty(key, call.need(key));
            }
            // the materials fee and the note may be left empty (AddOrderActivity requires neither)
            for (String key : new String[]{"order_excipients", "order_cremarks"}) {
                order.addProperty(key, call.get(key) == null ? "" : call.get(key));
            }
            order.addProperty("order_c_excipients", order.get("order_excipients").getAsString());
            order.addProperty("mconfig_other", sheet(call.get("mc_id")));
            order.addProperty("manufactor_name", call.need("manufactor_name"));
            order.addProperty("m_id", manufacturer(store, call.get("manufactor_name")).id);
            if (call.get("province") != null) {
                order.addProperty("order_address", call.get("province") + "-" + call.get("city") + "-"
                        + call.get("area") + "-" + (call.get("town") == null ? "" : call.get("town")));
            } else if (call.get("old_address") != null) {
                order.addProperty("order_address", call.get("old_address"));
            } else {
                throw new Backend.Refused(1, "请选择地址");
            }
            Store.move(order, "1", null);
            store.orders.put(order.get("order_id").getAsString(), order);
            return new JsonObject();
        }, "order_name");
        backend.on("App/Manufacturer/ascertain.html", call -> {
            JsonObject order = store.order(call.need("order_id"));
            Store.expect(order, "1");
            Store.move(order, "2", "order_qtime");
            return new JsonObject();
        });
        backend.on("App/Manufacturer/abnormal.html", call -> {
            JsonObject order = store.order(call.need("order_id"));
            Store.expect(order, "1");
            order.addProperty("reason", call.need("reason"));
            Store.move(order, "10", "torder_time");
            return new JsonObject();
        });
        backend.on("App/Customer/price.html", call -> {
            JsonObject order = store.order(call.need("order_id"));
            Store.expect(order, "2", "11", "13", "15", "20");
            order.addProperty("order_sprice", call.need("order_sprice"));
            order.addProperty("content_balance", call.get("order_sprice"));
            order.addProperty("order_sremaks", call.get("order_sremaks") == null ? "" : call.get("order_sremaks"));
            order.addProperty("order_sremarks", order.get("order_sremaks").getAsString());
            if (call.get("order_excipients") != null) {
                order.addProperty("order_excipients", call.get("order_excipients"));
            }
            return new JsonObject();
        });
        backend.on("App/Customer/master.html", call -> {
            String title = call.get("title") == null ? "" : call.get("title");
            List<JsonObject> found = new ArrayList<>();
            for (Store.Account account : store.accounts) {
                String name = account.info.has("master_name") ? account.info.get("master_name").getAsString() : "";
                if (worker(account) && (name.contains(title) || account.phone.contains(title))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("member_id", account.id);
                    row.addProperty("master_name", name);
                    row.addProperty("master_number", account.phone);
                    found.add(row);
                }
            }
            JsonObject result = new JsonObject();
            result.add("master", Store.page(found, call.page()));
            return result;
        });
        backend.on("App/Customer/dispatch.html", call -> {
            JsonObject order = store.order(call.need("order_id"));
            Store.expect(order, "2", "11", "13", "15", "20", "21");
            Set<String> to = new LinkedHashSet<>();
            for (String id : call.need("master_id").split(",")) {
                if (!id.trim().isEmpty() && worker(store.account(id.trim()))) {
                    to.add(id.trim());
                }
            }
            if (to.isEmpty()) {
                throw new Backend.Refused(1, "请选择师傅");
            }
            store.candidates.put(order.get("order_id").getAsString(), to);
            order.addProperty("sm_id", "");
            order.add("master_name", JsonNull.INSTANCE);
            order.add("master_number", JsonNull.INSTANCE);
            Store.move(order, "11", "order_sendtime");
            return new JsonObject();
        });

        Backend.Api detail = call -> {
            JsonObject result = new JsonObject();
            result.add("order", store.order(call.need("order_id")));
            return result;
        };
        for (String path : new String[]{"App/Order/orderli.html", "App/Order/obtain.html", "App/Order/conlist.html",
                "App/Order/orderlist.html", "App/Order/account.html", "App/Manufacturer/account.html"}) {
            backend.on(path, detail);
        }
        backend.on("App/Order/obtainnumner.html", call -> {
            JsonObject phone = new JsonObject();
            phone.addProperty("service_phone", WorkApi.servicePhone(store, store.order(call.need("order_id"))));
            JsonObject result = new JsonObject();
            result.add("service", phone);
            return result;
        });
    }

    /** Workers, service providers and materials suppliers: whom an order can be dispatched to. */
    static boolean worker(Store.Account account) {
        return account.status == Store.SF || account.status == Store.FWS || account.status == Store.FLS;
    }

    private static JsonObject newOrder(Store store) {
        JsonObject order = new JsonObject();
        String id = store.nextId();
        order.addProperty("order_id", id);
        for (String key : Store.ORDER_KEYS) {
            order.addProperty(key, "");
        }
        for (String time : Store.ORDER_TIMES) {
            order.add(time, JsonNull.INSTANCE);
        }
        for (String money : new String[]{"order_sprice", "content_addchange", "content_alteration", "content_addhelp",
                "content_reducehelp", "content_balance", "content_integral", "content_manage", "content_c_addchange",
                "content_c_alteration", "content_c_addhelp", "content_c_reducehelp", "content_c_balace"}) {
            order.addProperty(money, "0");
        }
        order.addProperty("order_number", "OS" + id);
        order.addProperty("order_s_accounts", "1");
        order.addProperty("order_c_accounts", "1");
        order.add("master_name", JsonNull.INSTANCE);
        order.add("master_number", JsonNull.INSTANCE);
        order.addProperty("order_time", Store.now());
        order.addProperty("torder_time", Store.now());
        return order;
    }

    /** The measuring sheet of a section. */
    static String sheet(String sectionId) throws Backend.Refused {
        for (String[] section : Store.SECTIONS) {
            if (section[0].equals(sectionId)) {
                return section[2];
            }
        }
        throw new Backend.Refused(1, "请选择部门");
    }

    private static Store.Account manufacturer(Store store, String name) throws Backend.Refused {
        for (Store.Account account : store.accounts) {
            if (account.status == Store.CS && Store.text(account.info, "manufactor_name", "").equals(name)) {
                return account;
            }
        }
        throw new Backend.Refused(1, "厂家不存在");
    }
}
