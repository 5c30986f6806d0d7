package com.fenvatro.car.faw_jl.server;

import com.google.gson.Gson;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands for what the app's backend platform knows: accounts, the SMS codes it would send
 * (recorded, not sent), sessions, the vehicle registry with its owners, users, PINs and status
 * snapshots, remote-control operations, messages, bookings, dealers, trips and violations. It
 * starts from backend-seed.json beside it; everything a run changes lives here in memory. Tests
 * seed and read it through the public members.
 */
public class BackendState {

    // ---- entities (field names follow the seed file) ----

    public static class Account {
        public long aid;
        public String phone, password, name, sex, idType, idNumber, headPicPath = "", accType;
        /** Device the account is bound to; a login from another device asks for binding. */
        public String deviceId;
        public String deviceBrand, deviceModel;
    }

    public static class Relation {
        public long id;
        public String phone, useType = "USER", pin, linkMan = "", name, cardType, cardNo, nickName;
        public boolean canControl = true, blacklist, defaultVehicle;
        /** Wrong PIN entries in a row; at PIN_TRIES the PIN is locked until it is found again. */
        public int pinFails;
        /** When the PIN was last checked right; remote control needs it within PIN_VALID_MS. */
        public long pinCheckedAt;
    }

    public static class Model {
        public String code, name, brandCode, brandName, seriesCode, seriesName, shortCode, shortName, energyType;
        public int seriesId;
        public List<ServiceGroup> services = new ArrayList<>();
    }

    public static class ServiceGroup {
        public String id, name;
        public Map<String, String> children = new LinkedHashMap<>();
    }

    public static class Vehicle {
        public String vin, engineNo, plate, colour, interiorColour, model, iccid, realName, tService, dealer;
        public int engineTime;
        public double lat, lon;
        public long reportTime;
        /** When a remotely started engine stops by itself (0: not running remotely). */
        public long engineOffAt;
        /** Status snapshot: signal code (P001, V011 ...) to value. */
        public Map<String, String> status = new LinkedHashMap<>();
        public List<Fault> faults = new ArrayList<>();
        public List<Relation> relations = new ArrayList<>();
        public List<Trip> trips = new ArrayList<>();
        /** Air-conditioning booking, or null. */
        public Booking booking;
    }

    public static class Fault {
        public String id, name, level, description;
        public int daysAgo;
        public long time;
    }

    public static class Trip {
        public int daysAgo, minutes, maxSpeed, accel, decel, turn, overspeed;
        public String at;
        public double km, fuel;
        public double[] from, to;
        public long start, end;
    }

    public static class Booking {
        public String id, param, query;
        public long bookTime;
    }

    public static class Operation {
        public String id, vin, phone, kind, type, param;
        public int polls;
        public Map<String, String> extra = new LinkedHashMap<>();
        public String status = "NOT_STARTED", errCode, errMessage;
    }

    public static class Message {
        public long id, createdTime;
        public String phone, vin, title, content, contentType = "TEXT", messageType;
        public boolean read;
    }

    public static class Sms {
        public String phone, useFlag, code, text;
        public long time;
        public boolean used;
    }

    public static class Dealer {
        public String code, name, provinceCode, cityCode, address, phone;
        public double lat, lon;
        public Map<String, List<String>> series = new LinkedHashMap<>();
        public List<Route> routes = new ArrayList<>();
    }

    public static class Route {
        public String id, name, content;
        public double mileage;
    }

    public static class Order {
        public String id, phone, name, mobile, dealerCode, brand, series, sliceId, routeId, feedback;
        public String status = "SUBSCRIBED";
        public long appointmentDate, slotStart, slotEnd, createdTime, feedbackTime;
        /** The dealer's car driven, once the drive has been made. */
        public String vin;
    }

    public static class Province {
        public String code, name;
        public List<Province> cities = new ArrayList<>();
    }

    public static class ViolationProvince {
        public String proPrefix;
        public List<ViolationCity> cities = new ArrayList<>();
    }

    public static class ViolationCity {
        public String cityCode, cityName, cityPrefix;
        public int engineLen;
    }

    public static class Violation {
        public String plate, cityCode, address, reason;
        public int daysAgo, fine, points;
        public boolean handled;
        public long time;
    }

    public static class Version {
        public String versionName, apk, description;
        public int versionCode;
        public boolean forceUpdate;
    }

    public static class Seat {
        public String seatCode, seatName, seatUrl;
    }

    public static class Function {
        public String id, name, type, url;
    }

    /** The seed file as a whole. */
    static class Seed {
        List<Account> accounts = new ArrayList<>();
        List<Model> models = new ArrayList<>();
        List<Vehicle> vehicles = new ArrayList<>();
        List<Dealer> dealers = new ArrayList<>();
        List<String> slots = new ArrayList<>();
        List<Province> provinces = new ArrayList<>();
        List<ViolationProvince> violationCities = new ArrayList<>();
        List<Violation> violations = new ArrayList<>();
        Version version;
        List<Seat> seats = new ArrayList<>();
        List<Function> functions = new ArrayList<>();
    }

