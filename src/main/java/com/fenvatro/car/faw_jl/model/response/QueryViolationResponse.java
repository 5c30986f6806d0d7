package com.fenvatro.car.faw_jl.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * Traffic violations of a vehicle; handed to the detail screen whole as an Intent extra. The
 * totals count the points and fines not yet dealt with.
 */
public class QueryViolationResponse extends BaseResponse implements Serializable {

    private int count;
    private int totalPoints;
    private int totalFine;
    private List<ViolationsBean> violations;

    public int getCount() {
        return count;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public int getTotalFine() {
        return totalFine;
    }

    public List<ViolationsBean> getViolations() {
        return violations;
    }

    public static class ViolationsBean implements Serializable {

        private String time;
        private String address;
        private String reason;
        private int fine;
        private int points;

        public String getTime() {
            return time;
        }

        public String getAddress() {
            return address;
        }

        public String getReason() {
            return reason;
        }

        public int getFine() {
            return fine;
        }

        public int getPoints() {
            return points;
        }
    }
}
