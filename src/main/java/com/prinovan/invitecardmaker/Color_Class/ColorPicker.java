package com.prinovan.invitecardmaker.Color_Class;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

/**
 * The editor's colour grid: one row of square swatches from a fixed palette. Each item is its
 * colour as an Integer, which the editor applies to the current text bubble.
 */
public class ColorPicker {

    private static final int[] COLORS = {
            0xFF000000, 0xFFFFFFFF, 0xFF9E9E9E, 0xFF607D8B, 0xFF795548,
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5,
            0xFF2196F3, 0xFF03A9F4, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50,
            0xFF8BC34A, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800,
            0xFFFF5722, 0xFFB71C1C, 0xFF880E4F, 0xFF1A237E, 0xFF004D40,
            0xFF1B5E20, 0xFFF8BBD0, 0xFFFFD700, 0xFFC0C0C0, 0xFF3E2723};

    public static void getColorPicker(final Context context, GridView gridView) {
        final int size = Math.round(40 * context.getResources().getDisplayMetrics().density);
        // One column per colour keeps the swatches in a single row.
        gridView.setNumColumns(COLORS.length);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return COLORS.length;
            }

            @Override
            public Object getItem(int position) {
                return COLORS[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View swatch = convertView != null ? convertView : new View(context);
                swatch.setLayoutParams(new AbsListView.LayoutParams(size, size));
                swatch.setMinimumWidth(size);
                swatch.setMinimumHeight(size);
                swatch.setBackgroundColor(COLORS[position]);
                return swatch;
            }
        });
    }
}
