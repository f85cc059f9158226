package com.prinovan.invitecardmaker;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The quotes pager's page animation: a page shrinks and fades as it slides away from the centre.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float SHRINK = 0.15f;
    private static final float FADE = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        float away = Math.min(Math.abs(position), 1f);
        float scale = 1f - SHRINK * away;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(away >= 1f ? 0f : 1f - FADE * away);
    }
}
