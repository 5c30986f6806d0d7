package com.fenvatro.car.faw_jl.model.response;

/**
 * Login answers with the account, including the session token.
 */
public class LoginResponse extends BaseResponse {

    private AccountInfoResponse.AccountVo accountVo;

    public AccountInfoResponse.AccountVo getAccountVo() {
        return accountVo;
    }
}
