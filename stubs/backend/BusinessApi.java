package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the stand-in for the app's backend server (Backend).
 * The profiles of manufacturers (cs) and customer service (kf), and the look-ups of manufacturers: by
 * name (when kf picks one for an order) and by the service categories they offer in a county.
 */
class BusinessApi {
    static void register(Backend backend) {
        Store store = backend.store;

        backend.on("App/Manufacturer/manudata.html", call -> {
            JsonObject info = manufacturer(store, call.need("member_id")).info;
            JsonObject member = new JsonObject();
            member.addProperty("avatar", Store.text(info, "avatar", ""));
            member.addProperty("username", store.account(call.get("member_id")).phone);
            member.addProperty("name", Store.text(info, "manufactor_befor", ""));
            member.addProperty("telephone", Store.text(info, "telephone", ""));
            member.addProperty("manufactor_name", Store.text(info, "manufactor_name", ""));
            List<String> region = new ArrayList<>();
            for (String part : new String[]{"manufactor_service", "manufactor_city", "manufactor_county", "manufactor_town"}) {
                if (!Store.text(info, part, "").isEmpty()) {
                    region.add(Store.text(info, part, ""));
                }
            }
            member.addProperty("manufactor_region", String.join("-", region));
            member.addProperty("manufactor_rz", Store.text(info, "manufactor_rz", "0"));
            member.addProperty("server_range", Store.text(info, "manufactor_area", "").replaceAll(",$", ""));
            member.addProperty("manufactor_project", InfoApi.sectionNames(Store.text(info, "manufactor_project", "")));
            JsonObject result = new JsonObject();
            result.add("member", member);
            return result;
        });
        // the profile form; the password change on this path is AccountApi's (it sends password and code)
        backend.on("App/User/manuinfo.html", call -> {
            JsonObject info = manufacturer(store, call.need("member_id")).info;
            info.addProperty("manufactor_befor", call.need("manufactor_befor"));
            info.addProperty("telephone", call.need("telephone"));
            for (String part : new String[]{"manufactor_service", "manufactor_city", "manufactor_county", "manufactor_town"}) {
                if (call.get(part) != null) {
                    info.addProperty(part, call.get(part));
                }
            }
            info.addProperty("manufactor_project", call.get("manufactor_project") == null ? "" : call.get("manufactor_project"));
            return new JsonObject();
        }, "member_id");

        backend.on("App/User/service.html", call -> {
            JsonObject info = service(store, call.need("member_id")).info;
            JsonObject member = new JsonObject();
            for (String key : new String[]{"username", "name", "service_phone", "service_section", "service_wechat", "img"}) {
                member.addProperty(key, Store.text(info, key, ""));
            }
            JsonObject result = new JsonObject();
            result.add("member", member);
            return result;
        });
        // the profile form; the password change on this path is AccountApi's
        backend.on("App/User/edituser.html", call -> {
            JsonObject info = service(store, call.need("member_id")).info;
            info.addProperty("name", call.need("service_name"));
            info.addProperty("service_phone", call.need("service_phone"));
            info.addProperty("service_wechat", call.need("service_wechat"));
            return new JsonObject();
        }, "member_id");

        // manufacturers whose company name holds the text typed
        backend.on("App/Customer/achieve.html", call -> {
            String name = call.get("name") == null ? "" : call.get("name");
            JsonArray found = new JsonArray();
            for (Store.Account account : store.accounts) {
                String company = Store.text(account.info, "manufactor_name", "");
                if (account.status == Store.CS && !company.isEmpty() && company.contains(name)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("manufactor_name", company);
                    row.addProperty("member_id", account.id);
                    found.add(row);
                }
            }
            JsonObject result = new JsonObject();
            result.add("manufactor", found);
            return result;
        });

        // the service categories the manufacturers of one county offer
        backend.on("App/Manufacturer/lookup.html", call -> {
            String county = areaName(call.need("areano"));
            Set<String> projects = new LinkedHashSet<>();
            for (Store.Account account : store.accounts) {
                if (account.status == Store.CS && county.equals(Store.text(account.info, "manufactor_county", ""))) {
                    projects.addAll(projectNames(account.info));
                }
            }
            JsonArray proj = new JsonArray();
            for (String project : projects) {
                JsonObject row = new JsonObject();
                row.addProperty("project", project);
                proj.add(row);
            }
            JsonObject result = new JsonObject();
            result.add("proj", proj);
            return result;
        });
    }

    /** The account of id, refused unless it is a manufacturer's. */
    static Store.Account manufacturer(Store store, String id) throws Backend.Refused {
        Store.Account account = store.account(id);
        if (account.status != Store.CS) {
            throw new Backend.Refused(1, "不是厂家账号");
        }
        return account;
    }

    private static Store.Account service(Store store, String id) throws Backend.Refused {
        Store.Account account = store.account(id);
        if (account.status != Store.KF) {
            throw new Backend.Refused(1, "不是客服账号");
        }
        return account;
    }

    /** The names of the service types a manufacturer offers (stored as ids "2,5,"). */
    private static List<String> projectNames(JsonObject info) {
        String names = InfoApi.sectionNames(Store.text(info, "manufactor_project", ""));
        return names.isEmpty() ? new ArrayList<>() : Arrays.asList(names.split(" "));
    }

    /**
     * The name of the area with this code, from the areas InfoApi serves.
     */
    private static String areaName(String code) throws Backend.Refused {
        String name = InfoApi.areaName(code);
        if (name == null) {
            throw new Backend.Refused(1, "地区不存在");
        }
        return name;
    }
}