    public static final int PIN_TRIES = 5;
    public static final long PIN_VALID_MS = 5 * 60 * 1000L;
    public static final long CODE_VALID_MS = 5 * 60 * 1000L;

    // ---- state ----

    public final List<Account> accounts;
    public final Map<String, Model> models = new LinkedHashMap<>();
    public final Map<String, Vehicle> vehicles = new LinkedHashMap<>();
    public final List<Dealer> dealers;
    public final List<String> slots;
    public final List<Province> provinces;
    public final List<ViolationProvince> violationCities;
    public final List<Violation> violations;
    public final Version version;
    public final List<Seat> seats;
    public final List<Function> functions;

    /** Every SMS the platform would have sent, oldest first. */
    public final List<Sms> sms = Collections.synchronizedList(new ArrayList<Sms>());
    /** Live sessions: token to account phone. */
    public final Map<String, String> sessions = new LinkedHashMap<>();
    /** Tokens ended because the account logged in on another device: token to phone. */
    public final Map<String, String> replaced = new LinkedHashMap<>();
    public final Map<String, Operation> operations = new LinkedHashMap<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    /** Everything posted that the platform only files: feedback, app info, push binds, locations, update reports. */
    public final List<Map<String, String>> filed = new ArrayList<>();

    private final AtomicLong seq = new AtomicLong(1000);
    private final Random random = new Random();

