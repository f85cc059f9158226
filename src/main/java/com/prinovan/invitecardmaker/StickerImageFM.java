/*
 * Shows a dialog of sticker categories as tabs over a ViewPager, one child fragment per category,
 * with a close button and a done button that both dismiss it. onCreateView inflates the layout,
 * wires both buttons to onClick, links the TabLayout to the ViewPager, and then fills the pager
 * through setupViewPager. The inner ViewPagerAdapter holds the fragments and their tab titles in
 * matching order. Dismissal goes through ExitFragment, which finds the dialog by the fmSticker
 * string tag, so the dialog must have been shown under that tag.
 */
package com.prinovan.invitecardmaker;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.prinovan.invitecardmaker.StickerFragmrnt.AnniversaryFM;
import com.prinovan.invitecardmaker.StickerFragmrnt.BabyShowerFM;
import com.prinovan.invitecardmaker.StickerFragmrnt.BirthdayFM;
import com.prinovan.invitecardmaker.StickerFragmrnt.CollegeFM;
import com.prinovan.invitecardmaker.StickerFragmrnt.EngagementFM;
import com.prinovan.invitecardmaker.StickerFragmrnt.HouseWarmingFM;
import com.prinovan.invitecardmaker.StickerFragmrnt.NatureFM;
import com.prinovan.invitecardmaker.StickerFragmrnt.ObjectsFM;
import com.prinovan.invitecardmaker.StickerFragmrnt.PartyFM;
import com.prinovan.invitecardmaker.StickerFragmrnt.PeopleFM;
import com.prinovan.invitecardmaker.StickerFragmrnt.PlacesFM;
import com.prinovan.invitecardmaker.StickerFragmrnt.SymbolsFM;
import com.prinovan.invitecardmaker.StickerFragmrnt.WeddingFM;

import java.util.ArrayList;
import java.util.List;

public class StickerImageFM extends DialogFragment implements View.OnClickListener {

    LinearLayout CloseFM, Done_FM;
    List<StickerImage> items;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private View view_fragmrnt;

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // getDialog() must be non-null here, so this fragment has to be shown as a dialog rather
        // than embedded in a layout.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view_fragmrnt = inflater.inflate(R.layout.stickerimagelist, container);

        items = new ArrayList<>();

        CloseFM = (LinearLayout)view_fragmrnt.findViewById(R.id.CloseFM);
        Done_FM = (LinearLayout) view_fragmrnt.findViewById(R.id.Done_FM);
        Done_FM.setOnClickListener(this);
        CloseFM.setOnClickListener(this);

        viewPager = (ViewPager) view_fragmrnt.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) view_fragmrnt.findViewById(R.id.tabs);
        // The tabs are linked before the pager has an adapter. setupWithViewPager follows adapter
        // changes, so the tabs fill in once setupViewPager sets the adapter.
        tabLayout.setupWithViewPager(viewPager);
        setupViewPager(viewPager);
        return view_fragmrnt;
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager nests the category pages inside this dialog. The order of the
        // addFragment calls fixes the tab order: Anniversary is tab 0 and Symbols is tab 12.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new AnniversaryFM(), "Anniversary");
        adapter.addFragment(new BabyShowerFM(), "Baby Shower");
        adapter.addFragment(new BirthdayFM(), "Birthday");
        adapter.addFragment(new CollegeFM(), "College");
        adapter.addFragment(new EngagementFM(), "Engagement");
        adapter.addFragment(new HouseWarmingFM(), "House Warming");
        adapter.addFragment(new PartyFM(), "Party");
        adapter.addFragment(new WeddingFM(), "Wedding");
        adapter.addFragment(new NatureFM(), "Nature");
        adapter.addFragment(new ObjectsFM(), "Objects");
        adapter.addFragment(new PeopleFM(), "People");
        adapter.addFragment(new PlacesFM(), "Places");
        adapter.addFragment(new SymbolsFM(), "Symbols");

        viewPager.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        try {
            // Both buttons close the dialog the same way; clicks from any other view id do
            // nothing.
            switch (v.getId()){
                case R.id.CloseFM:
                    ExitFragment();
                    break;

                case R.id.Done_FM:
                    ExitFragment();
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void ExitFragment() {
        try {

            // Finds the dialog by tag in the activity's fragment manager. If nothing carries the
            // tag, nothing is dismissed but the toast still shows. Exceptions, such as a missing
            // activity after detach, are printed and swallowed.
            Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag(getResources().getString(R.string.fmSticker));
            if (prev != null) {
                DialogFragment df = (DialogFragment) prev;
                df.dismiss();
            }

            Toast.makeText(getActivity(),"Thank You!",Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps fragments and titles in two parallel lists. addFragment appends to both, so index i in
     * each list refers to the same page.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
