/*
 * Checks that home's Offers control shows the offers WebView loading the url field of a fresh
 * Amazon_Offer, with the loading spinner visible until the page's WebViewClient reports
 * onPageFinished, after which the spinner is gone and the page is visible.
 */
package com.prinovan.invitecardmaker;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The partner offers page, opened from home's Offers control. */
@RunWith(RobolectricTestRunner.class)
public class OfferPageTest {

    @Test
    public void offersPageLoadsUrlAndHidesSpinnerWhenFinished() {
        Invitation_Card_Maker home = Robolectric.buildActivity(Invitation_Card_Maker.class).setup().get();
        home.findViewById(R.id.Offers).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        WebView page = home.findViewById(R.id.Amazon_Sale_Offer);
        View spinner = home.findViewById(R.id.imageLoading1);
        // Robolectric records the URL without fetching it, so the page never finishes on its own.
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals(new Amazon_Offer().url, url);
        assertEquals(View.VISIBLE, spinner.getVisibility());

        // Calls the installed client's callback directly to simulate the load completing.
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        assertEquals(View.GONE, spinner.getVisibility());
        assertEquals(View.VISIBLE, page.getVisibility());
    }
}