    public BackendState() {
        Seed seed = loadSeed();
        accounts = seed.accounts;
        for (Model m : seed.models) {
            models.put(m.code, m);
        }
        long now = System.currentTimeMillis();
        for (Vehicle v : seed.vehicles) {
            v.reportTime = now - 10 * 60 * 1000L;
            for (Relation r : v.relations) {
                r.id = nextId();
                if (r.name == null && account(r.phone) != null) {
                    r.name = account(r.phone).name;
                }
            }
            for (Trip t : v.trips) {
                String[] hm = t.at.split(":");
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_YEAR, -t.daysAgo);
                c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
                c.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
                t.start = Math.min(c.getTimeInMillis(), now - t.minutes * 60000L);
                t.end = t.start + t.minutes * 60000L;
            }
            Collections.sort(v.trips, (a, b) -> Long.compare(b.start, a.start));
            vehicles.put(v.vin, v);
            for (Fault f : v.faults) {
                f.time = now - f.daysAgo * 86400000L;
                for (Relation r : v.relations) {
                    addMessage(r.phone, v.vin, "ALARM", v.plate + " 故障提醒", f.description).createdTime = f.time;
                }
            }
        }
        dealers = seed.dealers;
        slots = seed.slots;
        provinces = seed.provinces;
        violationCities = seed.violationCities;
        violations = seed.violations;
        for (Violation vi : violations) {
            vi.time = now - vi.daysAgo * 86400000L;
        }
        version = seed.version;
        seats = seed.seats;
        functions = seed.functions;
    }

    /** Reads backend-seed.json beside this source; tests and the start run from the project folder. */
    private static Seed loadSeed() {
        File file = new File("stubs/server/backend-seed.json");
        try (Reader in = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    public long nextId() {
        return seq.incrementAndGet();
    }

    // ---- look-ups ----

    public synchronized Account account(String phone) {
        for (Account a : accounts) {
            if (a.phone.equals(phone)) {
                return a;
            }
        }
        return null;
    }

    public synchronized Account accountByAid(long aid) {
        for (Account a : accounts) {
            if (a.aid == aid) {
                return a;
            }
        }
        return null;
    }

    public synchronized Vehicle vehicle(String vin) {
        return vehicles.get(vin);
    }

    public synchronized Vehicle vehicleByPlate(String plate) {
        for (Vehicle v : vehicles.values()) {
            if (v.plate.equalsIgnoreCase(plate)) {
                return v;
            }
        }
        return null;
    }

    public Model model(Vehicle v) {
        return models.get(v.model);
    }

    public synchronized Relation relation(Vehicle v, String phone) {
        for (Relation r : v.relations) {
            if (r.phone.equals(phone)) {
                return r;
            }
        }
        return null;
    }

    /** The vehicles an account owns or uses, in registry order. */
    public synchronized List<Vehicle> vehiclesOf(String phone) {
        List<Vehicle> list = new ArrayList<>();
        for (Vehicle v : vehicles.values()) {
            if (relation(v, phone) != null) {
                list.add(v);
            }
        }
        return list;
    }

    /** POTENTIAL (prospect, no vehicle) or CUSTOMER (owns or uses a vehicle), unless the account says otherwise. */
    public String accType(Account a) {
        if (!vehiclesOf(a.phone).isEmpty()) {
            return "CUSTOMER";
        }
        return a.accType != null ? a.accType : "POTENTIAL";
    }

    public Dealer dealer(String code) {
        for (Dealer d : dealers) {
            if (d.code.equals(code)) {
                return d;
            }
        }
        return null;
    }

    public String provinceName(String code) {
        for (Province p : provinces) {
            if (p.code.equals(code)) {
                return p.name;
            }
        }
        return "";
    }

    public String cityName(String code) {
        for (Province p : provinces) {
            for (Province c : p.cities) {
                if (c.code.equals(code)) {
                    return c.name;
                }
            }
        }
        return "";
    }

    // ---- SMS codes ----

    /** Records the code the platform would text to the phone for that use, and returns it. */
    public synchronized String issueCode(String phone, String useFlag) {
        Sms s = new Sms();
        s.phone = phone;
        s.useFlag = useFlag;
        s.code = String.format("%06d", random.nextInt(1000000));
        s.text = "验证码 " + s.code + "，5 分钟内有效";
        s.time = System.currentTimeMillis();
        sms.add(s);
        return s.code;
    }

    /** Records a text that is not a code (a found PIN, for one). */
    public synchronized void text(String phone, String useFlag, String text) {
        Sms s = new Sms();
        s.phone = phone;
        s.useFlag = useFlag;
        s.text = text;
        s.time = System.currentTimeMillis();
        s.used = true;
        sms.add(s);
    }

    /** True, and the code is used up, when it is the latest live code sent to the phone for that use. */
    public synchronized boolean useCode(String phone, String useFlag, String code) {
        for (int i = sms.size() - 1; i >= 0; i--) {
            Sms s = sms.get(i);
            if (s.code != null && s.phone.equals(phone) && s.useFlag.equals(useFlag)) {
                if (s.used || !s.code.equals(code) || System.currentTimeMillis() - s.time > CODE_VALID_MS) {
                    return false;
                }
                s.used = true;
                return true;
            }
        }
        return false;
    }

    /** The latest code texted to the phone (any use), or null. */
    public synchronized String lastCode(String phone) {
        return lastCode(phone, null);
    }

    /** The latest code texted to the phone for that use (null: any use), or null. */
    public synchronized String lastCode(String phone, String useFlag) {
        for (int i = sms.size() - 1; i >= 0; i--) {
            Sms s = sms.get(i);
            if (s.code != null && s.phone.equals(phone) && (useFlag == null || s.useFlag.equals(useFlag))) {
                return s.code;
            }
        }
        return null;
    }

    /** The latest text of any kind sent to the phone, or null. */
    public synchronized String lastText(String phone) {
        for (int i = sms.size() - 1; i >= 0; i--) {
            if (sms.get(i).phone.equals(phone)) {
                return sms.get(i).text;
            }
        }
        return null;
    }

    // ---- sessions ----

    /** Starts a session for the account and returns its token. */
    public synchronized String openSession(String phone) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, phone);
        return token;
    }

    /** Lets the token lapse: the next call with it answers user.0032. */
    public synchronized void expireToken(String token) {
        sessions.remove(token);
        replaced.remove(token);
    }

    /** Lets every session of the phone lapse. */
    public synchronized void expireSessions(String phone) {
        sessions.values().removeIf(phone::equals);
    }

    /** Ends the phone's other sessions, which then answer SYS.0015 (logged in elsewhere). */
    synchronized void replaceSessions(String phone, String keep) {
        for (java.util.Iterator<Map.Entry<String, String>> it = sessions.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> e = it.next();
            if (e.getValue().equals(phone) && !e.getKey().equals(keep)) {
                replaced.put(e.getKey(), phone);
                it.remove();
            }
        }
    }

    // ---- vehicle status, messages ----

    public synchronized String status(String vin, String code) {
        return vehicle(vin).status.get(code);
    }

    /** Sets one signal of the vehicle's snapshot, as a report from the car would. */
    public synchronized void setStatus(String vin, String code, String value) {
        Vehicle v = vehicle(vin);
        v.status.put(code, value);
        v.reportTime = System.currentTimeMillis();
    }

    /** Files a message for the phone, as commands and alarms do; returns it. */
    public synchronized Message addMessage(String phone, String vin, String type, String title, String content) {
        Message m = new Message();
        m.id = nextId();
        m.phone = phone;
        m.vin = vin;
        m.messageType = type;
        m.title = title;
        m.content = content;
        m.createdTime = System.currentTimeMillis();
        messages.add(m);
        return m;
    }

    public synchronized List<Message> messagesOf(String phone) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if (m.phone.equals(phone)) {
                list.add(m);
            }
        }
        return list;
    }
}
