package com.fenvatro.car.faw_jl.server;

import com.fenvatro.car.faw_jl.server.BackendServer.Call;
import com.fenvatro.car.faw_jl.server.BackendServer.Fail;
import com.fenvatro.car.faw_jl.server.BackendState.Trip;
import com.fenvatro.car.faw_jl.server.BackendState.Vehicle;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToDoubleFunction;

import static com.fenvatro.car.faw_jl.server.BackendServer.map;
import static com.fenvatro.car.faw_jl.server.BackendServer.slice;

/**
 * Stands for the platform's location and driving-behaviour services: the last position, the
 * tracks of the recorded trips, and trip, week, month, year and all-time driving statistics with
 * scores and ranks, all computed from the trips of the vehicle.
 */
final class TripRoutes {

    private TripRoutes() {
    }

    static void register(BackendServer s) {
        s.route("location/public/location/getLastLocation", c -> {
            Vehicle v = c.vehicle();
            if (v.lat == 0 && v.lon == 0) {
                return map("status", "NO_DATA");
            }
            return map("location", map("latitude", v.lat, "longitude", v.lon, "gpsTime", v.reportTime, "speed", 0));
        });
        s.route("location/public/location/getLocations", c -> {
            c.params.putIfAbsent("vin", c.params.get("uniqueId"));
            Vehicle v = c.vehicle();
            List<Object> points = track(v, c.l("startTime", 0), c.l("endTime", Long.MAX_VALUE));
            int max = c.i("pageSize", points.size());
            return map("locations", points.subList(0, Math.min(max, points.size())));
        });
        s.route("location/public/location/getLocationsByTimeRanges", c -> {
            Vehicle v = c.st.vehicle(c.need("vin"));
            boolean drove = false;
            for (BackendState.Order o : c.st.orders) {
                drove |= v != null && v.vin.equals(o.vin) && o.phone.equals(c.account().phone);
            }
            if (v == null || c.rel(v) == null && !drove) {
                throw new Fail("Vehicle-Customer.0003", "未找到该账号的车辆");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            for (JsonElement e : new JsonParser().parse(c.need("lgnFlaVos")).getAsJsonArray()) {
                JsonObject range = e.getAsJsonObject();
                result.put(range.get("id").getAsString(), track(v, range.get("lgnitionTime").getAsLong(), range.get("flameoutTime").getAsLong()));
            }
            return map("result", result);
        });
        s.route("drive-behavior/public/drive/getLastDriveInfo", c -> {
            Vehicle v = c.vehicle();
            List<Object> result = new ArrayList<>();
            if (!v.trips.isEmpty()) {
                result.add(trip(c, v, v.trips.get(0)));
            }
            return page(result, 1, 1, result.size());
        });
        s.route("drive-behavior/public/drive/getDriveInfoList", c -> {
            Vehicle v = c.vehicle();
            int index = Math.max(1, c.i("pageIndex", 1)), size = Math.max(1, c.i("pageSize", 10));
            List<Object> result = new ArrayList<>();
            for (Trip t : slice(v.trips, index, size)) {
                result.add(trip(c, v, t));
            }
            return page(result, index, size, v.trips.size());
        });
        s.route("drive-behavior/public/drive/getWeekDriveInfos", c -> periods(c, Calendar.WEEK_OF_YEAR));
        s.route("drive-behavior/public/drive/getMonthDriveInfos", c -> periods(c, Calendar.MONTH));
        s.route("drive-behavior/public/drive/getYearDriveInfos", c -> periods(c, Calendar.YEAR));
        s.route("drive-behavior/public/drive/getHistoryDriveInfos", c -> {
            Vehicle v = c.vehicle();
            Map<String, Object> all = stats(c, v, v.trips);
            all.put("id", "ALL");
            all.put("generateTime", System.currentTimeMillis());
            List<Object> result = new ArrayList<>();
            result.add(all);
            return page(result, 1, 1, 1);
        });
        s.route("drive-behavior/public/drive/getScoreTrendChart", c -> {
            Vehicle v = c.vehicle();
            long end = c.l("dateEnd", 0) > 0 ? c.l("dateEnd", 0) : System.currentTimeMillis();
            String scale = c.s("scoreYear") == null ? "" : c.s("scoreYear").toUpperCase();
            int field = scale.contains("MONTH") ? Calendar.MONTH : scale.contains("WEEK") ? Calendar.WEEK_OF_YEAR
                    : end - c.l("dateStart", end) > 120 * 86400000L ? Calendar.MONTH : Calendar.WEEK_OF_YEAR;
            Calendar last = start(end, field), at = start(c.l("dateStart", 0) > 0 ? c.l("dateStart", 0) : end, field);
            if (c.l("dateStart", 0) <= 0) {
                at.add(field, -7);
            }
            List<Object> result = new ArrayList<>();
            for (int n = 0; n < 60 && !at.after(last); n++) {
                long from = at.getTimeInMillis();
                String id = id(at, field);
                at.add(field, 1);
                result.add(map("stats_ts", id, "score", stats(c, v, between(v, from, at.getTimeInMillis())).get("score")));
            }
            return map("result", result);
        });
    }

    /** Points of the trips between the two times, one a minute along each trip. */
    static List<Object> track(Vehicle v, long from, long to) {
        List<Object> points = new ArrayList<>();
        List<Trip> trips = new ArrayList<>(v.trips);
        Collections.reverse(trips);
        for (Trip t : trips) {
            for (int k = 0; k <= t.minutes; k++) {
                long when = t.start + k * 60000L;
                if (when >= from && when <= to) {
                    double f = (double) k / Math.max(1, t.minutes);
                    points.add(map("latitude", t.from[0] + (t.to[0] - t.from[0]) * f, "longitude", t.from[1] + (t.to[1] - t.from[1]) * f,
                            "gpsTime", when, "speed", Math.round(t.km * 60 / Math.max(1, t.minutes))));
                }
            }
        }
        return points;
    }

    private static Map<String, Object> page(List<Object> result, int index, int size, int total) {
        return map("result", result, "pageIndex", index, "pageSize", size, "totalCount", total,
                "pageCount", (total + size - 1) / size);
    }

    /** The last "size" weeks, months or years (by default back to the first trip, at most 12), newest first. */
    private static Map<String, Object> periods(Call c, int field) {
        Vehicle v = c.vehicle();
        long oldest = v.trips.isEmpty() ? System.currentTimeMillis() : v.trips.get(v.trips.size() - 1).start;
        Calendar at = start(System.currentTimeMillis(), field);
        int count = c.i("size", 0);
        if (count <= 0) {
            Calendar from = start(oldest, field);
            for (count = 1; count < 12 && from.before(at); count++) {
                from.add(field, 1);
            }
        }
        List<Object> result = new ArrayList<>();
        for (int n = 0; n < count; n++) {
            long from = at.getTimeInMillis();
            String id = id(at, field);
            at.add(field, 1);
            Map<String, Object> period = stats(c, v, between(v, from, at.getTimeInMillis()));
            period.put("id", id);
            period.put("generateTime", from);
            result.add(period);
            at.add(field, -2);
        }
        return page(result, 1, count, count);
    }

    private static Calendar start(long time, int field) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setMinimalDaysInFirstWeek(4);
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (field == Calendar.WEEK_OF_YEAR) {
            c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        } else {
            c.set(Calendar.DAY_OF_MONTH, 1);
            if (field == Calendar.YEAR) {
                c.set(Calendar.MONTH, Calendar.JANUARY);
            }
        }
        return c;
    }

