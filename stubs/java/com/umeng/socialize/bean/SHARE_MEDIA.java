// Stand-in for UMeng share SDK (com.umeng.socialize), which no registry serves: a plain share and sign-in service.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ
}
