package com.fenvatro.car.faw_jl.server;

import com.fenvatro.car.faw_jl.server.BackendServer.Call;
import com.fenvatro.car.faw_jl.server.BackendServer.Fail;
import com.fenvatro.car.faw_jl.server.BackendState.Dealer;
import com.fenvatro.car.faw_jl.server.BackendState.Message;
import com.fenvatro.car.faw_jl.server.BackendState.Order;
import com.fenvatro.car.faw_jl.server.BackendState.Province;
import com.fenvatro.car.faw_jl.server.BackendState.Route;
import com.fenvatro.car.faw_jl.server.BackendState.Vehicle;
import com.fenvatro.car.faw_jl.server.BackendState.Violation;
import com.fenvatro.car.faw_jl.server.BackendState.ViolationCity;
import com.fenvatro.car.faw_jl.server.BackendState.ViolationProvince;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.fenvatro.car.faw_jl.server.BackendServer.map;
import static com.fenvatro.car.faw_jl.server.BackendServer.slice;
import static com.fenvatro.car.faw_jl.server.BackendServer.time;

/**
 * Stands for the platform's message centre, dealer and service-station directory, test-drive
 * booking (brands, series, routes, time slots, bookings and feedback), common data (provinces and
 * cities) and the traffic-violation service.
 */
final class ServiceRoutes {

    private ServiceRoutes() {
    }

