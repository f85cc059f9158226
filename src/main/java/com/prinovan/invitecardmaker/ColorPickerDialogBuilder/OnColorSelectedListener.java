/*
 * Callback that receives the chosen color as one int.
 */
package com.prinovan.invitecardmaker.ColorPickerDialogBuilder;

public interface OnColorSelectedListener {
	public void onColorSelected(int selectedColor);
}
