/*
 * Text label paired with a mutable chosen flag.
 */
package com.ixvera.nineWhales.home.bean;

public class SearchTopBean {
    private String string;
    /**
     * The false default never takes effect, since the only constructor always assigns chosed from
     * its argument.
     */
    private boolean chosed = false;

    public SearchTopBean(String string, boolean chosed) {
        this.string = string;
        this.chosed = chosed;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public boolean isChosed() {
        return chosed;
    }

    public void setChosed(boolean chosed) {
        this.chosed = chosed;
    }
}
