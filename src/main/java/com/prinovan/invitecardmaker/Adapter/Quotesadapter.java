/*
 * Shows a list of Read_Json_File items in a RecyclerView, one text row per item.
 * onCreateViewHolder inflates the quote_list_all row, and MyViewHolder looks up its TextView once.
 * onBindViewHolder then writes the item's getQuotes() text into that view, and getItemCount
 * reports the list size, so the list given to the constructor drives both.
 */
package com.prinovan.invitecardmaker.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinovan.invitecardmaker.Class.Read_Json_File;
import com.prinovan.invitecardmaker.R;

import java.util.List;

public class Quotesadapter extends RecyclerView.Adapter<Quotesadapter.MyViewHolder> {

    Context mContext;
    /**
     * Kept by reference and read on every bind and count, so the caller's later changes appear
     * once the RecyclerView is notified.
     */
    List<Read_Json_File> lists;

    public Quotesadapter(Context mContext, List<Read_Json_File> lists) {
        this.mContext = mContext;
        this.lists = lists;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textsetlist;

        public MyViewHolder(View view) {
            super(view);
            // Looked up once per inflated row so that rebinding a recycled row skips the view
            // search.
            textsetlist = (TextView) view.findViewById(R.id.textsetlist);

        }
    }


    @Override
    public Quotesadapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.quote_list_all, parent, false);

        return new Quotesadapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(Quotesadapter.MyViewHolder holder, final int position) {
        Read_Json_File read_json_file = lists.get(position);

        holder.textsetlist.setText(lists.get(position).getQuotes());

    }

    @Override
    public int getItemCount() {
        return lists.size();
    }
}
