package com.fenvatro.car.faw_jl.server;

import com.fenvatro.car.faw_jl.server.BackendServer.Call;
import com.fenvatro.car.faw_jl.server.BackendServer.Fail;
import com.fenvatro.car.faw_jl.server.BackendState.Account;
import com.fenvatro.car.faw_jl.server.BackendState.Booking;
import com.fenvatro.car.faw_jl.server.BackendState.Dealer;
import com.fenvatro.car.faw_jl.server.BackendState.Fault;
import com.fenvatro.car.faw_jl.server.BackendState.Model;
import com.fenvatro.car.faw_jl.server.BackendState.Operation;
import com.fenvatro.car.faw_jl.server.BackendState.Relation;
import com.fenvatro.car.faw_jl.server.BackendState.ServiceGroup;
import com.fenvatro.car.faw_jl.server.BackendState.Vehicle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.fenvatro.car.faw_jl.server.BackendServer.map;
import static com.fenvatro.car.faw_jl.server.BackendServer.time;

/**
 * Stands for the platform's vehicle services: the registry and each account's relation to a
 * vehicle (default vehicle, users and rights, PIN, emergency contact, plate, engine-time config,
 * model services, dealer, real-name and T-service status), the status snapshot and the remote
 * and air-conditioning commands that change it, and A/C bookings.
 */
final class VehicleRoutes {

    /** Remote command type to the model service that offers it. */
    private static final Map<String, String> SERVICE = new LinkedHashMap<>();
    private static final Map<String, String> LABEL = new LinkedHashMap<>();

    static {
        String[][] table = {{"FIND_CAR", "vctl0001", "寻车（鸣笛闪灯）"}, {"LOCK", "vctl0002", "车门锁"}, {"WINDOW", "vctl0003", "车窗"}, {"SUNROOF", "vctl0004", "天窗"},
                {"ENGINE", "vctl0006", "发动机"}, {"AC_CONTROL", "vctl0007", "空调"}, {"DIPPED_HEADLIGHT", "vctl0017", "近光灯"}};
        for (String[] row : table) {
            SERVICE.put(row[0], row[1]);
            LABEL.put(row[0], row[2]);
        }
    }

    private VehicleRoutes() {
    }

