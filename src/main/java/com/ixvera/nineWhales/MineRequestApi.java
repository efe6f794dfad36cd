/*
 * Collects the relative API paths used by the mine screens: follows, verification codes, messages,
 * orders and payment wake-up, profile reads and edits, own and liked videos, sharing and earnings.
 * Each constant is only a path string under /api/v1. Several values repeat: URL_FOLLOW_MASTER and
 * URL_CANCEL_OR_FOLLOW hold the same path, and URL_CODE, URL_PAY_WXPAY and URL_PAY_ZFBPAY equal
 * the constants of the same name in WalletRequestApi, while URL_CREATE_ORDER differs from
 * Wallet's. Editing one copy leaves the others on the old path.
 */
package com.ixvera.nineWhales;

import com.ixvera.nineWhales.base.app.BaseRequestApi;

/**
 * 接口
 */
public class MineRequestApi extends BaseRequestApi {

    /**
     * 关注列表
     */
    public static final String URL_ATTENTION_LIST = "/api/v1/5cb6c07f79fb8";

    /**
     * 关注/取关
     */
    public static final String URL_FOLLOW_MASTER = "/api/v1/5d7e38b5e7e31";
    /**
     * 取关列表
     */
    public static final String URL_CANCEL_OR_FOLLOW = "/api/v1/5d7e38b5e7e31";
    /**
     * 获取验证码
     */
    public static final String URL_CODE = "/api/v1/5b5bdc44796e8";

    /**
     * 消息类型
     */
    public static final String MESSAGE_TYPE = "/api/v1/5cc56966e9287";
    /**
     * Message path, distinct from MESSAGE_TYPE above; URL_USER_INFORMATION below matches the
     * SettingsRequestApi value.
     */
    public static final String URL_MESSAGE = "/api/v1/5d67ac9454d53";

    /**
     * 初始化支付数据
     */
    public static final String URL_CREATE_ORDER = "/api/v1/6128a9eca32a9";

    /**
     * 唤醒微信支付
     */
    public static final String URL_PAY_WXPAY = "/api/v1/5d7868c138418";

    /**
     * 唤醒支付宝支付
     */
    public static final String URL_PAY_ZFBPAY = "/api/v1/5d7a088403825";

    /**
     * 用户信息
     */
    public static final String URL_USER_INFORMATION = "/api/v1/5c78c4772da97";

    /**
     * 用户信息更新
     */
    public static final String URL_USER_INFORMATION_UP = "/api/v1/5cb54af125f1c";

    /**
     * 用户信息修改
     */
    public static final String URL_USER_EDIT_INTRO = "/api/v1/612dd8d9d3430";
    /**
     * 喜欢列表
     */
    public static final String URL_MINE_VIDEO_PRAISE_LIST = "/api/v1/5db26cc4586fd";
    /**
     * 个人视频列表
     */
    public static final String URL_MINE_VIDEO_LIST = "/api/v1/5ec7ac2b21830";
    /**
     * 删除视频
     */
    public static final String URL_VIDEO_DELETE = "/api/v1/5dcf4d617f829";

    /**
     * 已发布的视频列表和草稿箱
     */
    public static final String URL_VIDEO = "/api/v1/5df32f8f15950";
    /**
     * 审核发布视频
     */
    public static final String URL_AUDIT_VIDEO = "/api/v1/6279e637b1357";
    /**
     * 获取用户消息数量
     */
    public static final String URL_GET_UNREAD_COUNT = "/api/v1/message/getUnreadCount";

    /**
     * 分享和累计被点击次数请求接口
     */
    public static final String URL_INVITE_SHARE = "/api/v1/6128bb0e67daa";
    /**
     * 根据分享参数获取分享url，动态链接
     */
    public static final String URL_INVITE_SHARE_URL = "/api/v1/60d9aaf19f356";
    /**
     * 用户发布的动态和试镜的数量
     */
    public static final String URL_USER_ORDER_NUM = "/api/v1/628b047ba51bf";

    /**
     * 达人回答收益和发布试镜收益
     */
    public static final String URL_SHARE_AWARD = "/api/v1/61cc117198029";
}
