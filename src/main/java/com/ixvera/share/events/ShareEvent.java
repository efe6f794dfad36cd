package com.ixvera.share.events;

/**
 * 分享成功事件
 */
public class ShareEvent {
}
