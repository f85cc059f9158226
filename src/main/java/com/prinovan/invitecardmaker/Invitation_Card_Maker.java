/*
 * Builds the home grid from the images in assets/Background, decoded into Cards and shown two to a
 * row through Select_Frames_Adapter. The activity passes itself to the adapter as MyInterface so
 * the adapter can call foo() back and end home. getBackgrounds runs once, in onCreate, before the
 * adapter is made.
 */
package com.prinovan.invitecardmaker;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prinovan.invitecardmaker.Adapter.Select_Frames_Adapter;
import com.prinovan.invitecardmaker.Class.Card;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Home screen: a grid of the card backgrounds in assets/Background. A tap opens the editor and
 * ends home through foo(); "My Creation" opens My_Photo and "Offers" shows Amazon_Offer over the
 * grid until back is pressed.
 */
public class Invitation_Card_Maker extends AppCompatActivity implements MyInterface {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invitation_card_maker);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.Background_RecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The third argument is the callback the adapter uses to reach foo().
        recyclerView.setAdapter(new Select_Frames_Adapter(this, getBackgrounds(), this));

        findViewById(R.id.My_Creation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Invitation_Card_Maker.this, My_Photo.class));
            }
        });
        findViewById(R.id.Offers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().beginTransaction()
                        .add(R.id.Offer_Container, new Amazon_Offer())
                        .addToBackStack(null)
                        .commit();
            }
        });
    }

    /**
     * One Card per Background/backgroundN.jpg, ordered by the digits in the name.
     */
    private List<Card> getBackgrounds() {
        List<Card> cards = new ArrayList<>();
        try {
            String[] images = getAssets().list("Background");
            // Arrays.asList is backed by the array, so sorting the list reorders images itself;
            // numeric order puts background2 before background10, which a plain string sort would
            // not.
            Collections.sort(Arrays.asList(images), new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    return extractInt(o1) - extractInt(o2);
                }

                int extractInt(String s) {
                    String num = s.replaceAll("\\D", "");
                    // Only the digits are kept, so "background12.jpg" gives 12; a name with no
                    // digits counts as 0 and sorts first.
                    return num.isEmpty() ? 0 : Integer.parseInt(num);
                }
            });
            for (String image : images) {
                cards.add(new Card(Drawable.createFromStream(getAssets().open("Background/" + image), null)));
            }
        } catch (IOException e) {
            // A failure while listing or opening returns the Cards built so far, which may be
            // none.
            e.printStackTrace();
        }
        return cards;
    }

    /** Called by Select_Frames_Adapter once the editor is started: home ends. */
    @Override
    public void foo() {
        finish();
    }
}
