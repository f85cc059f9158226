package com.prinovan.invitecardmaker.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinovan.invitecardmaker.Class.Model;
import com.prinovan.invitecardmaker.R;

import java.util.List;

/**
 * The photo filter row: one filter_item per Model, showing the filter's name. The photo passed in
 * is not shown: the editor builds the row before the cropped photo is ready.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {

    private List<Model> list;

    public RecyclerViewAdapter(List<Model> list, Context mContext, Bitmap bitmap) {
        this.list = list;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView filterName;

        public MyViewHolder(View view) {
            super(view);
            filterName = (TextView) view.findViewById(R.id.filter_item_name);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.filterName.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
