/*
 * Shows a list of StickerImage drawables in a RecyclerView, one card per row built from the
 * stickerimage_adapter layout. The RecyclerView calls onCreateViewHolder to inflate a row and find
 * its ImageView once, then onBindViewHolder to put each position's drawable into it. getItemCount
 * reports the size of the same list object given to the constructor.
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

public class AnniversaryAdapter extends RecyclerView.Adapter<AnniversaryAdapter.MyViewHolder> {
    int lastPosition = -1;
    private Context mContext;
    private boolean[] favorites;
    private List<StickerImage> cardList;

    public AnniversaryAdapter(Context mContext, List<StickerImage> cardList) {
        this.mContext = mContext;
        this.cardList = cardList;
    }

    @Override
    public AnniversaryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.stickerimage_adapter, parent, false);
        return new AnniversaryAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A failure while binding, such as a position outside the list, is rethrown wrapped in a
        // RuntimeException.
        try {
            if (cardList != null) {
                Drawable drawableID = cardList.get(position).getImage();
                holder.image_sticker.setImageDrawable(drawableID);
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    @Override
    public int getItemCount() {

        // Reads the list directly, so the list passed in must be non-null for any rows to show.
        return cardList.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView image_sticker;
        CardView cardView;

        /**
         * Finds the image and card views by id once, so binding never searches the row again.
         */
        public MyViewHolder(View view) {
            super(view);
            image_sticker = (ImageView) view.findViewById(R.id.stickeImage);
            cardView = (CardView) view.findViewById(R.id.card_viewSticker);
        }
    }
}
