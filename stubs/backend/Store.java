package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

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
        String cookie;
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

    final List<Account> accounts = new ArrayList<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final JsonArray notices = new JsonArray();
    private final Map<String, Code> codes = new LinkedHashMap<>();
    private final Random random = new Random();
    private int lastId = 100;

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
