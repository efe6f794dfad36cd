/*
 * Getter-only request; its string fields start null and sex starts at -1, the unset marker.
 */
package com.ixvera.nineWhales.mine.bean;

/**
 * 修改用户信息的参数；空值和 sex 为 -1 时不提交
 */
public class ChangeInfoRequest {

    private String autograph;
    private String imgHeader;
    private String nickName;
    private int sex = -1;
    private String birthday;

    public String getAutograph() {
        return autograph;
    }

    public String getImgHeader() {
        return imgHeader;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }
}
