package com.prinovan.invitecardmaker.ColorPickerDialogBuilder;

import android.content.DialogInterface;

/**
 * Single-method interface, so implementations only handle the OK click; the javadoc below
 * describes each argument.
 */
public interface ColorPickerClickListener {

    /**
     * Click event, which is triggered, when the OK button of the ColorPickerDialog was clicked.
     * @param dialog the underlying dialog, which is used to show the ColorPickerDialog
     * @param selectedColor the selected color by the user
     * @param allColors all colors which are selected by different rings/sliders
     */
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
