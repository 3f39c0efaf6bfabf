package backend;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Part of the stand-in for the app's backend server (Backend).
 * Accounts: SMS codes, registering, logging in and out, and forgetting and changing the password. An account
 * is one phone in one role (the login status). Customer-service accounts are made by the platform: one is
 * there from the start (phone 13800000000, password 123456).
 */
class AccountApi {
    static void register(Backend backend) {
        Store store = backend.store;
        Store.Account service = store.addAccount(Store.KF, "13800000000", "123456");
        service.info.addProperty("username", service.phone);
        service.info.addProperty("name", "客服");
        service.info.addProperty("service_phone", service.phone);
        service.info.addProperty("service_section", "客服部");
        service.info.addProperty("service_wechat", "");
        service.info.addProperty("img", "");

        // SMS codes: for registering, for a forgotten password, and for changing a password or bank card
        backend.on("App/Login/message.html", call -> {
            String phone = call.need("number");
            if (store.account(phone, status(call.need("status"))) != null) {
                throw new Backend.Refused(1, "该手机号已注册");
            }
            return code(store.issueCode(phone));
        });
        backend.on("App/Login/back.html", call -> {
            String phone = call.need("number");
            if (!hasPhone(store, phone)) {
                throw new Backend.Refused(1, "该手机号未注册");
            }
            return code(store.issueCode(phone));
        });
        Backend.Api ownPhoneCode = call -> {
            String phone = call.need("number");
            if (call.get("member_id") != null && !store.account(call.get("member_id")).phone.equals(phone)) {
                throw new Backend.Refused(1, "请输入本账号的手机号");
            }
            return code(store.issueCode(phone));
        };
        backend.on("App/User/passcode.html", ownPhoneCode);
        backend.on("App/User/cpasscode.html", ownPhoneCode);
        backend.on("App/User/modify.html", ownPhoneCode);

        backend.on("App/Login/register.html", call -> {
            int status = status(call.need("status"));
            String phone = call.need("number");
            String password = call.need("password");
            if (store.account(phone, status) != null) {
                throw new Backend.Refused(1, "该手机号已注册");
            }
            store.checkCode(phone, call.need("code"));
            Store.Account account = store.addAccount(status, phone, password);
            profile(account, call);
            return new JsonObject();
        }, "number", "status");

        backend.on("App/Login/namelogin.html", call ->
                login(store, store.account(call.need("username"), status(call.need("status"))), call));
        backend.on("App/Login/service.html", call -> {
            JsonObject result = new JsonObject();
            result.add("user", login(store, store.account(call.need("username"), Store.KF), call));
            return result;
        });
        backend.on("App/Login/out.html", call -> {
            store.account(call.need("member_id"));
            return new JsonObject();
        });

        // a forgotten password: every account on the phone takes the new one
        backend.on("App/Login/password.html", call -> {
            String phone = call.need("number");
            String password = call.need("password");
            store.checkCode(phone, call.need("code"));
            for (Store.Account account : store.accounts) {
                if (account.phone.equals(phone)) {
                    account.password = password;
                }
            }
            return new JsonObject();
        });
        Backend.Api changePassword = call -> {
            Store.Account account = store.account(call.get("id") != null ? call.get("id") : call.need("member_id"));
            store.checkCode(call.get("number") != null ? call.get("number") : account.phone, call.need("code"));
            account.password = call.need("password");
            return new JsonObject();
        };
        backend.on("App/User/useredit.html", changePassword, "password", "code");
        backend.on("App/User/manuinfo.html", changePassword, "password", "code");
        backend.on("App/User/edituser.html", changePassword, "password", "code");
    }

    private static int status(String status) throws Backend.Refused {
        try {
            return Integer.parseInt(status);
        } catch (NumberFormatException e) {
            throw new Backend.Refused(1, "身份错误");
        }
    }

    private static boolean hasPhone(Store store, String phone) {
        for (Store.Account account : store.accounts) {
            if (account.phone.equals(phone)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject code(String code) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        return result;
    }

    /** Checks the password and answers with a new cookie: {"id","member_id","cookie"}. */
    private static JsonObject login(Store store, Store.Account account, Backend.Call call) throws Backend.Refused {
        if (account == null) {
            throw new Backend.Refused(1, "账号不存在");
        }
        if (!account.password.equals(call.need("password"))) {
            throw new Backend.Refused(1, "密码错误");
        }
        JsonObject result = new JsonObject();
        result.addProperty("id", account.id);
        result.addProperty("member_id", account.id);
        result.addProperty("cookie", UUID.randomUUID().toString());
        return result;
    }

    /** The profile a registration gives: the fields of both registration forms, as the profile screens read them. */
    private static void profile(Store.Account account, Backend.Call call) {
        JsonObject info = account.info;
        info.addProperty("username", account.phone);
        if (call.has("manufactor_name")) {
            info.addProperty("manufactor_name", call.get("manufactor_name"));
            info.addProperty("manufactor_befor", call.get("name"));
            info.addProperty("telephone", account.phone);
            info.addProperty("manufactor_service", call.get("service"));
            info.addProperty("manufactor_city", call.get("city"));
            info.addProperty("manufactor_county", call.get("county"));
            info.addProperty("manufactor_town", call.get("town"));
            info.addProperty("manufactor_detailed", call.get("detailed"));
            info.addProperty("manufactor_project", call.get("project"));
            info.addProperty("manufactor_area", call.get("area"));
            info.addProperty("manufactor_rz", "0");
        } else {
            info.addProperty("master_name", call.get("name"));
            info.addProperty("master_service", call.get("service"));
            info.addProperty("master_city", call.get("city"));
            info.addProperty("master_county", call.get("county"));
            info.addProperty("master_town", call.get("town"));
            info.addProperty("master_detailed", call.get("detailed"));
            info.addProperty("master_area", call.get("area"));
            info.addProperty("master_type", call.get("master_type"));
            info.addProperty("master_real", "0");
            info.addProperty("master_credit", "0");
        }
    }
}