    static void register(BackendServer s) {
        s.route("vehicle-customer/vehicle/getVehiclesByToken", c -> {
            List<Object> list = new ArrayList<>();
            for (Vehicle v : c.st.vehiclesOf(c.account().phone)) {
                Relation r = c.rel(v);
                Model m = c.st.model(v);
                list.add(map("defaultVehicle", r.defaultVehicle, "canControl", r.canControl, "useType", r.useType,
                        "vehAccRelVo", relVo(c, r),
                        "tboxVo", map("simVo", map("iccid", v.iccid)),
                        "vehicleVo", map("vin", v.vin, "engineNo", v.engineNo, "vehicleNumber", v.plate, "vehicleColer", v.colour,
                                "vehicleInteriorColor", v.interiorColour,
                                "modelInfo", map("modelShortName", m.shortName, "modelShortCode", m.shortCode, "seriesName", m.seriesName,
                                        "seriesCode", m.seriesCode, "brandName", m.brandName, "name", m.name),
                                "simAudit", simAudit(v),
                                "tService", map("status", v.tService))));
            }
            return map("vehicleInfos", list);
        });
        s.route("vehicle-customer/vehicle/getVehicleAllInfoByVin", c -> {
            Vehicle v = c.vehicle();
            Relation r = c.rel(v);
            Model m = c.st.model(v);
            return map("vehicleInfo", map("defaultVehicle", r.defaultVehicle, "vehAccRelVo", relVo(c, r),
                    "vehicleVo", map("updatedTime", v.reportTime, "id", Math.abs(v.vin.hashCode()), "vin", v.vin, "engineNo", v.engineNo,
                            "vehicleNumber", v.plate, "vehicleColer", v.colour, "vehicleInteriorColor", v.interiorColour,
                            "vehicleStatus", "0".equals(v.status.get("P001")) ? "PARKED" : "RUNNING", "vehicleEnergyType", m.energyType,
                            "modelInfo", map("brandCode", m.brandCode, "brandName", m.brandName, "code", m.code, "vehicleName", m.name,
                                    "seriesId", m.seriesId, "seriesCode", m.seriesCode, "seriesName", m.seriesName, "vehicleCode", m.code,
                                    "vehicleDesc", m.name, "modelShortCode", m.shortCode, "modelShortName", m.shortName,
                                    "modelShortDesc", m.shortName, "name", m.name, "id", m.seriesId, "descript", m.name))));
        });
        s.route("vehicle-customer/vehicleAccRel/setDefaultVehicleAcc", c -> {
            Vehicle chosen = c.namedVehicle();
            for (Vehicle v : c.st.vehiclesOf(c.account().phone)) {
                c.rel(v).defaultVehicle = v == chosen;
            }
            return null;
        });
        s.route("vehicle-customer/vehicleAccRel/getDefaultVehicleAccInfo", c -> {
            Relation r = c.rel(c.vehicle());
            return map("vehicleAccInfo", map("id", r.id, "aid", c.account().aid, "effective", !r.blacklist,
                    "linkMan", r.linkMan, "defaultVehicle", r.defaultVehicle));
        });
        s.route("vehicle-customer/vehicleAccRel/changeLinkMan", c -> {
            Relation r = c.rel(c.vehicle());
            String linkMan = c.need("linkMan");
            String[] parts = linkMan.split(":");
            if (parts.length != 2 || parts[0].trim().isEmpty() || !parts[1].matches("1\\d{10}")) {
                throw new Fail("SYS.0002", "紧急联系人格式不正确");
            }
            r.linkMan = linkMan;
            return null;
        });
        s.route("vehicle-customer/vehicleAccRel/checkPinIgnoreControl", c -> {
            Relation r = c.rel(c.vehicle());
            checkPin(r, c.s("pin"));
            r.pinCheckedAt = System.currentTimeMillis();
            return null;
        });
        s.route("vehicle-customer/vehicleAccRel/changePin", c -> {
            Vehicle v = c.vehicle();
            Relation r = c.rel(v);
            String pin = c.need("pin");
            c.code(c.account().phone, flag(c, "carOwner_app_updatePinCode"), c.s("verifyCode"));
            checkPin(r, c.s("originalPin"));
            if (!pin.matches("\\d{6}")) {
                throw new Fail("SYS.0002", "PIN 码须为 6 位数字");
            }
            r.pin = pin;
            return null;
        });
        s.route("vehicle-customer/vehicleAccRel/findPin", c -> {
            Vehicle v = c.vehicle();
            Relation r = c.rel(v);
            Account a = c.account();
            c.code(a.phone, flag(c, "carOwner_app_getPinCode"), c.s("verifyCode"));
            String type = r.cardType != null ? r.cardType : a.idType, number = r.cardNo != null ? r.cardNo : a.idNumber;
            if (number == null || !number.equalsIgnoreCase(c.s("idCard")) || !type.equals(c.s("type"))) {
                throw new Fail("Vehicle-Customer.0005", "证件信息与车辆登记不符");
            }
            r.pinFails = 0;
            c.st.text(a.phone, "carOwner_app_getPinCode", "您的车辆 " + v.plate + " 的 PIN 码为 " + r.pin);
            return null;
        });
        s.route("vehicle-customer/vehUseRel/getVehUseRel", c -> {
            Vehicle v = c.vehicle();
            c.owner(v);
            List<Object> items = new ArrayList<>();
            for (Relation r : v.relations) {
                if ("USER".equals(r.useType)) {
                    Account a = c.st.account(r.phone);
                    items.add(map("id", r.id, "aid", a == null ? null : a.aid, "name", r.name, "mobile", r.phone, "cardType", r.cardType,
                            "cardNo", r.cardNo, "canControl", r.canControl, "useType", r.useType, "vin", v.vin));
                }
            }
            return map("items", items);
        });
        s.route("vehicle-customer/vehUseRel/addVehUseRel", c -> {
            Vehicle v = c.vehicle();
            c.owner(v);
            String phone = c.need("mobile"), name = c.need("name"), cardType = c.need("cardType"), cardNo = c.need("cardNo");
            if (c.st.relation(v, phone) != null) {
                throw new Fail("Vehicle-Customer.0006", "该用户已是车辆用户");
            }
            if (c.st.account(phone) == null) {
                throw new Fail("Vehicle-Customer.0007", "该手机号尚未注册");
            }
            c.code(phone, c.need("useFlag"), c.s("code"));
            Relation r = new Relation();
            r.id = c.st.nextId();
            r.phone = phone;
            r.name = name;
            r.cardType = cardType;
            r.cardNo = cardNo;
            r.pin = c.st.relation(v, c.account().phone).pin;
            r.defaultVehicle = c.st.vehiclesOf(phone).isEmpty();
            v.relations.add(r);
            c.st.addMessage(phone, v.vin, "SYSTEM", "车辆授权", c.account().name + " 已将车辆 " + v.plate + " 授权给您使用");
            return null;
        });
        s.route("vehicle-customer/vehUseRel/deleteVehUseRel", c -> {
            Vehicle v = c.vehicle();
            c.owner(v);
            long aid = c.l("aid", -1);
            Account a = c.st.accountByAid(aid);
            Relation r = a == null ? null : c.st.relation(v, a.phone);
            if (r == null || !"USER".equals(r.useType)) {
                throw new Fail("Vehicle-Customer.0008", "未找到该车辆用户");
            }
            v.relations.remove(r);
            c.st.addMessage(a.phone, v.vin, "SYSTEM", "车辆授权", "您对车辆 " + v.plate + " 的使用授权已被解除");
            return null;
        });
        s.route("vehicle-customer/vehicle/changeVehicleNumber", c -> {
            Vehicle v = c.vehicle();
            c.owner(v);
            String plate = c.need("newNumber");
            if (!v.plate.equalsIgnoreCase(c.s("oldNumber"))) {
                throw new Fail("Vehicle-Customer.0009", "原车牌号不正确");
            }
            Vehicle other = c.st.vehicleByPlate(plate);
            if (other != null && other != v) {
                throw new Fail("Vehicle-Customer.0010", "该车牌号已被登记");
            }
            v.plate = plate;
            return null;
        });
        s.route("vehicle-customer/vehicleConfig/getVehicleConfig", c -> map("vehicleConfig", map("engineTime", c.vehicle().engineTime)));
        s.route("vehicle-customer/vehicleConfig/setVehicleConfig", c -> {
            Vehicle v = c.vehicle();
            if (!c.rel(v).canControl) {
                throw new Fail("Vehicle-Customer.0004", "无车辆控制权限");
            }
            int minutes = c.i("engineTime", -1);
            if (minutes < 1 || minutes > 30) {
                throw new Fail("SYS.0002", "发动机运行时长须在 1 到 30 分钟之间");
            }
            v.engineTime = minutes;
            return null;
        });
        s.route("vehicle-customer/modelService/getListModelServiceByVin", c -> {
            List<Object> groups = new ArrayList<>();
            for (ServiceGroup g : c.st.model(c.vehicle()).services) {
                List<Object> children = new ArrayList<>();
                for (Map.Entry<String, String> e : g.children.entrySet()) {
                    children.add(map("id", e.getKey(), "name", e.getValue()));
                }
                groups.add(map("id", g.id, "name", g.name, "childrenList", children));
            }
            return map("modelServices", groups);
        });
        s.route("vehicle-customer/vehCusRelation/getDealerInfo", c -> {
            Dealer d = c.st.dealer(c.vehicle().dealer);
            if (d == null) {
                throw new Fail("Vehicle-Customer.0011", "该车辆未绑定经销商");
            }
            return map("data", ServiceRoutes.dealer(c, d, null));
        });
        s.route("sim-card/realName/getVerifyResult", c -> {
            List<Object> list = new ArrayList<>();
            for (String vin : c.list) {
                Vehicle v = c.st.vehicle(vin);
                if (v != null && c.rel(v) != null) {
                    Map<String, Object> item = simAudit(v);
                    item.put("vin", vin);
                    item.put("auditresult", v.realName);
                    list.add(item);
                }
            }
            return map("list", list);
        });
        s.route("tservice/openHistory/checkOpen", c -> map("result", map("status", c.vehicle().tService)));
        s.route("vehicle-status/public/condition/getSnapshotV2", c -> {
            Vehicle v = c.vehicle();
            tick(c, v);
            if (v.status.isEmpty()) {
                return map("status", "NO_DATA");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : v.status.entrySet()) {
                data.put(e.getKey(), map("val", e.getValue(), "sts", 0, "event_code", e.getKey(), "pkg_id", v.vin + "-" + v.reportTime,
                        "pkg_ts", v.reportTime, "recv_ts", v.reportTime, "send_type", "AUTO", "ecate_code", e.getKey().substring(0, 1),
                        "scate_code", e.getKey()));
            }
            return map("result", map("reportTime", v.reportTime, "mapData", data));
        });
        s.route("battery-alarm/batteryEnergy/query", c -> {
            Vehicle v = c.vehicle();
            String soc = v.status.get("B001");
            if (soc == null) {
                throw new Fail("battery.0001", "暂无蓄电池数据");
            }
            int value = Integer.parseInt(soc), alarm = 20;
            int color = value <= alarm ? 1 : value <= alarm + 10 ? 2 : 0;
            return map("batteryEnergy", map("socDisp", value, "alarmSoc", alarm, "alarmColor", color,
                    "plan", color == 0 ? "蓄电池电量正常" : color == 1 ? "蓄电池电量过低，请尽快启动发动机充电" : "蓄电池电量偏低，请注意行车充电"));
        });
        s.route("vehicle-alarm/fault/queryLatestFaults", c -> {
            List<Object> list = new ArrayList<>();
            for (Fault f : c.vehicle().faults) {
                list.add(map("id", f.id, "name", f.name, "level", f.level, "description", f.description, "time", f.time, "faultTime", time(f.time)));
            }
            return map("faults", list, "faultCount", list.size(), "checkTime", System.currentTimeMillis());
        });
        s.route("vehicle-control/public/control/control", c -> {
            Vehicle v = c.vehicle();
            return control(c, v, "vehicle", c.need("operationType"), c.need("operationParam"));
        });
        s.route("ac-control/public/control/control", c -> {
            Vehicle v = c.namedVehicle();
            c.i("percentage", 1);
            return control(c, v, "ac", "AC_CONTROL", c.need("operationType"));
        });
        s.route("vehicle-control/public/control/polling", VehicleRoutes::poll);
        s.route("ac-control/public/control/polling", VehicleRoutes::poll);
        s.route("vehicle-config/airCondition/getBookInfo", c -> {
            Vehicle v = c.vehicle();
            tick(c, v);
            Booking b = v.booking;
            return map("obj", b == null ? null : map("id", b.id, "bookTime", String.valueOf(b.bookTime), "param", b.param, "query", b.query));
        });
        s.route("vehicle-config/airCondition/submitBookInfo", c -> {
            Vehicle v = booker(c);
            if (v.booking != null) {
                throw new Fail("vehicle-config.0002", "已有空调预约，请修改或取消后再预约");
            }
            Booking b = new Booking();
            b.id = String.valueOf(c.st.nextId());
            book(c, b);
            v.booking = b;
            return null;
        });
        s.route("vehicle-config/airCondition/updateBookInfo", c -> {
            Vehicle v = booker(c);
            if (v.booking == null || !v.booking.id.equals(c.s("id"))) {
                throw new Fail("vehicle-config.0003", "未找到该空调预约");
            }
            book(c, v.booking);
            return null;
        });
        s.route("vehicle-config/airCondition/deleteBookInfo", c -> {
            Vehicle v = booker(c);
            String id = c.need("id");
            // the app's delete passes the booking's time in the id field; either names the booking
            if (v.booking == null || !(v.booking.id.equals(id) || String.valueOf(v.booking.bookTime).equals(id))) {
                throw new Fail("vehicle-config.0003", "未找到该空调预约");
            }
            v.booking = null;
            return null;
        });
    }

