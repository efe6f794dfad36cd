/*
 * Selectable named item that a picker displays by its name and that can be handed between Android
 * components as a Parcelable. Parceling writes aid, then name, then a check byte, and both the
 * Parcel constructor and readFromParcel read them back in that same order, so all three must
 * change together if a field is added.
 */
package com.ixvera.nineWhales.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;

public class TypeBean implements IPickerViewData, Parcelable {
    private String aid;
    private String name;
    /**
     * False after the no-argument and name-only constructors.
     */
    private boolean isCheck=false;

   public  TypeBean(){

   }

    public TypeBean(String name) {
        // Goes through the setter, leaving aid null and isCheck false.
        setName(name);
    }

    public TypeBean(String aid, String name, boolean isCheck){
        this.aid = aid;
        this.name = name;
        this.isCheck = isCheck;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    //这个用来显示在PickerView上面的字符串,PickerView会通过IPickerViewData获取getPickerViewText方法显示出来。
    @Override
    public String getPickerViewText() {
        // Returns null when no name has been set.
        return  name;
    }

    public static final Creator<TypeBean> CREATOR = new Creator<TypeBean>() {
        @Override
        public TypeBean createFromParcel(Parcel in) {
            return new TypeBean(in);
        }

        @Override
        public TypeBean[] newArray(int size) {
            return new TypeBean[size];
        }
    };

    protected TypeBean(Parcel in) {
        aid = in.readString();
        name = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 written below.
        isCheck = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(aid);
        dest.writeString(name);
        dest.writeByte((byte) (isCheck ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Refills an existing instance in the same order writeToParcel uses; a mismatch would shift
     * every later read.
     */
    public void  readFromParcel(Parcel p) {
        aid=p.readString();
        name=p.readString();
        isCheck=p.readByte() != 0;
    }
}
