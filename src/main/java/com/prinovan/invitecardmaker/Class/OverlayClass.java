package com.prinovan.invitecardmaker.Class;

import android.graphics.drawable.Drawable;

/**
 * One overlay picture of the overlay row, as read from assets/OverlayImage.
 */
public class OverlayClass {
    private Drawable image;

    public OverlayClass(Drawable image) {
        this.image = image;
    }

    public Drawable getImage() {
        return image;
    }
}
