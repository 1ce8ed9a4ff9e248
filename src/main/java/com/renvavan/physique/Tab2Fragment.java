/*
 * Builds the Chimie tab the same way as the Physique tab. It inflates tab1_fragment, fills the
 * expanding list with chemistry exam years and their PDFs, loads a banner, and keeps one
 * interstitial on its own ad unit. A tap stores the PDFOPENER intent in pdfAfterAd when an ad is
 * loaded and opens it from onAdClosed; otherwise it opens the PDF at once. The close callback
 * reloads the next interstitial first. All ad requests go through MainActivity.adRequest, so they
 * follow the consent choice.
 */
package com.renvavan.physique;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.diegodobelo.expandingview.ExpandingItem;
import com.diegodobelo.expandingview.ExpandingList;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Tab2Fragment extends Fragment{
    private ExpandingList mExpandingList;
    private InterstitialAd interstitial;
    /**
     * Read by onAdClosed; null means the last tap already opened its PDF directly.
     */
    private Intent pdfAfterAd;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the Physique tab's layout, so the expanding list and banner IDs read below are
        // the same.
        View view = inflater.inflate(R.layout.tab1_fragment, container, false);
        mExpandingList = view.findViewById(R.id.expanding_list_main);

        AdView adView = view.findViewById(R.id.adView);
        AdRequest adRequest = MainActivity.adRequest(getContext());
        adView.loadAd(adRequest);
        createItems();
        interstitial = new InterstitialAd(getContext());
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
        interstitial.loadAd(MainActivity.adRequest(getContext()));

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reloads before starting the deferred PDF so that an ad is ready for the next
                // tap.
                interstitial.loadAd(MainActivity.adRequest(getContext()));
                if (pdfAfterAd != null) {
                    startActivity(pdfAfterAd);
                }
            }
        });

        return view;
    }

    private void createItems() {
        // Titles double as asset names: "Corrigé Chimie 2014" opens "Corrigé Chimie 2014.pdf" in
        // PDFOPENER.
        addItem("Chimie MP 2019", new String[]{"Sujet Chimie 2019","Corrigé Chimie 2019"},R.color.white,R.drawable.ic_flask);
        addItem("Chimie MP 2018", new String[]{"Sujet Chimie 2018","Corrigé1 Chimie 2018","Corrigé2 Chimie 2018"},R.color.purple,R.drawable.ic_flask);
        addItem("Chimie MP 2017", new String[]{"Sujet Chimie 2017","Corrigé1 Chimie 2017","Corrigé2 Chimie 2017"},R.color.blue,R.drawable.ic_flask);
        addItem("Chimie MP 2016", new String[]{"Sujet Chimie 2016"},R.color.green,R.drawable.ic_flask);
        addItem("Chimie MP 2015", new String[]{"Sujet Chimie 2015"},R.color.pink,R.drawable.ic_flask);
        addItem("Chimie MP 2014", new String[]{"Sujet Chimie 2014","Corrigé Chimie 2014"},R.color.yellow,R.drawable.ic_flask);
        addItem("Chimie MP 2013", new String[]{"Sujet Chimie 2013"},R.color.orange,R.drawable.ic_flask);
        addItem("Chimie MP 2012", new String[]{"Sujet Chimie 2012"},R.color.white,R.drawable.ic_flask);
        addItem("Chimie MP 2011", new String[]{"Sujet Chimie 2011","Corrigé Chimie 2011"},R.color.purple,R.drawable.ic_flask);
        addItem("Chimie MP 2010", new String[]{"Sujet Chimie 2010"},R.color.pink,R.drawable.ic_flask);
        addItem("BONUS CCP 2019 (INP)", new String[]{"Sujet Physique-Chimie","Corrigé1 Physique-Chimie","Corrigé2 Physique-Chimie"},R.color.blue,R.drawable.ic_flask);

    }

    private void addItem(String title, String[] subItemsTitles, @ColorRes int indicatorColorRes, final int indicatorIconRes) {

        final ExpandingItem item = mExpandingList.createNewItem(R.layout.expanding_layout);


        // A null item skips this year, which then gets no rows.
        if (item != null) {
            item.setIndicatorColorRes(indicatorColorRes);
            item.setIndicatorIconRes(indicatorIconRes);
            ((TextView) item.findViewById(R.id.title)).setText(title);
            item.createSubItems(subItemsTitles.length);

            // Index i also reads subItemsTitles, whose length set the sub-item count.
            for (int i = 0; i < item.getSubItemsCount(); i++) {
                View subItem = item.getSubItemView(i);



                configureSubItem(item, subItem, subItemsTitles[i]);
            }
        }
    }

    private void configureSubItem(ExpandingItem item, View subItem, final String subTitle) {
        ((TextView) subItem.findViewById(R.id.sub_title)).setText(subTitle);
        // The click is bound to the sub_title view, not to the whole sub-item.
        subItem.findViewById(R.id.sub_title).setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {

                Intent pdf = new Intent(getContext(), PDFOPENER.class);
                pdf.putExtra("pdfFileName",subTitle);
                // Shows the interstitial, if one is loaded, and starts the PDF activity once it closes.
                pdfAfterAd = interstitial.isLoaded() ? pdf : null;
                // Here the ad is shown before the toast, and unlike the Physique tab the direct
                // path has no fade transition.
                prepareAd();
                Toast toastMsg = Toast.makeText(getContext(), subTitle, Toast.LENGTH_LONG);
                toastMsg.show();

                if (pdfAfterAd == null) {
                    startActivity(pdf);
                }
            }
        });
    }
    /**
     * Does nothing until the interstitial has loaded.
     */
    public void prepareAd(){
        if (interstitial.isLoaded()){
            interstitial.show();
        }
    }
}
