package com.fenvatro.car.faw_jl.server;

import com.fenvatro.car.faw_jl.server.BackendServer.Call;
import com.fenvatro.car.faw_jl.server.BackendServer.Fail;
import com.fenvatro.car.faw_jl.server.BackendState.Account;
import com.fenvatro.car.faw_jl.server.BackendState.Message;
import com.fenvatro.car.faw_jl.server.BackendState.Order;
import com.fenvatro.car.faw_jl.server.BackendState.Relation;
import com.fenvatro.car.faw_jl.server.BackendState.Vehicle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.fenvatro.car.faw_jl.server.BackendServer.map;

/**
 * Stands for the platform's account services (user/*: SMS codes, register, login, device
 * binding, password and profile changes), its update centre and the calls it only files (push
 * binding, feedback, app info, phone location, support seat, function list).
 */
final class AccountRoutes {

    /** Code uses that need an existing account, and those that act for the logged-in account. */
    private static final List<String> KNOWN_PHONE = Arrays.asList("carOwner_app_findPassword", "carOwner_app_bindDevice",
            "carOwner_app_updatePassword", "carOwner_app_getPinCode", "carOwner_app_updatePinCode");
    private static final List<String> OWN_PHONE = Arrays.asList("carOwner_app_updatePassword", "carOwner_app_getPinCode",
            "carOwner_app_updatePinCode");

    private AccountRoutes() {
    }

