/*
 * Names the relative endpoint paths for sign-up, login, verification codes, agreements, categories
 * and qualification review. Some constants share a path: URL_BIND_PHONE with URL_SOCIAL_LOGIN, and
 * URL_RECHARGE_PROTOCOL with URL_AGREEMENT_REGISTER.
 */
package com.ixvera.nineWhales;

import com.ixvera.nineWhales.base.app.BaseRequestApi;

/**
 * The agreement path is also the one GuidePageEndFragment posts with category_id 1, so the path
 * alone does not fix which document comes back. URL_LOGIN_CODE and URL_CODE are separate paths,
 * even though both concern verification codes.
 */
public class LoginRequestApi extends BaseRequestApi {
    //=======================登录注册忘记密码-开始
    /**
     * 验证码
     */
    public static final String URL_LOGIN_CODE = "/api/v1/5c78dca45ebc1";
    /**
     * 注册
     */
    public static final String URL_REGISTER = "/api/v1/5cad9f63e4f94";
    /**
     * 忘记密码
     * */
    public static final String URL_FORGET_PWD = "/api/v1/5caeeba9866aa";
    /**
     * 登录
     * */
    public static final String URL_LOGIN = "/api/v1/5c78dbfd977cf";
    /**
     * 绑定手机号
     * */
    public static final String URL_BIND_PHONE = "/api/v1/5d7757d28d076";
    /**
     * 社交登录
     * */
    public static final String URL_SOCIAL_LOGIN = "/api/v1/5d7757d28d076";
    /**
     * 微信登录
     * */
    public static final String URL_WX_LOGIN= "/api/v1/5d7660a421e69";
    //=======================登录注册忘记密码-结束

    /**
     * 获取短信验证码
     * */
    public static final String URL_CODE = "/api/v1/5b5bdc44796e8";

    /**
     * 充值协议
     * */
    public static final String URL_RECHARGE_PROTOCOL = "/api/v1/5d63befcb25d9";

    /**
     * 注册协议
     * */
    public static final String URL_AGREEMENT_REGISTER = "/api/v1/5d63befcb25d9";

    /**
     * 分类列表
     * */
    public static final String URL_CLASSIFICATION = "/api/v1/5da6e49d7373a";

    /**
     * 资质认证审核列表
     * */
    public static final String URL_APPROVAL_STATUS = "/api/v1/617793a6db628";//资质已认证状态信息

    /**
     * 提交资质认证信息
     * */
    public static final String URL_SUBMIT_CERTIFICATION_INFORMATION = "/api/v1/61777312e98b8";//提交资质认证信息

    /**
     * 专家权益
     * */
    public static final String URL_EXPERT_RIGHTS = "/api/v1/626b7d78ead7f";//专家权益达人

}
