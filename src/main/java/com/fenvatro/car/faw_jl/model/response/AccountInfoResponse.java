/*
 * Holds the account the server returns, parsed into the nested AccountVo; LoginResponse reuses the
 * same nested type. There are no setters, so values come only from parsing the answer. AccountVo
 * is Serializable and can be stored or passed whole, but the outer response is not.
 */
package com.fenvatro.car.faw_jl.model.response;

import java.io.Serializable;

/**
 * The account of the signed-in user. Login answers with the same account object.
 */
public class AccountInfoResponse extends BaseResponse {

    /**
     * Stays null when the answer has no accountVo key, so check it before reading any account
     * field.
     */
    private AccountVo accountVo;

    public AccountVo getAccountVo() {
        return accountVo;
    }

    public static class AccountVo implements Serializable {

        /**
         * The session token; it is the same field that LoginResponse returns through its own
         * AccountVo.
         */
        private String token;
        private String aid;
        /**
         * "POTENTIAL" marks a prospective customer without a vehicle.
         */
        private String accType;
        private String headPicPath;
        private String name;
        private String sex;
        private String idType;
        private String idNumber;

        public String getToken() {
            return token;
        }

        public String getAid() {
            return aid;
        }

        public String getAccType() {
            return accType;
        }

        public String getHeadPicPath() {
            return headPicPath;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getIdType() {
            return idType;
        }

        public String getIdNumber() {
            return idNumber;
        }
    }
}