    static void register(BackendServer s) {
        s.route("message-center/getMessagePage", c -> {
            String type = c.s("type");
            boolean asc = "ASC".equalsIgnoreCase(c.s("order"));
            long lastId = c.l("lastId", 0);
            List<Message> list = new ArrayList<>();
            for (Message m : c.st.messagesOf(c.account().phone)) {
                if ((type == null || type.equals("ALL") || type.equals(m.messageType))
                        && (lastId <= 0 || (asc ? m.id > lastId : m.id < lastId))) {
                    list.add(m);
                }
            }
            list.sort((a, b) -> asc ? Long.compare(a.id, b.id) : Long.compare(b.id, a.id));
            int size = Math.max(1, c.i("pageSize", 20)), index = lastId > 0 ? 1 : Math.max(1, c.i("pageIndex", 1));
            List<Object> page = new ArrayList<>();
            for (Message m : slice(list, index, size)) {
                page.add(map("id", m.id, "title", m.title, "content", m.content, "contentType", m.contentType, "messageType", m.messageType,
                        "messageTime", time(m.createdTime), "createdTime", m.createdTime, "messageStatus", m.read, "vin", m.vin));
            }
            return map("resultList", page, "totalCount", list.size());
        });
        s.route("message-center/getUnReadCount", c -> {
            int unread = 0;
            for (Message m : c.st.messagesOf(c.account().phone)) {
                unread += m.read ? 0 : 1;
            }
            return map("result", unread);
        });
        s.route("message-center/setMultiMessageStatus", c -> {
            for (Message m : mine(c)) {
                m.read = true;
            }
            return null;
        });
        s.route("message-center/deleteMultiMessage", c -> {
            c.st.messages.removeAll(mine(c));
            return null;
        });
        s.route("message-center/sendMsg", c -> {
            Vehicle v = c.vehicle();
            String address = c.need("address"), type = c.need("informationType");
            double lng = c.d("lng"), lat = c.d("lat");
            c.st.addMessage(c.account().phone, v.vin, type, "发送到车",
                    new com.google.gson.Gson().toJson(map("phone", c.account().phone, "address", address, "lng", lng, "lat", lat)))
                    .contentType = "JSON";
            return null;
        });
        s.route("dealer/serviceStation/fullTextByPage", c -> {
            String key = c.s("key");
            List<Object> found = new ArrayList<>();
            for (Dealer d : c.st.dealers) {
                String text = d.name + d.address + c.st.provinceName(d.provinceCode) + c.st.cityName(d.cityCode);
                if (key == null || text.contains(key)) {
                    found.add(dealer(c, d, null));
                }
            }
            int size = Math.max(1, c.i("pageSize", 10)), index = Math.max(1, c.i("pageIndex", 1));
            return map("dataList", slice(found, index, size), "totalCount", found.size());
        });
        s.route("dealer/serviceStation/queryByLocation", c -> {
            double lat = c.d("latitude"), lon = c.d("longitude"), radius = c.d("radio") > 0 ? c.d("radio") : 50;
            List<Map<String, Object>> near = new ArrayList<>();
            for (Dealer d : c.st.dealers) {
                double km = distance(lat, lon, d.lat, d.lon);
                if (km <= radius) {
                    near.add(dealer(c, d, km));
                }
            }
            near.sort((a, b) -> Double.compare((Double) a.get("distance"), (Double) b.get("distance")));
            return map("dataList", near, "totalCount", near.size());
        });
        s.route("test-drive/public/vehicle/searchDealer", c -> {
            String city = c.s("cityCode"), province = c.s("provinceCode");
            List<Object> data = new ArrayList<>();
            for (Dealer d : c.st.dealers) {
                if (!d.series.isEmpty() && (city != null ? city.equals(d.cityCode) : province == null || province.equals(d.provinceCode))) {
                    data.add(dealer(c, d, null));
                }
            }
            return map("data", data);
        });
        s.route("test-drive/public/vehicle/searchVhicleBrand", c -> map("data", new ArrayList<>(testDealer(c).series.keySet())));
        s.route("test-drive/public/vehicle/searchVhicleSeries", c -> map("data", series(c, testDealer(c))));
        s.route("test-drive/public/testDriveRoute/getEnableRoutesByDealerCode", c -> {
            Dealer d = testDealer(c);
            if (d.routes.isEmpty()) {
                throw new Fail("testDrive.0008", "该经销商暂无可用试驾路线");
            }
            List<Object> data = new ArrayList<>();
            for (Route r : d.routes) {
                data.add(route(r));
            }
            return map("data", data);
        });
        s.route("test-drive/public/testDriveActivity/searchReservableTimes", c -> {
            Dealer d = testDealer(c);
            String series = c.need("audiName");
            if (!series(c, d).contains(series)) {
                throw new Fail("testDrive.0008", "该经销商不提供此车型试驾");
            }
            long day = day(c.l("appointmentDate", System.currentTimeMillis()));
            List<Object> data = new ArrayList<>();
            for (String slot : c.st.slots) {
                long start = slotStart(day, slot);
                boolean free = start > System.currentTimeMillis() && taken(c, d.code, series, start, null) == null;
                data.add(map("id", slotId(slot), "reservableTimeStart", start, "reservableTimeEnd", start + 3600000L,
                        "isReservable", free ? "available" : "unavailable"));
            }
            return map("data", data);
        });
        s.route("test-drive/public/testDriveActivity/addTestDriveActivity", c -> {
            Order o = new Order();
            o.id = String.valueOf(c.st.nextId());
            o.phone = c.account().phone;
            book(c, o);
            o.createdTime = System.currentTimeMillis();
            c.st.orders.add(o);
            c.st.addMessage(o.phone, null, "TEST_DRIVE", "试驾预约成功",
                    c.st.dealer(o.dealerCode).name + " " + time(o.slotStart).substring(0, 16) + " 试驾 " + o.series);
            return map("data", order(c, o));
        });
        s.route("test-drive/public/testDriveActivity/modifyTestDriveActivity", c -> {
            Order o = changeable(c);
            book(c, o);
            return map("data", order(c, o));
        });
        s.route("test-drive/public/testDriveActivity/cancleTestDriveActivity", c -> {
            changeable(c).status = "cancel";
            return null;
        });
        s.route("test-drive/public/testDriveActivity/searchTestDriveActivity", c -> {
            List<Object> data = new ArrayList<>();
            for (int i = c.st.orders.size() - 1; i >= 0; i--) {
                if (c.st.orders.get(i).phone.equals(c.account().phone)) {
                    data.add(order(c, c.st.orders.get(i)));
                }
            }
            int size = Math.max(1, c.i("pageSize", 10)), index = Math.max(1, c.i("pageIndex", 1));
            return map("data", slice(data, index, size));
        });
        s.route("test-drive/public/testDriveActivity/getActivityById", c -> map("data", order(c, mineOrder(c))));
        s.route("test-drive/public/testDriveActivity/setFeedback", c -> {
            Order o = mineOrder(c);
            if (!"executed".equals(status(o))) {
                throw new Fail("testDrive.0017", "试驾完成后才能评价");
            }
            o.feedback = c.need("feedback");
            o.feedbackTime = System.currentTimeMillis();
            return null;
        });
        s.open("common-data/commonData/getProAndCities", c -> {
            List<Object> list = new ArrayList<>();
            for (Province p : c.st.provinces) {
                List<Object> cities = new ArrayList<>();
                for (Province city : p.cities) {
                    cities.add(map("code", city.code, "name", city.name));
                }
                list.add(map("code", p.code, "name", p.name, "cities", cities));
            }
            return map("provinces", list);
        });
        s.route("traffic-violation/getCities", c -> {
            List<Object> list = new ArrayList<>();
            for (ViolationProvince p : c.st.violationCities) {
                List<Object> cities = new ArrayList<>();
                for (ViolationCity city : p.cities) {
                    cities.add(map("cityCode", city.cityCode, "cityName", city.cityName, "cityPrefix", city.cityPrefix, "engineLen", city.engineLen));
                }
                list.add(map("proPrefix", p.proPrefix, "cities", cities));
            }
            return map("list", list);
        });
        s.route("traffic-violation/query", c -> {
            String plate = c.need("plateNumber"), code = c.need("cityCode");
            ViolationCity city = null;
            for (ViolationProvince p : c.st.violationCities) {
                for (ViolationCity each : p.cities) {
                    city = each.cityCode.equals(code) ? each : city;
                }
            }
            if (city == null) {
                throw new Fail("violation.0001", "暂不支持该城市查询");
            }
            Vehicle v = c.st.vehicleByPlate(plate);
            String engine = c.s("fdjh");
            if (v != null && (engine == null || !v.engineNo.toUpperCase().endsWith(engine.toUpperCase())
                    || engine.length() < Math.min(city.engineLen, v.engineNo.length()))) {
                throw new Fail("violation.0002", "发动机号与车牌不符");
            }
            List<Object> list = new ArrayList<>();
            int fine = 0, points = 0;
            for (Violation vi : c.st.violations) {
                if (vi.plate.equalsIgnoreCase(plate) && vi.cityCode.equals(code)) {
                    list.add(map("time", time(vi.time), "address", vi.address, "reason", vi.reason, "fine", vi.fine,
                            "points", vi.points, "handled", vi.handled));
                    fine += vi.handled ? 0 : vi.fine;
                    points += vi.handled ? 0 : vi.points;
                }
            }
            return map("plateNumber", plate, "cityName", city.cityName, "count", list.size(), "totalFine", fine,
                    "totalPoints", points, "violations", list);
        });
    }