    private static Map<String, Object> relVo(Call c, Relation r) {
        Account a = c.st.account(r.phone);
        return map("id", r.id, "aid", a == null ? null : a.aid, "blacklist", r.blacklist, "effective", !r.blacklist,
                "linkMan", r.linkMan, "nickName", r.nickName, "defaultVehicle", r.defaultVehicle);
    }

    private static Map<String, Object> simAudit(Vehicle v) {
        return map("status", v.realName, "verifyType", "PERSONAL",
                "auditcomment", "FAILED".equals(v.realName) ? "证件照片不清晰，请重新提交" : "",
                "auditdesc", "FAILED".equals(v.realName) ? "证件照片不清晰" : "");
    }

    /** The code use the request names (spelled useFlag or useFlage), else the one this call serves. */
    private static String flag(Call c, String otherwise) {
        return c.s("useFlag") != null ? c.s("useFlag") : c.s("useFlage") != null ? c.s("useFlage") : otherwise;
    }

    /** Checks a PIN entry: wrong entries count down; at PIN_TRIES the PIN stays locked until found again. */
    private static void checkPin(Relation r, String pin) {
        if (r.pinFails >= BackendState.PIN_TRIES) {
            throw new Fail("Vehicle-Customer.0026", "PIN 码已锁定，请找回 PIN 码").with("extMessage", "0");
        }
        if (pin == null || !pin.equals(r.pin)) {
            r.pinFails++;
            String left = String.valueOf(BackendState.PIN_TRIES - r.pinFails);
            throw new Fail("Vehicle-Customer.0002", "PIN 码错误，还可输入 " + left + " 次").with("extMessage", left);
        }
        r.pinFails = 0;
    }

