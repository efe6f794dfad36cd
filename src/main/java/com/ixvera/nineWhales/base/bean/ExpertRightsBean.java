/*
 * Response type, extending BaseResponse, that carries three strings: an expert-rights text, a
 * service phone number and a service QR code image address. Each field has a plain getter and
 * setter. Nothing is validated or given a default, so each field stays null until it is set.
 */
package com.ixvera.nineWhales.base.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

public class ExpertRightsBean extends BaseResponse {

    /**
     * expert_rights : 1.高级认证权益1高级认证权益2高级认证权益3高级认证权益4高级认证权益5
     * service_phone : 00000000000
     * service_qrcode : http://app.sample-host.example/qrcode.png
     */

    private String expert_rights;
    private String service_phone;
    private String service_qrcode;

    public String getExpert_rights() {
        return expert_rights;
    }

    public void setExpert_rights(String expert_rights) {
        this.expert_rights = expert_rights;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public String getService_qrcode() {
        return service_qrcode;
    }

    public void setService_qrcode(String service_qrcode) {
        this.service_qrcode = service_qrcode;
    }
}
