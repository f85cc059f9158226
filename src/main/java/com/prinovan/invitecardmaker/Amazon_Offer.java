/*
 * Fragment that loads one fixed web page into a JavaScript-enabled WebView. It shows a rotating
 * loading image while the page loads, then hides the image and reveals the web view once loading
 * ends.
 */
package com.prinovan.invitecardmaker;

import android.app.Fragment;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Amazon_Offer extends Fragment
{
    /**
     * Page loaded into the WebView each time the fragment's view is created.
     */
    String url ="https://www.partner-offers.example/multipleproductwidget.html";
    private CountDownTimer mCountDownTimer;
    private boolean mGameIsInProgress;
    private long mTimerMilliseconds;
    private ImageView close_button_eraser,home_Back;
    InterstitialAd mInterstitialAd;
    AdView mAdView ;
    private static final long ADMOB_LENGTH_MILLISECONDS = 100;
    private WebView Amazon_Icon;

    WebView Amazon_Best_Offers;
    ImageView  imageLoading1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState)
    {

        View view = inflater.inflate(R.layout.amazon_offer, container, false);


        imageLoading1 = (ImageView) view.findViewById(R.id.imageLoading1);
        Amazon_Best_Offers=(WebView)view.findViewById(R.id.Amazon_Sale_Offer);
        Animation a = AnimationUtils.loadAnimation(getActivity(), R.anim.progress_anim);
        // Replaces whatever duration the progress_anim resource sets with 1000 ms.
        a.setDuration(1000);
        imageLoading1.startAnimation(a);

        // Pages that build their content with scripts render only with JavaScript on.
        Amazon_Best_Offers.getSettings().setJavaScriptEnabled(true);
        Amazon_Best_Offers.clearHistory();
        Amazon_Best_Offers.setWebViewClient(new WebViewClient() {

            // Swaps the loader for the page once loading ends; if this runs more than once, it
            // only sets the same visibilities again.
            public void onPageFinished(WebView view, String url) {
                imageLoading1.setVisibility(View.GONE);
                Amazon_Best_Offers.setVisibility(View.VISIBLE);
            }
        });


        Amazon_Best_Offers.loadUrl(url);

        return view;

    }

}
