package com.ixvera.nineWhales;

import com.ixvera.nineWhales.base.app.BaseRequestApi;

/**
 * 接口
 */
public class WalletRequestApi extends BaseRequestApi {

    /**
     * 获取验证码
     */
    public static final String URL_CODE = "/api/v1/5b5bdc44796e8";

    /**
     * 获取余额信息，可提现余额和冻结余额
     */
    public static final String URL_USER_MONEY = "/api/v1/5cc45274d6be9";
    /**
     * 余额明细列表
     */
    public static final String URL_USER_MONEY_DETAIL = "/api/v1/5cc45422e5c87";

    /**
     * 充值
     */
    public static final String URL_CREATE_ORDER = "/api/v1/5d784b976769e";
    /**
     * 唤醒微信支付
     */
    public static final String URL_PAY_WXPAY = "/api/v1/5d7868c138418";
    /**
     * 唤醒支付宝支付
     */
    public static final String URL_PAY_ZFBPAY = "/api/v1/5d7a088403825";

    /**
     * 提现
     */
    public static final String URL_WITHDRAW = "/api/v1/5ce25d5e1ffb8";
    /**
     * 提现校验完整信息
     */
    public static final String URL_UPLOAD_USER = "/api/v1/6278b3c376a58";

    /**
     * 绑定账号
     */
    public static final String URL_BINDING_ACC = "/api/v1/5d7b7d4007529";
    /**
     * 绑定账号信息
     */
    public static final String URL_BINDING_ACC_DATA = "/api/v1/5d7b9bd1c7d7c";

    /**
     * 充值规则
     */
    public static final String URL_RECHARGE_MONEY = "/api/v1/5cd2b4631e656";

    /**
     * 我的充值记录
     */
    public static final String URL_MY_MONEY_LIST = "/api/v1/5ff5675a0bb6e";

    /**
     * 提现校验验证码
     */
    public static final String URL_WITHDRAW_PASSWORD_TESTING = "/api/v1/5f64a4d364b44";


    /**
     * 提现规则
     */
    public static final String URL_WITHDRAW_RULE = "/api/v1/5ff560e8c3278";

    /**
     * 虚拟币记录
     */
    public static final String URL_USER_VIRTUAL_MONEY_LIST = "/api/v1/5fe6ff5d6d800";
    /**
     * 冻结流水记录
     */
    public static final String URL_FREEZE = "/api/v1/5ff58181dfd63";
    /**
     * 提交发票申请
     */
    public static final String URL_MAKING_INVOICE = "/api/v1/627684865f469";
    /**
     * 获取提现申请结果
     */
    public static final String URL_WITHDRAW_DETAIL = "/api/v1/627a543795ee7";
    /**
     * 查询是否设置了支付密码
     */
    public static final String URL_PASSWORD_STATUS = "/api/v1/604f064040df0";

    /**
     * 管理申请
     */
    public static final String URL_APPLY = "/api/v1/6278b5b725407";

}
