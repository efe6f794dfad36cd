/*
 * Collects the relative API paths used by the settings screens: login and payment passwords, phone
 * changes, account cancellation, feedback and reports, agreements, uploads and update checks. Each
 * constant is only a path string under /api/v1. Some values repeat: URL_CODE and
 * URL_USER_INFORMATION equal those in MineRequestApi, URL_ABOUT_US equals
 * MineRequestApi.URL_INVITE_SHARE_URL, and URL_CONTACT_US equals
 * URL_OSS_ACCESS_TO_UPLOAD_DOCUMENTS. Either name of a pair reaches the same endpoint, and
 * changing one copy separates them.
 */
package com.ixvera.nineWhales;

import com.ixvera.nineWhales.base.app.BaseRequestApi;

/**
 * 接口
 */
public class SettingsRequestApi extends BaseRequestApi {

    /**
     * 获取验证码
     */
    public static final String URL_CODE = "/api/v1/5b5bdc44796e8";


    /**
     * 修改登录密码
     */
    public static final String URL_CHANGE_PASSWORD = "/api/v1/5da9ab4c4c7af";

    /**
     * 忘记密码
     */
    public static final String URL_FORGET_PWD = "/api/v1/5caeeba9866aa";

    /**
     * 退出登录
     */
    public static final String URL_USER_INFORMATION = "/api/v1/5c78c4772da97";

    /**
     * 商品分类
     */
    public static final String URL_SORT_GOODS = "/api/v1/5db113922d297";

    /**
     * 文件上传
     */
    public static final String URL_UPLOAD_IMG = "/api/v1/5d5fa8984f0c2";
    /**
     * Same path as URL_UPLOAD_IMG above, so both names target one upload endpoint; keep them in
     * step when the path changes.
     */
    public static final String URL_FILE_UPLOAD = "/api/v1/5d5fa8984f0c2";
    /**
     * 意见反馈类型
     */
    public static final String URL_FEEDBACK_TYPE = "/api/v1/5d63ba953ee01";

    /**
     * 反馈和建议提交
     */
    public static final String URL_FEEDBACK_TO = "/api/v1/5cc3f28296cf0";

    /**
     * 关于我们
     */
    public static final String URL_ABOUT_US = "/api/v1/60d9aaf19f356";

    /**
     * 投诉类型
     */
    public static final String URL_REPORT_TYPE = "/api/v1/5f69f1f763654";

    /**
     * 用户注册协议
     */
    public static final String URL_AGREEMENT_REGISTER = "/api/v1/5d63befcb25d9";

    /**
     * 隐私政策协议
     */
    public static final String URL_AGREEMENT = "/api/v1/61035c65a39a3";

    /**
     * OSS访问凭证
     */
    public static final String URL_OSS_ACCESS_TO_UPLOAD_DOCUMENTS = "/api/v1/60e02e247b18e";

    /**
     * 修改支付密码
     */
    public static final String URL_MODIFY_PWD_PAY = "/api/v1/5f69e1b6a9b68";

    /**
     * 设置支付密码 ，不需要传入原密码
     */
    public static final String URL_SET_MODIFY_PWD_PAY = "/api/v1/5f69e0271835d";

    /**
     * 修改登录密码(原密码修改登录密码)
     */
    public static final String URL_MODIFY_PWD = "/api/v1/5f69dfd20a8c5";
    /**
     * 修改手机号码
     */
    public static final String URL_MODIFY_PHONE = "/api/v1/5f6c915d69d1f";
   /**
     *注销账号
     * 判断是否可以进行注销账号操作
     */
    public static final String URL_CHECK = "/api/v1/5f6db4db8abcf";
   /**
     *注销账号
     * 申请注销账号步骤
     */
    public static final String URL_CLEAR_ACCOUNT_SUBMIT = "/api/v1/627f1214e1737";
   /**
     *注销账号
     *  获取注销账号原因列表
     */
    public static final String URL_AGREEMENT_REASON = "/api/v1/627f10f34248d";

   /**
     *申请注销账号
     */
    public static final String URL_ACCOUNT_SUBMIT = "/api/v1/627f116bc1f69";

    /**
     * 举报我们
     */
    public static final String URL_REPORT_TO = "/api/v1/6177ca8142d1c";

    /**
     * 检查更新
     */
    public static final String URL_CHECK_UPDATE = "/api/v1/5f3de8d284639";

    /**
     * 达人权益
     */
    public static final String URL_EXPERT_RIGHTS = "/api/v1/626b7d78ead7f";

    /**
     * 联系我们
     */
    public static final String URL_CONTACT_US = "/api/v1/60e02e247b18e";

    /**
     * 反馈记录
     */
    public static final String URL_FEEDBACK_RECORD = "/api/v1/5cb97ad30ea88";
}
