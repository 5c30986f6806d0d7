package com.fenvatro.car.faw_jl.model.response;

import java.math.BigDecimal;
import java.util.List;

/**
 * Driving scores by week or month.
 */
public class ScoreChatResponse extends BaseResponse {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * The period: "yyyyWW" for a week, "yyyyMM" for a month.
         */
        private String stats_ts;
        /**
         * Null when the period has no score.
         */
        private BigDecimal score;

        public String getStats_ts() {
            return stats_ts;
        }

        public BigDecimal getScore() {
            return score;
        }
    }
}