    /** Time passing: a remotely started engine stops after its engine time; a due A/C booking runs. */
    static void tick(Call c, Vehicle v) {
        long now = System.currentTimeMillis();
        if (v.engineOffAt > 0 && now >= v.engineOffAt) {
            v.status.put("P001", "0");
            v.status.put("V156", "0");
            v.reportTime = v.engineOffAt;
            v.engineOffAt = 0;
        }
        if (v.booking != null && v.booking.bookTime <= now) {
            v.status.put("V156", "1");
            v.reportTime = v.booking.bookTime;
            for (Relation r : v.relations) {
                c.st.addMessage(r.phone, v.vin, "REMOTE_CONTROL", "空调预约", v.plate + " 已按预约开启空调");
            }
            v.booking = null;
        }
    }

    private static Map<String, Object> control(Call c, Vehicle v, String kind, String type, String param) {
        Relation r = c.rel(v);
        if (!r.canControl) {
            throw new Fail("Vehicle-Customer.0004", "无车辆控制权限");
        }
        if (System.currentTimeMillis() - r.pinCheckedAt > BackendState.PIN_VALID_MS) {
            throw new Fail("SYS.0016", "安全验证已过期，请重新输入 PIN 码");
        }
        if (!SERVICE.containsKey(type) || !offers(c.st.model(v), SERVICE.get(type))) {
            throw new Fail("vehicle-control.0001", "车辆不支持该指令");
        }
        boolean valid;
        switch (type) {
            case "LOCK": valid = param.matches("LOCK|UNLOCK"); break;
            case "WINDOW": valid = param.matches("CLOSE|P(100|\\d{1,2})"); break;
            case "SUNROOF": valid = param.matches("CLOSE|COCK|OPEN"); break;
            case "FIND_CAR": valid = param.matches("HORN_FLASH|HORN|FLASH"); break;
            default: valid = param.matches("OPEN|CLOSE"); break;
        }
        if (!valid) {
            throw new Fail("vehicle-control.0002", "指令参数不正确");
        }
        tick(c, v);
        for (Operation o : c.st.operations.values()) {
            if (o.vin.equals(v.vin) && !o.status.matches("SUCCEED|FAILED")) {
                throw new Fail("vehicle-control.0003", "上一条指令正在执行，请稍后");
            }
        }
        Operation o = new Operation();
        o.id = String.valueOf(c.st.nextId());
        o.vin = v.vin;
        o.phone = c.account().phone;
        o.kind = kind;
        o.type = type;
        o.param = param;
        for (String key : Arrays.asList("operationParam", "percentage", "duration", "temperature")) {
            if (c.s(key) != null) {
                o.extra.put(key, c.s(key));
            }
        }
        c.st.operations.put(o.id, o);
        return map("operationId", o.id, "controlId", o.id);
    }

