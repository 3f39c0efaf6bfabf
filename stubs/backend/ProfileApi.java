package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Part of the stand-in for the app's backend server (Backend).
 * Profiles of workers, service providers and materials suppliers: the profile itself, its address, service
 * area and service types, bank details, avatar, real-name and licence checks, and the warranty deposit.
 */
class ProfileApi {
    /** The profile keys the personal screens read; each is "" while unset. */
    private static final String[] KEYS = {"avatar", "username", "master_name", "master_detailed", "master_real",
            "master_area", "master_credit", "master_cards", "master_fullname", "master_cardsname", "master_bankname",
            "master_service", "master_city", "master_county", "master_town"};

    static void register(Backend backend) {
        Store store = backend.store;

        backend.on("App/User/userlist.html", call -> member(store.account(call.need("member_id"))));
        backend.on("App/Access/acceslist.html", call -> member(store.account(call.need("member_id"))));

        // useredit.html: the password change (AccountApi) sends password and code, the bank details master_cards
        backend.on("App/User/useredit.html", call -> {
            JsonObject info = store.account(call.need("id")).info;
            for (String key : new String[]{"master_cards", "master_fullname", "master_cardsname", "master_bankname"}) {
                info.addProperty(key, call.need(key));
            }
            return new JsonObject();
        }, "master_cards", "id");
        backend.on("App/User/useredit.html", call -> {
            JsonObject info = store.account(call.need("id")).info;
            for (String key : new String[]{"master_service", "master_city", "master_county", "master_town",
                    "master_area", "master_type"}) {
                if (call.get(key) != null) {
                    info.addProperty(key, call.get(key));
                }
            }
            if (call.get("detailed") != null) {
                info.addProperty("master_detailed", call.get("detailed"));
            }
            return new JsonObject();
        }, "id");

        backend.on("App/User/avatar.html", call -> {
            Store.Account account = store.account(call.need("member_id"));
            String avatar = one(call.files("name"), "请选择头像图片");
            // customer service reads its avatar as img
            account.info.addProperty(account.status == Store.KF ? "img" : "avatar", avatar);
            return new JsonObject();
        });

        // real-name check: type 0 a worker's ID number with both sides of the card, type 1 a licence photo
        backend.on("App/User/realname.html", call -> {
            Store.Account account = store.account(call.need("member_id"));
            pending(account.info, "master_real");
            List<String> photos = call.files("name");
            if ("0".equals(call.get("type"))) {
                account.info.addProperty("master_codes", call.need("master_codes"));
                if (photos.size() != 2) {
                    throw new Backend.Refused(1, "请上传身份证正反面照片");
                }
            } else {
                one(photos, "请上传营业执照");
            }
            JsonArray images = new JsonArray();
            photos.forEach(images::add);
            account.info.add("master_cardimg", images);
            account.info.addProperty("master_real", "1");
            return new JsonObject();
        });
        // a licence for any member: a manufacturer's goes to manufactor_rz, anyone else's to master_real
        backend.on("App/User/authentication.html", call -> {
            Store.Account account = store.account(call.need("member_id"));
            String state = account.status == Store.CS ? "manufactor_rz" : "master_real";
            pending(account.info, state);
            account.info.addProperty("license", one(call.files("license"), "请上传营业执照"));
            account.info.addProperty(state, "1");
            return new JsonObject();
        });

        // the warranty deposit: status 0 may ask for its refund, 2 is being reviewed, 3 approved
        backend.on("App/User/queryuser.html", call -> {
            JsonObject info = store.account(call.need("member_id")).info;
            JsonObject result = new JsonObject();
            result.addProperty("matser_wagoid", Store.text(info, "matser_wagoid", "0"));
            result.addProperty("status", Store.text(info, "wagoid_status", "0"));
            return result;
        });
        backend.on("App/User/addwarr.html", call -> {
            JsonObject info = store.account(call.need("member_id")).info;
            if (!"0".equals(Store.text(info, "wagoid_status", "0"))) {
                throw new Backend.Refused(1, "质保金退还已在办理中");
            }
            info.addProperty("wagoid_status", "2");
            return new JsonObject();
        });
    }

    /** {"member":{...}}: the profile as the personal screens read it. */
    private static JsonObject member(Store.Account account) {
        JsonObject info = account.info;
        JsonObject member = new JsonObject();
        for (String key : KEYS) {
            member.addProperty(key, Store.text(info, key, ""));
        }
        member.addProperty("username", account.phone);
        member.addProperty("name", Store.text(info, "master_name", ""));
        member.addProperty("master_real", Store.text(info, "master_real", "0"));
        member.addProperty("master_credit", Store.text(info, "master_credit", "0"));
        member.addProperty("master_type", InfoApi.sectionNames(Store.text(info, "master_type", "")));
        member.addProperty("master_resident", Store.text(info, "master_service", "") + "-"
                + Store.text(info, "master_city", "") + "-" + Store.text(info, "master_county", ""));
        JsonObject result = new JsonObject();
        result.add("member", member);
        return result;
    }

    /** Refuses while a check is being reviewed or once it passed. */
    private static void pending(JsonObject info, String state) throws Backend.Refused {
        String now = Store.text(info, state, "0");
        if ("1".equals(now)) {
            throw new Backend.Refused(1, "认证正在审核中");
        }
        if ("2".equals(now)) {
            throw new Backend.Refused(1, "已通过认证");
        }
    }

    private static String one(List<String> files, String missing) throws Backend.Refused {
        if (files.isEmpty()) {
            throw new Backend.Refused(1, missing);
        }
        return files.get(0);
    }
}
