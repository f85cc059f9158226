/*
 * Callback that receives a changed value as a float.
 */
package com.prinovan.invitecardmaker.ColorPickerDialogBuilder;

public interface OnValueChangedListener {
	public void onValueChanged(float newValue);
}
