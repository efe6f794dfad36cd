/*
 * Read-only snapshot of an expert application. Each ID card side appears twice: as an image id for
 * the uploaded file and as an image address for display. reason goes with status 2, the rejected
 * state.
 */
package com.ixvera.nineWhales.wallet.bean;

/**
 * 达人申请信息
 */
public class TalentBean {
    private String name;
    private String mobile;
    /**
     * Kept as a string, so every character of the number is preserved as sent.
     */
    private String idcard_no;
    private String idcard_front; // 身份证正面图片id
    private String idcard_reverse; // 身份证反面图片id
    private String idcard_front_img; // 身份证正面图片地址
    private String idcard_reverse_img; // 身份证反面图片地址
    private int status; // 0 审核中，1 审核通过，2 不通过
    private String reason; // 驳回原因

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIdcard_no() {
        return idcard_no;
    }

    public String getIdcard_front() {
        return idcard_front;
    }

    public String getIdcard_reverse() {
        return idcard_reverse;
    }

    public String getIdcard_front_img() {
        return idcard_front_img;
    }

    public String getIdcard_reverse_img() {
        return idcard_reverse_img;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }
}
