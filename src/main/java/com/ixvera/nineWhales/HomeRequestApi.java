/*
 * Names the relative endpoint paths for home, search, video, master, gift and share features as
 * constants. Extending BaseRequestApi lets callers reach its static members through this class. A
 * path becomes a full address through getUrl, as GuidePageActivity does with
 * BaseRequestApi.getUrl.
 */
package com.ixvera.nineWhales;

import com.ixvera.nineWhales.base.app.BaseRequestApi;

public class HomeRequestApi extends BaseRequestApi {
    /**
     * This is the search path itself; three paths follow it for listing, adding and deleting
     * search history.
     */
    public static final String URL_SEARCH_MASTER_LIST = "/api/v1/5e6b5eccdff6b";//重启达人搜索接口

    public static final String URL_SEARCH_MASTER_HISTORY = "/api/v1/5f437bc1641c8";//搜索历史

    public static final String URL_ADD_SEARCH_MASTER_HISTORY = "/api/v1/5f4363d2ea4ef";//添加搜索历史

    public static final String URL_DELETE_SEARCH_MASTER_HISTORY = "/api/v1/5f4379c2635d7";//删除搜索

    public static final String URL_REPEAT_VIDEO_DEAL = "/api/v1/5deef67f81204";//重复视频检测

    public static final String URL_FOCUS_VIDEO_LIST = "/api/v1/5db2515e4a5d8";//关注番茄个人视频首页

    /**
     * Same path as URL_VIDEO_DELETE, so both constants reach one endpoint.
     */
    public static final String URL_MINE_DEL_VIDEO_HOME = "/api/v1/5dcf4d617f829";//关注番茄个人视频首页删除视频

    public static final String URL_HOME_VIDEO_LIST = "/api/v1/5dc222732af92";//番茄全部作品

    public static final String URL_MINE_REPORT_VIDEO = "/api/v1/5ec891c07e7e4";//个人主页 番茄视频举报

    public static final String URL_MASTER_VIDEO_LIST = "/api/v1/5ec7ac2b21830";//达人作品列表

    public static final String URL_MASTER_DETAIL_INFO = "/api/v1/5ec88445c18aa";//达人详情

    public static final String URL_FOLLOW_MASTER = "/api/v1/5d7e38b5e7e31";//关注达人

    public static final String URL_COLLECT = "/api/v1/5db267a6059aa";//收藏t

    public static final String URL_HOME_VIDEO_LIKE = "/api/v1/5db26376dbd40";//番茄视频点赞

    public static final String URL_CITY_VIDEO_LIST = "/api/v1/5ec774590d686";//全城发现视频

    /**
     * Shares its path with URL_MINE_DEL_VIDEO_HOME, so changing one constant doesn't move the
     * other.
     */
    public static final String URL_VIDEO_DELETE = "/api/v1/5dcf4d617f829";//删除我的番茄

    public static final String URL_USER_INFORMATION = "/api/v1/5c78c4772da97";//管理员联系方式


    /**
     * Three gift paths follow, which per their comments list gifts, give a gift and give one on a
     * video.
     */
    public static final String URL_GIFT = "/api/v1/6279c8d01c193";//礼物列表

    public static final String URL_GIVE_GIFT = "/api/v1/6279d35f4362b";//赠送礼物

    public static final String URL_VIDEO_GIFT = "/api/v1/6279e191c8b63";//视频礼物赠送


    /**
     * Sharing and the reward for sharing use separate paths.
     */
    public static final String URL_VIDEO_SHARE = "/api/v1/61273ecfa626e";//分享

    public static final String URL_SHARE_AWARD = "/api/v1/61cc117198029";//分享获得姜饼

    public static final String URL_VIDEO_TYPE = "/api/v1/627f74efc6367";//视频分类

}
