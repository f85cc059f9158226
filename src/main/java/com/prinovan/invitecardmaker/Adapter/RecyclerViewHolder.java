/*
 * Holds a row view and keeps its set_font_style_textview TextView in tex_font, so a binding
 * adapter can set text or font directly.
 */
package com.prinovan.invitecardmaker.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prinovan.invitecardmaker.R;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {


    public TextView tex_font;

    public RecyclerViewHolder(View view) {
        super(view);
        tex_font = (TextView) view.findViewById(R.id.set_font_style_textview);
    }
}
