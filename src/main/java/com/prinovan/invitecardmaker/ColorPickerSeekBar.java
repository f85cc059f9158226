package com.prinovan.invitecardmaker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar over the colour circle: its track shows the hues and its progress (0..360) is a hue,
 * reported as a fully saturated, bright colour to an OnColorSeekBarChangeListener.
 */
public class ColorPickerSeekBar extends AppCompatSeekBar {

    public interface OnColorSeekBarChangeListener {
        void onColorChanged(SeekBar seekBar, int color, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }

    public ColorPickerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(360);
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = hueColor(i * 60);
        }
        setProgressDrawable(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, hues));
    }

    private static int hueColor(int hue) {
        return Color.HSVToColor(new float[]{hue, 1f, 1f});
    }

    public void setOnColorSeekbarChangeListener(final OnColorSeekBarChangeListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onColorChanged(seekBar, hueColor(progress), fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(seekBar);
            }
        });
    }
}