    private static boolean offers(Model m, String service) {
        for (ServiceGroup g : m.services) {
            if (g.children.containsKey(service)) {
                return true;
            }
        }
        return false;
    }

    /** Each poll moves the command on: first it is under way, then the car carries it out. */
    private static Map<String, Object> poll(Call c) {
        String id = c.s("operationId") != null ? c.s("operationId") : c.s("controlId");
        Operation o = id == null ? null : c.st.operations.get(id);
        if (o == null || !o.phone.equals(c.account().phone)) {
            throw new Fail("vehicle-control.0004", "指令不存在");
        }
        o.polls++;
        if (o.polls == 1) {
            o.status = "ac".equals(o.kind) ? "PROCESSING" : "IN_PROGRESS";
        } else if (!o.status.matches("SUCCEED|FAILED")) {
            execute(c, o);
        }
        return map("result", map("status", o.status, "errCode", o.errCode, "errMessage", o.errMessage));
    }

    private static void execute(Call c, Operation o) {
        Vehicle v = c.st.vehicle(o.vin);
        tick(c, v);
        Map<String, String> st = v.status;
        String failure = null, code = null;
        switch (o.type) {
            case "LOCK":
                if (o.param.equals("LOCK") && (open(st, "V002", "V003", "V004", "V005", "V006"))) {
                    code = "vehicle-control.0010";
                    failure = "车门或后备箱未关闭，无法上锁";
                } else {
                    set(st, o.param.equals("LOCK") ? "0" : "1", "V143", "V173");
                }
                break;
            case "WINDOW":
                set(st, o.param.equals("CLOSE") ? "0" : o.param.substring(1), "V145", "V146", "V147", "V148");
                break;
            case "SUNROOF":
                st.put("V149", o.param.equals("CLOSE") ? "0" : o.param.equals("COCK") ? "101" : "100");
                break;
            case "ENGINE":
                if (o.param.equals("OPEN") && !"0".equals(st.get("V143"))) {
                    code = "vehicle-control.0011";
                    failure = "请先锁车再启动发动机";
                } else if (o.param.equals("OPEN")) {
                    st.put("P001", "1");
                    v.engineOffAt = System.currentTimeMillis() + v.engineTime * 60000L;
                } else {
                    st.put("P001", "0");
                    st.put("V156", "0");
                    v.engineOffAt = 0;
                }
                break;
            case "DIPPED_HEADLIGHT":
                st.put("V011", o.param.equals("OPEN") ? "1" : "0");
                break;
            case "FIND_CAR":
                // horn and lights for a moment: nothing the snapshot keeps
                break;
            default:
                if (o.param.equals("OPEN") && "0".equals(st.get("P001"))) {
                    code = "ac-control.0001";
                    failure = "发动机未启动，无法开启空调";
                } else if (o.param.equals("OPEN")) {
                    st.put("V156", "1");
                    int level = (int) Double.parseDouble(o.extra.getOrDefault("percentage", "1"));
                    st.put("A029", String.valueOf(Math.max(1, Math.min(7, level))));
                } else {
                    st.put("V156", "0");
                }
        }
        o.status = failure == null ? "SUCCEED" : "FAILED";
        o.errCode = code;
        o.errMessage = failure;
        if (failure == null) {
            v.reportTime = System.currentTimeMillis();
        }
        c.st.addMessage(o.phone, v.vin, "REMOTE_CONTROL", "远程控制",
                v.plate + " " + LABEL.get(o.type) + (failure == null ? " 指令执行成功" : " 指令执行失败：" + failure));
    }

    private static boolean open(Map<String, String> st, String... codes) {
        for (String code : codes) {
            if ("1".equals(st.get(code))) {
                return true;
            }
        }
        return false;
    }

    /** Sets each code the vehicle reports (the first is always set). */
    private static void set(Map<String, String> st, String value, String... codes) {
        for (int i = 0; i < codes.length; i++) {
            if (i == 0 || st.containsKey(codes[i])) {
                st.put(codes[i], value);
            }
        }
    }

    private static Vehicle booker(Call c) {
        Vehicle v = c.vehicle();
        if (!c.rel(v).canControl) {
            throw new Fail("Vehicle-Customer.0004", "无车辆控制权限");
        }
        if (!offers(c.st.model(v), "vctl0016")) {
            throw new Fail("vehicle-control.0001", "车辆不支持空调预约");
        }
        tick(c, v);
        return v;
    }

    private static void book(Call c, Booking b) {
        long when = c.l("bookTime", 0);
        if (when <= System.currentTimeMillis()) {
            throw new Fail("vehicle-config.0001", "预约时间须晚于当前时间");
        }
        b.bookTime = when;
        b.param = c.s("param");
        b.query = c.s("query");
    }
}
