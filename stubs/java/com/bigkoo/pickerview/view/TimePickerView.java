// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: only the members this app calls.
package com.bigkoo.pickerview.view;

/** The app only declares a field of this type. */
public class TimePickerView {
}
