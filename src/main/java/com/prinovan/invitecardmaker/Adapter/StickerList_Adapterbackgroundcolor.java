/*
 * Fills a RecyclerView with StickerImage drawables using the stickerimage_adapterbackgroundcolor
 * row layout. It binds the same way as StickerList_Adapter: MyViewHolder finds the ImageView and
 * CardView once, onBindViewHolder sets the image from getImage() at the given position, and
 * getItemCount returns the list size. Only the inflated layout differs.
 */
package com.prinovan.invitecardmaker.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prinovan.invitecardmaker.R;
import com.prinovan.invitecardmaker.StickerImage;

import java.util.List;

public class StickerList_Adapterbackgroundcolor extends RecyclerView.Adapter<StickerList_Adapterbackgroundcolor.MyViewHolder> {
    private boolean[] favorites;
    private Context mContext;
    /**
     * getItemCount calls size() on this list without a null check, so callers must pass a non-null
     * list.
     */
    private List<StickerImage> cardList;
    int lastPosition = -1;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView image_sticker;
        CardView cardView;


        public MyViewHolder(View view) {
            super(view);

            image_sticker = (ImageView) view.findViewById(R.id.stickeImage);
            cardView = (CardView) view.findViewById(R.id.card_viewSticker);
        }
    }


    public StickerList_Adapterbackgroundcolor(Context mContext, List<StickerImage> cardList) {
        this.mContext = mContext;
        this.cardList = cardList;
    }

    @Override
    public StickerList_Adapterbackgroundcolor.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stickerimage_adapterbackgroundcolor, parent, false);

        return new StickerList_Adapterbackgroundcolor.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final StickerList_Adapterbackgroundcolor.MyViewHolder holder, final int position) {
        try {

            // When the list is null the row is left as it was; with a non-null list the drawable
            // at the position is shown.
            if (cardList != null) {
                Drawable drawableID = cardList.get(position).getImage();
                holder.image_sticker.setImageDrawable(drawableID);


            }


        } catch (Exception ex) {

            // Binding errors, such as a position outside the list, are wrapped in a
            // RuntimeException and rethrown rather than hidden.
            throw new RuntimeException(ex);
        }


    }


    @Override
    public int getItemCount() {
        return cardList.size();
    }
}
