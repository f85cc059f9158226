/*
 * Wraps one Drawable thumbnail. It is given at construction and read or swapped through the getter
 * and setter.
 */
package com.prinovan.invitecardmaker.Class;

import android.graphics.drawable.Drawable;

public class Card {
    private Drawable thumbnail;
    public Card(Drawable thumbnail)
    {
      this.thumbnail=thumbnail;
    }

    public Drawable getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Drawable thumbnail) {
        this.thumbnail = thumbnail;
    }
}
