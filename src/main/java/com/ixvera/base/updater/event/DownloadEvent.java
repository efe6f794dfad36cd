/*
 * EventBus message that carries only a numeric type code.
 */
package com.ixvera.base.updater.event;

/**
 * 下载完成事件：type 1 = 文件（视频）下载完成，2 = 安装包下载完成
 */
public class DownloadEvent {

    public int type;

    public DownloadEvent(int type) {
        this.type = type;
    }
}
