// Stand-in for the AMap search SDK's place search (no search service): it answers from the places
// of its own small table. A keyword matches a place whose name or address holds it; a bound keeps
// the places within its radius, nearest first. Results come page by page, on the main thread,
// with the SDK's success code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoiSearch {

    /**
     * Declares only onPoiSearched; the SDK's listener also declares onPoiItemSearched, for a
     * search by place id.
     */
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);
    }

    /** A keyword search; pages count from 1. Type and city are accepted and not used. */
    public static class Query {
        private final String keyword;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** A circle around a point, radius in metres. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    /** Name, province, city, district, street address, latitude, longitude (GCJ-02). */
    private static final String[][] PLACES = {
            {"人民广场", "吉林省", "长春市", "朝阳区", "人民大街与西安大路交汇处", "43.8890", "125.3245"},
            {"长春站", "吉林省", "长春市", "宽城区", "长白路5号", "43.9068", "125.3178"},
            {"伪满皇宫博物院", "吉林省", "长春市", "宽城区", "光复北路5号", "43.9060", "125.3442"},
            {"南湖公园", "吉林省", "长春市", "朝阳区", "工农大路2号", "43.8585", "125.3050"},
            {"吉林大学前卫校区", "吉林省", "长春市", "朝阳区", "前进大街2699号", "43.8228", "125.2788"},
            {"净月潭国家森林公园", "吉林省", "长春市", "南关区", "净月大街5840号", "43.7845", "125.4598"},
            {"长春龙嘉国际机场", "吉林省", "长春市", "二道区", "机场大路", "43.9963", "125.6853"},
            {"吉林站", "吉林省", "吉林市", "船营区", "重庆路", "43.8490", "126.5385"},
            {"天安门", "北京市", "北京市", "东城区", "东长安街", "39.9087", "116.3975"},
            {"故宫博物院", "北京市", "北京市", "东城区", "景山前街4号", "39.9163", "116.3972"},
            {"北京站", "北京市", "北京市", "东城区", "毛家湾胡同甲13号", "39.9029", "116.4270"},
            {"北京南站", "北京市", "北京市", "丰台区", "永外大街车站路12号", "39.8652", "116.3786"},
            {"首都国际机场", "北京市", "北京市", "顺义区", "机场路", "40.0799", "116.6031"},
            {"广州塔", "广东省", "广州市", "海珠区", "阅江西路222号", "23.1066", "113.3245"},
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        // The matching runs at once on the calling thread, and only the answer is posted; the SDK
        // sends its request off the calling thread.
        final PoiResult result = new PoiResult(search());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // Always code 1000, even when nothing matches; the SDK passes other codes when
                    // its request fails.
                    listener.onPoiSearched(result, 1000);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() {
        List<PoiItem> found = new ArrayList<>();
        final Map<PoiItem, Float> distances = new HashMap<>();
        for (int i = 0; i < PLACES.length; i++) {
            String[] place = PLACES[i];
            String text = place[0] + place[1] + place[2] + place[3] + place[4];
            if (!TextUtils.isEmpty(query.keyword) && !text.contains(query.keyword)) {
                continue;
            }
            LatLonPoint point = new LatLonPoint(Double.parseDouble(place[5]), Double.parseDouble(place[6]));
            float distance = 0;
            if (bound != null) {
                float[] results = new float[1];
                Location.distanceBetween(bound.center.getLatitude(), bound.center.getLongitude(),
                        point.getLatitude(), point.getLongitude(), results);
                distance = results[0];
                if (distance > bound.radius) {
                    continue;
                }
            }
            // The distance worked out above is not kept; the SDK's PoiItem carries it through
            // getDistance on a bounded search.
            PoiItem item = new PoiItem("B000" + i, point, place[0], place[4]);
            item.setProvinceName(place[1]);
            item.setCityName(place[2]);
            item.setAdName(place[3]);
            found.add(item);
            distances.put(item, distance);
        }
        if (bound != null) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Float.compare(distances.get(a), distances.get(b));
                }
            });
        }
        int from = Math.min(found.size(), (Math.max(1, query.pageNum) - 1) * query.pageSize);
        int to = Math.min(found.size(), from + query.pageSize);
        return new ArrayList<>(found.subList(from, to));
    }
}
