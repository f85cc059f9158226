/*
 * Holds a single Drawable for a candy thumbnail. The constructor sets it, and the getter and
 * setter read or replace it.
 */
package com.prinovan.invitecardmaker.Class;

import android.graphics.drawable.Drawable;

public class Candy {
    private Drawable thumbnail_candy;
    public Candy(Drawable thumbnail_candy)
    {
        this.thumbnail_candy=thumbnail_candy;
    }
    public Drawable getThumbnail_candy() {
        return thumbnail_candy;
    }

    public void setThumbnail_candy(Drawable thumbnail_candy) {
        this.thumbnail_candy = thumbnail_candy;
    }
}