    static void register(BackendServer s) {
        s.open("user/verifyCode/getVerifyCode", c -> {
            String phone = c.need("mobile"), use = c.need("useFlag");
            if (OWN_PHONE.contains(use) && !c.account().phone.equals(phone)) {
                throw new Fail("user.0006", "手机号与当前账号不一致");
            }
            if (KNOWN_PHONE.contains(use) && c.st.account(phone) == null) {
                throw new Fail("user.0001", "该手机号未注册");
            }
            c.st.issueCode(phone, use);
            return null;
        });
        s.open("user/verifyCode/getVerifyCodeIgnoreMobile", c -> {
            String phone = c.need("mobile"), use = c.need("useFlag");
            boolean known = c.st.account(phone) != null;
            if (use.equals("carOwner_app_register") && known) {
                throw new Fail("user.0003", "该手机号已注册");
            }
            if (use.equals("carOwner_app_updateMobile") && c.account() != null && known) {
                throw new Fail("user.0003", "该手机号已注册");
            }
            // adding a vehicle user texts that user, who must have an account
            if (use.equals("carOwner_app_addVehUse") && c.account() != null && !known) {
                throw new Fail("Vehicle-Customer.0007", "该手机号尚未注册");
            }
            c.st.issueCode(phone, use);
            return null;
        });
        s.open("user/account/register", c -> {
            String phone = c.need("mobile"), password = c.need("password");
            if (c.st.account(phone) != null) {
                throw new Fail("user.0003", "该手机号已注册");
            }
            c.code(phone, c.need("useFlag"), c.s("verifyCode"));
            Account a = new Account();
            a.aid = c.st.nextId();
            a.phone = phone;
            a.password = password;
            a.name = "用户" + phone.substring(Math.max(0, phone.length() - 4));
            a.accType = c.s("accType");
            c.st.accounts.add(a);
            return null;
        });
        s.open("user/account/sec/login", c -> {
            Account a = c.st.account(c.need("mobile"));
            if (a == null) {
                throw new Fail("user.0001", "该手机号未注册");
            }
            if (!a.password.equals(c.s("password"))) {
                throw new Fail("user.0002", "账号或密码错误");
            }
            String device = c.s("deviceId");
            if (a.deviceId != null && device != null && !a.deviceId.equals(device)) {
                throw new Fail("user.0010", "当前设备未绑定，请验证手机号后绑定");
            }
            if (a.deviceId == null) {
                a.deviceId = device;
            }
            String token = c.st.openSession(a.phone);
            c.st.replaceSessions(a.phone, token);
            return map("accountVo", accountVo(c, a, token));
        });
        s.open("user/bind/bindOnlyOne", c -> {
            Account a = c.st.account(c.need("mobile"));
            if (a == null) {
                throw new Fail("user.0001", "该手机号未注册");
            }
            c.code(a.phone, c.need("useFlag"), c.s("verifyCode"));
            a.deviceId = c.need("deviceId");
            a.deviceBrand = c.s("brand");
            a.deviceModel = c.s("model");
            return null;
        });
        s.open("user/account/resetPassword", c -> {
            Account a = c.st.account(c.need("mobile"));
            if (a == null) {
                throw new Fail("user.0001", "该手机号未注册");
            }
            String password = c.need("newPassword");
            c.code(a.phone, c.need("useFlag"), c.s("verifyCode"));
            a.password = password;
            c.st.expireSessions(a.phone);
            return null;
        });
        s.route("user/account/getAccount", c -> map("accountVo", accountVo(c, c.account(), c.token)));
        s.route("user/account/logout", c -> {
            c.st.expireToken(c.token);
            return null;
        });
        s.route("user/account/updatePassword", c -> {
            Account a = c.account();
            String password = c.need("newPassword");
            c.code(a.phone, c.s("useFlag") != null ? c.s("useFlag") : "carOwner_app_updatePassword", c.s("verifyCode"));
            if (!a.password.equals(c.s("oldPassword"))) {
                throw new Fail("user.0005", "原密码错误");
            }
            a.password = password;
            return null;
        });
        s.route("user/account/updateMobile", c -> {
            Account a = c.account();
            String phone = c.need("mobile");
            if (c.st.account(phone) != null) {
                throw new Fail("user.0003", "该手机号已注册");
            }
            c.code(phone, c.need("useFlag"), c.s("verifyCode"));
            String old = a.phone;
            a.phone = phone;
            for (Vehicle v : c.st.vehicles.values()) {
                for (Relation r : v.relations) {
                    if (r.phone.equals(old)) {
                        r.phone = phone;
                    }
                }
            }
            for (Map.Entry<String, String> e : c.st.sessions.entrySet()) {
                if (e.getValue().equals(old)) {
                    e.setValue(phone);
                }
            }
            for (Message m : c.st.messages) {
                if (m.phone.equals(old)) {
                    m.phone = phone;
                }
            }
            for (Order o : c.st.orders) {
                if (o.phone.equals(old)) {
                    o.phone = phone;
                }
            }
            return null;
        });
        s.route("user/account/updateAccount", c -> {
            Account a = c.account();
            boolean changed = false;
            for (String key : Arrays.asList("name", "sex", "idType", "idNumber", "headPicPath")) {
                String v = c.s(key);
                if (v != null) {
                    changed = true;
                    switch (key) {
                        case "name": a.name = v; break;
                        case "sex": a.sex = v; break;
                        case "idType": a.idType = v; break;
                        case "idNumber": a.idNumber = v; break;
                        default: a.headPicPath = v; break;
                    }
                }
            }
            if (!changed) {
                throw new Fail("SYS.0001", "缺少要修改的资料");
            }
            return null;
        });
        s.route("user/upload/updateHeadPicPath", c -> {
            Account a = c.account();
            if (c.upload == null || c.upload.length == 0) {
                throw new Fail("SYS.0001", "缺少头像文件");
            }
            String name = c.uploadName == null ? "head.jpg" : c.uploadName;
            String path = "user/upload/pic/" + a.aid + "-" + c.st.nextId() + name.substring(Math.max(0, name.lastIndexOf('.')));
            c.server.files.put(path, c.upload);
            a.headPicPath = c.link(path);
            return map("extMessage", a.headPicPath);
        });
        s.open("update-center/checkVersion", c -> {
            BackendState.Version v = c.st.version;
            boolean newer = compare(v.versionName, c.s("currentVersion")) > 0;
            return map("needUpdate", newer, "updateVo", !newer ? null : map("versionName", v.versionName,
                    "versionCode", v.versionCode, "downloadUrl", c.link(v.apk), "description", v.description, "forceUpdate", v.forceUpdate));
        });
        for (String filed : new String[]{"update-center/reportUpdateResult", "commonpush/pushServer/bind",
                "report-visual/app/uploadAppInfo", "road-assist/uploadCoordinate"}) {
            s.route(filed, c -> file(c));
        }
        s.route("feedback/opinion/addOpinion", c -> {
            c.need("content");
            return file(c);
        });
        s.route("text-seat/getSeat", c -> {
            BackendState.Seat seat = c.st.seats.get((int) (c.account().aid % c.st.seats.size()));
            return map("result", map("seatCode", seat.seatCode, "seatName", seat.seatName, "seatUrl", c.link(seat.seatUrl)));
        });
        s.route("tima-open/func/getList", c -> {
            List<Object> list = new ArrayList<>();
            for (BackendState.Function f : c.st.functions) {
                list.add(map("id", f.id, "name", f.name, "type", f.type, "url", c.link(f.url)));
            }
            return map("list", list);
        });
    }

    static Map<String, Object> accountVo(Call c, Account a, String token) {
        return map("token", token, "aid", String.valueOf(a.aid), "mobile", a.phone, "accType", c.st.accType(a),
                "headPicPath", a.headPicPath, "name", a.name, "sex", a.sex, "idType", a.idType, "idNumber", a.idNumber);
    }

    /** Files what was posted, with the path and account, for tests to read (under the list's lock). */
    private static Map<String, Object> file(Call c) {
        Map<String, String> entry = new java.util.LinkedHashMap<>(c.params);
        entry.put("path", c.path);
        entry.put("account", c.account().phone);
        synchronized (c.st.filed) {
            c.st.filed.add(entry);
        }
        return null;
    }

    /** Compares dotted versions by number; anything unreadable counts as 0. */
    static int compare(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\."), y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0, q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
