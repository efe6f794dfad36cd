/*
 * Read-only holder for a cancellation request's status, reason and note; it has getters and no
 * setters.
 */
package com.ixvera.nineWhales.settings.bean;

/**
 * 注销申请状态：status 1 为处理中，reason 注销原因，content 补充说明。
 */
public class ClearAccoutBean {
    private int status;
    private String reason;
    private String content;

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public String getContent() {
        return content;
    }
}
