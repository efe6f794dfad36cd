/*
 * Serializable snapshot of one user's profile: id and token, nickname and avatar, level and score
 * fields, virtual-money totals and social counters. Every field is public and also has a getter
 * and setter, so reads and writes through either route reach the same field. Counts use mixed
 * types: video_count and the scores are int, while video_number, attention_number, praise_number,
 * collection_number and both money fields are String, so callers must parse the String ones before
 * doing arithmetic. No serialVersionUID is declared, so Java derives one from the class shape;
 * adding, removing or retyping a field changes it, and previously serialized instances then fail
 * to deserialize.
 */
package com.ixvera.nineWhales.base.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {


    /**
     * id
     * user_nickname
     * total_consumption_virtual_money
     * below_level_score
     * is_attention
     * client_id
     * user_type
     * user_virtual_money
     * level_icon
     * user_level
     * user_level_rule
     * level_name
     * below_user_level_name
     * video_count
     * upgrade_score
     * below_user_level
     * below_user_level_icon
     * user_token
     * birthday
     * background
     * introduction : 个人简介
     * _mobile
     * invite_code
     * mobile
     * head_img
     * video_number
     * age
     * attention_number
     * praise_number
     * collection_number
     * certified 是否实名，0:否，1:是
     */

    public String id;
    public String user_nickname;
    public String total_consumption_virtual_money;
    /**
     * The int fields default to 0 when never set, so a 0 from their getters cannot be told apart
     * from a missing value; the String fields default to null instead.
     */
    public int below_level_score;
    public int is_attention;
    public String client_id;
    public int user_type;
    public String user_virtual_money;
    public String level_icon;
    public int user_level;
    public String user_level_rule;
    public String level_name;
    public String below_user_level_name;
    public int below_user_level;
    public String below_user_level_icon;
    /**
     * The token is a plain public field and is not marked transient, so it is written out with the
     * rest of the object whenever the object is serialized.
     */
    public String user_token;
    /**
     * Held as an int rather than a String or date type, so whatever form it takes must fit the int
     * range.
     */
    public int birthday;
    public String background;
    public String introduction;
    /**
     * _mobile and mobile are separate fields with separate accessors, so setting one leaves the
     * other unchanged.
     */
    public String _mobile;
    public String invite_code;
    public String mobile;
    public String head_img;
    public String video_number;
    public int video_count;
    public int upgrade_score;
    /**
     * These counters are Strings, unlike video_count, so callers must handle null and parse them
     * before comparing or adding.
     */
    public String  attention_number;
    public String  praise_number;
    public String  collection_number;

    public int getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }

    public String getUser_level_rule() {
        return user_level_rule;
    }

    public void setUser_level_rule(String user_level_rule) {
        this.user_level_rule = user_level_rule;
    }

    public int getVideo_count() {
        return video_count;
    }

    public void setVideo_count(int video_count) {
        this.video_count = video_count;
    }

    public int getUpgrade_score() {
        return upgrade_score;
    }

    public void setUpgrade_score(int upgrade_score) {
        this.upgrade_score = upgrade_score;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public int getUser_level() {
        return user_level;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getVideo_number() {
        return video_number;
    }

    public void setVideo_number(String video_number) {
        this.video_number = video_number;
    }

    public String getUser_virtual_money() {
        return user_virtual_money;
    }

    public void setUser_virtual_money(String user_virtual_money) {
        this.user_virtual_money = user_virtual_money;
    }

    public String getTotal_consumption_virtual_money() {
        return total_consumption_virtual_money;
    }

    public void setTotal_consumption_virtual_money(String total_consumption_virtual_money) {
        this.total_consumption_virtual_money = total_consumption_virtual_money;
    }

    public int getBirthday() {
        return birthday;
    }

    public void setBirthday(int birthday) {
        this.birthday = birthday;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getLevel_icon() {
        return level_icon;
    }

    public void setLevel_icon(String level_icon) {
        this.level_icon = level_icon;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public int getBelow_level_score() {
        return below_level_score;
    }

    public void setBelow_level_score(int below_level_score) {
        this.below_level_score = below_level_score;
    }

    public String getBelow_user_level_name() {
        return below_user_level_name;
    }

    public void setBelow_user_level_name(String below_user_level_name) {
        this.below_user_level_name = below_user_level_name;
    }

    public int getBelow_user_level() {
        return below_user_level;
    }

    public void setBelow_user_level(int below_user_level) {
        this.below_user_level = below_user_level;
    }

    public String getBelow_user_level_icon() {
        return below_user_level_icon;
    }

    public void setBelow_user_level_icon(String below_user_level_icon) {
        this.below_user_level_icon = below_user_level_icon;
    }

    /**
     * The accessors for _mobile keep the underscore (get_mobile and set_mobile), because getMobile
     * and setMobile already belong to the other field.
     */
    public String get_mobile() {
        return _mobile;
    }

    public void set_mobile(String _mobile) {
        this._mobile = _mobile;
    }

    /**
     * Reads age, which is declared further down the class; a method may use a field declared later
     * in the class body.
     */
    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAttention_number() {
        return attention_number;
    }

    public void setAttention_number(String attention_number) {
        this.attention_number = attention_number;
    }

    public String getPraise_number() {
        return praise_number;
    }

    public void setPraise_number(String praise_number) {
        this.praise_number = praise_number;
    }

    public String getCollection_number() {
        return collection_number;
    }

    public void setCollection_number(String collection_number) {
        this.collection_number = collection_number;
    }

    /**
     * age and certified sit after the accessors but are ordinary instance fields like the others:
     * both default to 0 and are included in serialization.
     */
    public int age;
    public int certified;

    /**
     * Returns the raw int without mapping it to a boolean, so any stored value passes through
     * unchanged.
     */
    public int getCertified() {
        return certified;
    }

    public void setCertified(int certified) {
        this.certified = certified;
    }
}