    /** yyyyww (ISO week), yyyyMM or yyyy. */
    private static String id(Calendar c, int field) {
        if (field == Calendar.WEEK_OF_YEAR) {
            return String.format("%04d%02d", c.getWeekYear(), c.get(Calendar.WEEK_OF_YEAR));
        }
        return field == Calendar.MONTH ? String.format("%04d%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1)
                : String.valueOf(c.get(Calendar.YEAR));
    }

    private static List<Trip> between(Vehicle v, long from, long to) {
        List<Trip> list = new ArrayList<>();
        for (Trip t : v.trips) {
            if (t.start >= from && t.start < to) {
                list.add(t);
            }
        }
        return list;
    }

    private static Map<String, Object> trip(Call c, Vehicle v, Trip t) {
        Map<String, Object> m = stats(c, v, Collections.singletonList(t));
        double odometer = 0;
        for (Trip each : v.trips) {
            odometer += each.start <= t.start ? each.km : 0;
        }
        m.putAll(map("id", v.vin + "-" + t.start, "startTime", t.start, "endTime", t.end, "generateTime", t.end,
                "tripOdograph", t.km, "totalOdograph", round(odometer), "highestSpeed", t.maxSpeed,
                "startlatitude", t.from[0], "startlongitude", t.from[1], "endlatitude", t.to[0], "endlongitude", t.to[1],
                "startStatus", "NORMAL", "endStatus", "NORMAL"));
        return m;
    }

    private static int score(Trip t) {
        return Math.max(0, 100 - 3 * t.accel - 3 * t.decel - 2 * t.turn - 5 * t.overspeed - (t.minutes > 240 ? 10 : 0));
    }

    /** Sums, averages, scores and ranks of a set of trips (ranks: share of all recorded trips that did worse). */
    private static Map<String, Object> stats(Call c, Vehicle v, List<Trip> trips) {
        double km = 0, fuel = 0, weighted = 0;
        int minutes = 0, accel = 0, decel = 0, turn = 0, overspeed = 0, fatigue = 0, day = 0;
        for (Trip t : trips) {
            km += t.km;
            fuel += t.fuel;
            minutes += t.minutes;
            accel += t.accel;
            decel += t.decel;
            turn += t.turn;
            overspeed += t.overspeed;
            fatigue += t.minutes > 240 ? 1 : 0;
            weighted += score(t) * t.km;
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(t.start);
            day += at.get(Calendar.HOUR_OF_DAY) >= 6 && at.get(Calendar.HOUR_OF_DAY) < 18 ? t.minutes * 60 : 0;
        }
        int score = km > 0 ? (int) Math.round(weighted / km) : 0;
        double per100 = km > 0 ? 100 / km : 0, avgFuel = km > 0 ? round(fuel * 100 / km) : 0;
        int fuelRate = km > 0 ? (int) Math.max(0, Math.min(100, Math.round(100 - (avgFuel - 6) * 10))) : 0;
        Map<String, Object> m = new LinkedHashMap<>();
        m.putAll(map("vin", v.vin, "vehSeries", c.st.model(v).seriesName, "travelNum", trips.size(), "travelOdograph", round(km),
                "travelTime", minutes * 60, "avgSpeed", minutes > 0 ? Math.round(km * 60 / minutes) : 0,
                "totalFuelConsumer", round(fuel), "fuelConsumerStats", round(fuel), "totalFuel", round(fuel), "avgFuelConsumer", avgFuel,
                "avgFuel", avgFuel, "fuelConsumerRate", fuelRate, "fuelConsumerScore", fuelRate,
                "rapidAccelerateNum", accel, "rapidAccelerateTime", accel * 2, "rapidAccelerateScore", Math.max(0, 100 - 3 * accel),
                "rapidDecelerationNum", decel, "rapidDecelerationTime", decel * 2, "rapidDecelerationScore", Math.max(0, 100 - 3 * decel),
                "sharpTurnNum", turn, "sharpTurnTime", turn * 2, "sharpTurnScore", Math.max(0, 100 - 2 * turn),
                "exceedSpeedNum", overspeed, "exceedSpeedTime", overspeed * 30, "exceedSpeed", overspeed,
                "exceedSpeedScore", Math.max(0, 100 - 5 * overspeed), "speedScore", Math.max(0, 100 - 5 * overspeed),
                "safetyBelt", 0, "safetyBeltTime", 0, "safetyBeltScore", 100,
                "fatigueDrive", fatigue, "fatigueDriveTime", fatigue * 3600, "fatigueDriveScore", Math.max(0, 100 - 10 * fatigue),
                "faultDrive", 0, "faultDriveTime", 0, "faultDriveScore", 100, "score", score,
                "daytime", day, "nightime", minutes * 60 - day));
        m.put("scoreRank", rank(c, t -> -score(t), -score));
        m.put("speedRank", rank(c, t -> t.overspeed * 100 / t.km, overspeed * per100));
        m.put("exceedSpeedRank", m.get("speedRank"));
        m.put("fuelConsumerRank", rank(c, t -> t.fuel * 100 / t.km, avgFuel));
        m.put("rapidAccelerateRank", rank(c, t -> t.accel * 100 / t.km, accel * per100));
        m.put("rapidDecelerationRank", rank(c, t -> t.decel * 100 / t.km, decel * per100));
        m.put("sharpTurnRank", rank(c, t -> t.turn * 100 / t.km, turn * per100));
        m.put("fatigueDriveRank", rank(c, t -> t.minutes > 240 ? 1 : 0, fatigue));
        m.put("safetyBeltRank", rank(c, t -> 0, 0));
        m.put("faultDriveRank", rank(c, t -> 0, 0));
        return m;
    }

    /** Percentage of all recorded trips whose measure (lower is better) is worse than the value. */
    private static int rank(Call c, ToDoubleFunction<Trip> measure, double value) {
        int worse = 0, all = 0;
        for (Vehicle v : c.st.vehicles.values()) {
            for (Trip t : v.trips) {
                all++;
                worse += measure.applyAsDouble(t) > value ? 1 : 0;
            }
        }
        return all == 0 ? 0 : worse * 100 / all;
    }

    private static double round(double d) {
        return Math.round(d * 10) / 10.0;
    }
}