    /** A dealer or service station as the app lists it; distance in km when given. */
    static Map<String, Object> dealer(Call c, Dealer d, Double distance) {
        return map("dealerCode", d.code, "dealerName", d.name, "stationName", d.name, "provinceCode", d.provinceCode,
                "provinceName", c.st.provinceName(d.provinceCode), "cityCode", d.cityCode, "cityName", c.st.cityName(d.cityCode),
                "address", d.address, "phone", d.phone, "lat", d.lat, "lon", d.lon,
                "distance", distance == null ? null : Math.round(distance * 10) / 10.0);
    }

    private static Map<String, Object> route(Route r) {
        return map("id", r.id, "name", r.name, "routeName", r.name, "content", r.content, "routeContent", r.content,
                "mileage", r.mileage, "routeMileage", r.mileage, "status", "ENABLE", "routeStatus", "ENABLE");
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The account's messages among the ids sent; none of them found is refused. */
    private static List<Message> mine(Call c) {
        List<Long> ids = c.ids("messageIds");
        List<Message> found = new ArrayList<>();
        for (Message m : c.st.messagesOf(c.account().phone)) {
            if (ids.contains(m.id)) {
                found.add(m);
            }
        }
        if (found.isEmpty()) {
            throw new Fail("message.0001", "消息不存在");
        }
        return found;
    }

    private static Dealer testDealer(Call c) {
        Dealer d = c.st.dealer(c.need("dealerCode"));
        if (d == null || d.series.isEmpty()) {
            throw new Fail("testDrive.0008", "该经销商暂不提供试驾");
        }
        return d;
    }

    private static List<String> series(Call c, Dealer d) {
        String brand = c.s("brandName");
        List<String> list = brand == null ? null : d.series.get(brand);
        if (list == null) {
            throw new Fail("testDrive.0008", "该经销商不提供此品牌试驾");
        }
        return list;
    }

    private static long day(long time) {
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(time);
        at.set(Calendar.HOUR_OF_DAY, 0);
        at.set(Calendar.MINUTE, 0);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        return at.getTimeInMillis();
    }

    private static long slotStart(long day, String slot) {
        String[] hm = slot.split(":");
        return day + Integer.parseInt(hm[0]) * 3600000L + Integer.parseInt(hm[1]) * 60000L;
    }

    private static String slotId(String slot) {
        return "S" + slot.replace(":", "");
    }

    /** The live booking of that dealer, series and start (other than "except"), or null. */
    private static Order taken(Call c, String dealer, String series, long start, Order except) {
        for (Order o : c.st.orders) {
            if (o != except && "normal".equals(status(o)) && o.dealerCode.equals(dealer) && o.series.equals(series) && o.slotStart == start) {
                return o;
            }
        }
        return null;
    }

    /** normal, cancel, executed (the dealer marked it done), or timeout once its slot passed. */
    static String status(Order o) {
        if (!"SUBSCRIBED".equals(o.status)) {
            return o.status;
        }
        return o.slotEnd < System.currentTimeMillis() ? "timeout" : "normal";
    }

    /** Fills a booking from the request, checking dealer, series, route and slot. */
    private static void book(Call c, Order o) {
        Dealer d = testDealer(c);
        String series = c.need("audiName");
        if (!series(c, d).contains(series)) {
            throw new Fail("testDrive.0008", "该经销商不提供此车型试驾");
        }
        String routeId = c.s("routeId");
        Route route = null;
        for (Route r : d.routes) {
            route = r.id.equals(routeId) ? r : route;
        }
        if (routeId != null && route == null) {
            throw new Fail("testDrive.0008", "试驾路线不可用");
        }
        String slot = null;
        for (String each : c.st.slots) {
            slot = slotId(each).equals(c.s("sliceId")) ? each : slot;
        }
        if (slot == null) {
            throw new Fail("testDrive.0007", "所选时段不可预约");
        }
        long start = slotStart(day(c.l("appointmentDate", 0)), slot);
        if (start <= System.currentTimeMillis()) {
            throw new Fail("testDrive.0013", "预约时间已过，请重新选择");
        }
        if (taken(c, d.code, series, start, o) != null) {
            throw new Fail("testDrive.0007", "该时段已约满");
        }
        for (Order other : c.st.orders) {
            if (other != o && other.phone.equals(o.phone) && "normal".equals(status(other))) {
                throw new Fail("testDrive.0016", "您已有未完成的试驾预约");
            }
        }
        o.name = c.need("subscribeName");
        o.mobile = c.need("subscribePhone");
        o.dealerCode = d.code;
        o.brand = c.s("brandName");
        o.series = series;
        o.sliceId = slotId(slot);
        o.routeId = routeId;
        o.appointmentDate = day(start);
        o.slotStart = start;
        o.slotEnd = start + 3600000L;
    }

    private static Order mineOrder(Call c) {
        String id = c.need("activityId");
        for (Order o : c.st.orders) {
            if (o.id.equals(id) && o.phone.equals(c.account().phone)) {
                return o;
            }
        }
        throw new Fail("testDrive.0014", "试驾预约不存在");
    }

    private static Order changeable(Call c) {
        Order o = mineOrder(c);
        if (!"normal".equals(status(o))) {
            throw new Fail("testDrive.0017", "该预约当前不可修改或取消");
        }
        return o;
    }

    private static Map<String, Object> order(Call c, Order o) {
        Dealer d = c.st.dealer(o.dealerCode);
        Route route = null;
        for (Route r : d.routes) {
            route = r.id.equals(o.routeId) ? r : route;
        }
        String status = status(o);
        return map("id", o.id, "provinceCode", d.provinceCode, "provinceName", c.st.provinceName(d.provinceCode),
                "cityCode", d.cityCode, "cityName", c.st.cityName(d.cityCode), "dealerCode", d.code, "dealerName", d.name,
                "subscribePersonName", o.name, "subscribePersonMobile", o.mobile, "vehicleBrand", o.brand, "vehicleSeries", o.series,
                "appointmentDate", o.appointmentDate, "appointmentStartTime", o.slotStart, "appointmentEndTime", o.slotEnd,
                "routeId", o.routeId, "routeName", route == null ? null : route.name, "routeContent", route == null ? null : route.content,
                "routeMileage", route == null ? null : route.mileage, "routeStatus", route == null ? null : "ENABLE",
                "sliceId", o.sliceId, "sliceStart", o.slotStart, "sliceEnd", o.slotEnd, "sliceStatus", status,
                "feedback", o.feedback, "feedbackTime", o.feedbackTime > 0 ? o.feedbackTime : null, "appointmentTime", o.createdTime,
                "adviserName", d.name + " 销售顾问", "adviserMobile", d.phone, "isExecute", "executed".equals(status) ? "yes" : "no",
                "vin", o.vin, "lgnFlaVos", o.vin == null ? new ArrayList<>()
                        : Collections.singletonList(map("id", o.id, "lgnitionTime", o.slotStart, "flameoutTime", o.slotEnd)),
                "status", status);
    }
}
