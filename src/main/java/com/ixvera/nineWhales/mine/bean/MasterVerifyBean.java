/*
 * Three-string holder for the master verification content, each field stored and returned
 * unchanged. Because a value is one string, structure inside it stays as text: the rule list in
 * the note above, for example, is a single string with its items separated by semicolons.
 */
package com.ixvera.nineWhales.mine.bean;

public class MasterVerifyBean {

    /**
     * image : 人师技能和证书认证展示图片
     * pt_js : 名贵木材(海南黄花梨、沉香)、奇石(钟乳石或黄蜡石等观赏石)雕刻/镶嵌/包浆、核心木文化、核心石文化
     * pt_gz : 平台接单并完成服务30次以上；平台订单流水10万以上；愿意配合平台活动参加收徒线下论道，按时完成履师大典等活动递交图片或视频；愿意在工作作品中添加平台LOGO
     */

    private String image;
    private String pt_js;
    private String pt_gz;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPt_js() {
        return pt_js;
    }

    public void setPt_js(String pt_js) {
        this.pt_js = pt_js;
    }

    public String getPt_gz() {
        return pt_gz;
    }

    public void setPt_gz(String pt_gz) {
        this.pt_gz = pt_gz;
    }
}
