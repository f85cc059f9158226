package com.prinovan.invitecardmaker;

import android.graphics.drawable.Drawable;

/**
 * One sticker picture of a picker page: holds the drawable that the page's adapter shows and that
 * a tap turns into a sticker.
 */
public class StickerImage {
    private Drawable image;

    public StickerImage() {
    }

    public StickerImage(Drawable image) {
        this.image = image;
    }

    public Drawable getImage() {
        return image;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }
}
