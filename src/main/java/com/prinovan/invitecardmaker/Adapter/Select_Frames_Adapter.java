/*
 * Shows Card thumbnails in a RecyclerView and opens Photo_Edit_Activity for the one tapped.
 * onBindViewHolder sets each row's ImageView from getThumbnail() and attaches a click listener.
 * The listener passes the row's position, as a string, and the app name to the new activity,
 * applies a fade transition, then calls myInterface.foo().
 */
package com.prinovan.invitecardmaker.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prinovan.invitecardmaker.Class.Card;
import com.prinovan.invitecardmaker.MyInterface;
import com.prinovan.invitecardmaker.Photo_Edit_Activity;
import com.prinovan.invitecardmaker.R;

import java.util.List;

public class Select_Frames_Adapter extends RecyclerView.Adapter<Select_Frames_Adapter.MyViewHolder> {
    private Context mContext;
    private List<Card> cardList;
    private long time;
    /**
     * Supplied by the constructor; its foo() is called only after a tap has started the editor and
     * set the transition.
     */
    MyInterface myInterface;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView image_frames;

        public MyViewHolder(View view) {
            super(view);


            image_frames = (ImageView) view.findViewById(R.id.selectBGadapter);
        }
    }


    public Select_Frames_Adapter(Context mContext, List<Card> cardList, MyInterface myInterface) {
        this.mContext = mContext;
        this.cardList = cardList;
        this.myInterface = myInterface;
    }

    @Override
    public Select_Frames_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.one_adapter, parent, false);

        return new Select_Frames_Adapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(Select_Frames_Adapter.MyViewHolder holder, final int position) {
        try {
            Drawable drawableID = cardList.get(position).getThumbnail();
            holder.image_frames.setImageDrawable(drawableID);
            holder.image_frames.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        // The position captured at bind time is sent as a decimal string, so
                        // position 3 gives "3" under the "index" extra.
                        String Set_ID = new Long(position).toString();
                        String name = "" + mContext.getResources().getString(R.string.app_name);
                        Intent in = new Intent(v.getContext(), Photo_Edit_Activity.class);
                        in.putExtra("index", Set_ID);
                        in.putExtra("name", name);
                        v.getContext().startActivity(in);
                        ((Activity) mContext).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        myInterface.foo();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception e) {
            // A failure while setting the thumbnail or listener is only printed, so a recycled row
            // can keep its earlier image and click handler.
            e.printStackTrace();

        }

    }


    @Override
    public int getItemCount() {
        return cardList.size();
    }
}
