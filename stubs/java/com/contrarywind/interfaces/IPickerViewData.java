// Stand-in for Android-PickerView (com.contrarywind.interfaces), which no registry serves: only the members this app calls.
package com.contrarywind.interfaces;

/** The text a picker shows for an item. */
public interface IPickerViewData {
    String getPickerViewText();
}
