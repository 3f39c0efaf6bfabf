package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend server (Backend).
 * Reference data: the areas the address pickers walk (province, city, county, street), the service
 * types (Store.SECTIONS), notices, the rules and terms pages, and the current app version.
 * The platform's own side publishes a new app version on App/Admin/edition.html (edition, url); the app never
 * calls it.
 */
class InfoApi {
    /** One area: its code, name, level (1 province .. 4 street) and the areas under it. */
    private static class Area {
        final String code, name;
        final int level;
        final List<Area> children = new ArrayList<>();

        Area(Area parent, String code, String name) {
            this.code = code;
            this.name = name;
            level = parent == null ? 0 : parent.level + 1;
            if (parent != null) {
                parent.children.add(this);
            }
        }
    }

    /** Service-type ids as the app sends them ("3,7,") turned into their names joined by one space. */
    static String sectionNames(String ids) {
        StringBuilder names = new StringBuilder();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            for (String[] section : Store.SECTIONS) {
                if (section[0].equals(id.trim())) {
                    names.append(names.length() > 0 ? " " : "").append(section[1]);
                }
            }
        }
        return names.toString();
    }

    /** The rules and terms pages by name: 注册规则 for each role, 接单规则 for workers and suppliers. */
    private static final Map<String, String> PAGES = new LinkedHashMap<>();

    static {
        for (String role : new String[]{"师傅", "服务商", "厂家", "辅料商"}) {
            PAGES.put(role + "注册规则", "<h3>" + role + "注册规则</h3><p>注册即表示同意平台服务条款，所填资料须真实有效。</p>");
        }
        PAGES.put("师傅接单规则", "<h3>师傅接单规则</h3><p>接单后须在24小时内预约上门，按预约时间签到施工。</p>");
        PAGES.put("辅料商接单规则", "<h3>辅料商接单规则</h3><p>接单后须按预约时间送货上门，业主签收后上传照片。</p>");
    }

    static void register(Backend backend) {
        Store store = backend.store;
        Area root = areas();

        backend.on("App/Login/address.html", call -> {
            Area parent = find(root, call.need("parentCode"));
            if (parent == null) {
                throw new Backend.Refused(1, "地区不存在");
            }
            JsonArray region = new JsonArray();
            for (Area area : parent.children) {
                JsonObject item = new JsonObject();
                item.addProperty("fullname", area.name);
                // a street is the last level: its empty type ends the picker's walk
                item.addProperty("type", area.level == 4 ? "" : String.valueOf(area.level));
                item.addProperty("code", area.code);
                region.add(item);
            }
            return result("region", region);
        });
        backend.on("App/Login/nameaddress.html", call -> {
            String name = call.need("fullname");
            for (Area province : root.children) {
                for (Area city : province.children) {
                    if (city.name.equals(name)) {
                        JsonObject region = new JsonObject();
                        region.addProperty("fullname", city.name);
                        region.addProperty("code", city.code);
                        return result("region", region);
                    }
                }
            }
            throw new Backend.Refused(1, "城市不存在");
        });
        backend.on("App/Login/project.html", call -> {
            JsonArray list = new JsonArray();
            for (String[] section : Store.SECTIONS) {
                JsonObject item = new JsonObject();
                item.addProperty("section_id", section[0]);
                item.addProperty("section_project", section[1]);
                list.add(item);
            }
            return result("list", list);
        });

        // notices: ence 2 is the manufacturers' board, 1 everyone else's
        notice(store, "平台上线公告", "欢迎使用安装服务平台，接单请先完成实名认证。", "1");
        notice(store, "春节期间接单安排", "春节期间订单照常派发，请合理安排上门时间。", "1");
        notice(store, "厂家下单须知", "请在订单中写明产品型号与安装要求。", "2");
        backend.on("App/Toconfig/notice.html", call -> result("notice", notices(store, call.need("ence"))));
        backend.on("App/User/noticecount.html", call -> {
            // gid "1" is sent by manufacturers, "" by the other roles
            JsonObject result = new JsonObject();
            result.addProperty("count", String.valueOf(notices(store, "1".equals(call.get("gid")) ? "2" : "1").size()));
            return result;
        });

        backend.on("App/User/operation.html", call -> rule("平台规则",
                "<h3>师傅与服务商平台规则</h3><p>按时预约、准时签到、规范施工，完工后由业主验证码确认。</p>"));
        backend.on("App/Access/rules.html", call -> rule("辅料商规则",
                "<h3>辅料商平台规则</h3><p>按时送货、当面签收，签收照片须清晰完整。</p>"));
        backend.on("App/User/rules.html", call -> rule("厂家规则",
                "<h3>厂家与客服平台规则</h3><p>订单信息须真实完整，确认后由客服定价派单。</p>"));
        backend.on("App/Customer/operation.html", call -> rule("客服规则",
                "<h3>客服操作规则</h3><p>订单须在厂家确认后定价并派发给区域内的师傅。</p>"));
        backend.on("App/Login/examine.html", call -> {
            String name = call.need("name");
            if (!PAGES.containsKey(name)) {
                throw new Backend.Refused(1, "没有该规则");
            }
            JsonObject page = new JsonObject();
            page.addProperty("ement_name", name);
            page.addProperty("ement_text", PAGES.get(name));
            return page;
        });

        JsonObject edition = new JsonObject();
        edition.addProperty("edition", "1.0");
        edition.addProperty("url", "");
        backend.on("App/Login/edition.html", call -> {
            // has 0: a newer version than the app's is out, at url
            JsonObject result = new JsonObject();
            boolean newer = compare(edition.get("edition").getAsString(), call.need("tion")) > 0;
            result.addProperty("has", newer ? 0 : 1);
            result.addProperty("edition", edition.get("edition").getAsString());
            result.addProperty("url", edition.get("url").getAsString());
            return result;
        });
        backend.on("App/Admin/edition.html", call -> {
            edition.addProperty("edition", call.need("edition"));
            edition.addProperty("url", call.need("url"));
            return new JsonObject();
        });
    }

    private static Area areas() {
        Area root = new Area(null, "100000", "中国");
        Area guangdong = new Area(root, "440000", "广东省");
        Area shenzhen = new Area(guangdong, "440300", "深圳市");
        Area nanshan = new Area(shenzhen, "440305", "南山区");
        new Area(nanshan, "440305001", "粤海街道");
        new Area(nanshan, "440305002", "南头街道");
        Area futian = new Area(shenzhen, "440304", "福田区");
        new Area(futian, "440304001", "华富街道");
        Area guangzhou = new Area(guangdong, "440100", "广州市");
        Area tianhe = new Area(guangzhou, "440106", "天河区");
        new Area(tianhe, "440106001", "石牌街道");
        // a city with no counties under it
        new Area(guangdong, "441900", "东莞市");
        Area zhejiang = new Area(root, "330000", "浙江省");
        Area hangzhou = new Area(zhejiang, "330100", "杭州市");
        Area xihu = new Area(hangzhou, "330106", "西湖区");
        new Area(xihu, "330106001", "北山街道");
        Area beijing = new Area(root, "110000", "北京市");
        Area beijingCity = new Area(beijing, "110100", "北京市");
        Area dongcheng = new Area(beijingCity, "110101", "东城区");
        new Area(dongcheng, "110101001", "东华门街道");
        // a county with no streets under it
        new Area(beijingCity, "110105", "朝阳区");
        return root;
    }

    /** The name of the area with this code, or null when there is none. */
    static String areaName(String code) {
        Area area = find(areas(), code);
        return area == null ? null : area.name;
    }

    private static Area find(Area area, String code) {
        if (area.code.equals(code)) {
            return area;
        }
        for (Area child : area.children) {
            Area found = find(child, code);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void notice(Store store, String title, String content, String ence) {
        JsonObject notice = new JsonObject();
        notice.addProperty("notice_id", store.nextId());
        notice.addProperty("notice_title", title);
        notice.addProperty("notice_content", content);
        notice.addProperty("notice_time", Store.now());
        notice.addProperty("notice_ence", ence);
        store.notices.add(notice);
    }

    /** The notices of one board, newest first. */
    private static JsonArray notices(Store store, String ence) {
        JsonArray board = new JsonArray();
        for (JsonElement notice : store.notices) {
            if (ence.equals(notice.getAsJsonObject().get("notice_ence").getAsString())) {
                board.add(notice);
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = board.size() - 1; i >= 0; i--) {
            newestFirst.add(board.get(i));
        }
        return newestFirst;
    }

    private static JsonObject rule(String name, String text) {
        JsonObject ement = new JsonObject();
        ement.addProperty("ement_name", name);
        ement.addProperty("ement_text", text);
        return result("ement", ement);
    }

    private static JsonObject result(String key, JsonElement value) {
        JsonObject result = new JsonObject();
        result.add(key, value);
        return result;
    }

    /** Compares dotted version numbers ("1.10" > "1.9"); a part that is not a number counts as 0. */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(number(x, i), number(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
