/*
 * Lists font names in a RecyclerView, draws each row's name in its own typeface, and records the
 * typeface the user taps. The constructor loads seventy typefaces from the app's assets into
 * fonts, where each index matches a row position. onBindViewHolder shows arrayList's name at a
 * position, sets fonts[position] on that text, and a tap on the text stores the same entry in
 * currentStyle. currentStyle is the shared selection. Tap handlers, getCurrentStyle and
 * setCurrentStyle all overwrite it, and callers read it through the public field or
 * getCurrentStyle.
 */
package com.prinovan.invitecardmaker.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinovan.invitecardmaker.Class.Font_Style;
import com.prinovan.invitecardmaker.R;

import java.util.ArrayList;

public class Font_Style_Adapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    /**
     * Row data; only getFont() is read, and it supplies the label text. A null list shows zero
     * rows.
     */
    ArrayList<Font_Style> arrayList;
    Context context;

    /**
     * Typefaces indexed by row position. The order of the asset list in the constructor decides
     * which font each row uses, so that order has to line up with arrayList.
     */
    private Typeface[] fonts;
    /**
     * The current selection; it stays null until a row is tapped or one of the two accessors sets
     * it.
     */
    public Typeface currentStyle;
    /**
     * Not a plain getter: it makes fonts[position] the current selection before returning it.
     * Calling it with position 3, for example, returns the fourth loaded typeface and also makes
     * it the selection. The position must be from 0 to 69.
     */
    public Typeface getCurrentStyle(int position){
        currentStyle = fonts[position];
        return currentStyle;
    }
    /**
     * Lets a caller set any typeface as the selection, including one that is not among the loaded
     * fonts.
     */
    public void setCurrentStyle(Typeface currentStyle) {
        this.currentStyle = currentStyle;

    }

    public Font_Style_Adapter(Context context, ArrayList<Font_Style> arrayList) {
        this.context = context;
        this.arrayList = arrayList;

        // Every asset is loaded up front, once per adapter, so binding rows never reads assets.
        // Entry k here is used for row k. The numbered files skip font7 and font26, so index 34
        // holds font8 and index 52 holds font27.
        fonts = new Typeface[]{
                Typeface.createFromAsset(context.getAssets(), "fonts/airstreamnf.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/astronboyvideo.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/beyondwonderland.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/bobbleboddy.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/bordersdividebutheartsshallconquer.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/boyzrgrossnf.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/chineserocksrg.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/crystalradiokit.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/deanna.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/deftonestylus.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/deltaheymaxnine.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/gemelli.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/grobold.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/hammamammajamma.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/idolwild.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/jandles.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/jrha.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/libelsuit.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/minyanouvellerg.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/mvboli_1.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/nuevastdboldcond.otf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/penguinattack.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/quigleyw.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/quikhand.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/rm_typerighter_medium.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/scriptFont.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/squealer.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/steelfishrg.ttf"),

                Typeface.createFromAsset(context.getAssets(), "fonts/font1.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font2.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font3.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font4.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font5.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font6.ttf"),

                Typeface.createFromAsset(context.getAssets(), "fonts/font8.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font9.ttf"),

                Typeface.createFromAsset(context.getAssets(), "fonts/font10.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font11.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font12.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font13.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font14.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font15.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font16.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font17.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font18.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font19.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font20.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font21.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font22.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font23.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font24.ttf"),

                Typeface.createFromAsset(context.getAssets(), "fonts/font25.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font27.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font28.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font29.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font30.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font31.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font32.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font33.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font34.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font35.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font36.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font37.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font38.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font39.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font40.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font41.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font42.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font43.ttf"),
                Typeface.createFromAsset(context.getAssets(), "fonts/font44.ttf")

        };
    }


    @Override
    public int getItemCount() {
        // The row count comes from arrayList alone, so fonts must have at least as many entries; a
        // row at index 70 or beyond would fail on fonts[position].
        return (null != arrayList ? arrayList.size() : 0);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {

        final Font_Style style = arrayList.get(position);
        RecyclerViewHolder mainHolder = (RecyclerViewHolder) holder;
        mainHolder.tex_font.setText(arrayList.get(position).getFont());

        // Previews each font by drawing the row's own name in it.
        mainHolder.tex_font.setTypeface(fonts[position]);
        // The listener keeps the position it was bound with, so a tap selects the typeface of the
        // row as it was at bind time. Only currentStyle changes and nothing is notified, so
        // callers have to read currentStyle after the tap.
        mainHolder.tex_font.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentStyle = fonts[position];
            }
        });
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Inflates font_style_set without attaching it, because the RecyclerView adds the row
        // itself. The layout's root must be a ViewGroup for the cast to hold.
        ViewGroup mainGroup = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.font_style_set, viewGroup, false);

        RecyclerViewHolder listHolder = new RecyclerViewHolder(mainGroup);
        return listHolder;
    }

}
