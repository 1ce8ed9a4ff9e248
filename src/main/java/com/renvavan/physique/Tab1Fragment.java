/*
 * Builds the Physique tab: an expanding list of exam years, each with one sub-item per PDF, plus a
 * banner ad and one interstitial. Tapping a sub-item builds a PDFOPENER intent. If an interstitial
 * is loaded, the intent is kept in pdfAfterAd and started from the ad's close callback; otherwise
 * it starts at once. The close callback also loads the next interstitial, so each shown ad is
 * replaced. Every ad request comes from MainActivity.adRequest, which follows the stored consent
 * choice.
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

import maes.tech.intentanim.CustomIntent;

public class Tab1Fragment extends Fragment {

    private ExpandingList mExpandingList;
    /**
     * Created anew on each onCreateView; shown from prepareAd and reloaded in onAdClosed.
     */
    private InterstitialAd interstitial;
    /**
     * Set on each tap: the deferred intent while an ad is shown, or null when the PDF opened
     * directly. onAdClosed reads it.
     */
    private Intent pdfAfterAd;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab1_fragment, container, false);

        mExpandingList = view.findViewById(R.id.expanding_list_main);
        AdView adView = view.findViewById(R.id.adView);
        AdRequest adRequest = MainActivity.adRequest(getContext());
        adView.loadAd(adRequest);
        createItems();
        interstitial = new InterstitialAd(getContext());
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        interstitial.loadAd(MainActivity.adRequest(getContext()));
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reloads first so the next tap can show a fresh ad, then opens the PDF that the
                // tap deferred.
                interstitial.loadAd(MainActivity.adRequest(getContext()));
                // A tap made while no ad was loaded sets this to null, so only a deferred tap
                // opens a PDF here.
                if (pdfAfterAd != null) {
                    startActivity(pdfAfterAd);
                }
            }
        });
        return view;
    }

    private void createItems() {
        // Each sub-item title is both its label and the PDF asset name without ".pdf", so it must
        // match an asset exactly. For example, "Sujet Physique1 2019" opens "Sujet Physique1
        // 2019.pdf".
        addItem("Physique MP 2019", new String[]{"Sujet Physique1 2019","Corrigé1 Physique1 2019","Corrigé2 Physique1 2019","Corrigé3 Physique1 2019","Sujet Physique2 2019","Corrigé1 Physique2 2019","Corrigé2 Physique2 2019"},R.color.white,R.drawable.ic_phmeter);
        addItem("Physique MP 2018", new String[]{"Sujet Physique1 2018","Corrigé1 Physique1 2018","Corrigé2 Physique1 2018","Corrigé3 Physique1 2018","Sujet Physique2 2018","Corrigé Physique2 2018"},R.color.purple,R.drawable.ic_phmeter);
        addItem("Physique MP 2017", new String[]{"Sujet Physique1 2017","Sujet Physique2 2017","Corrigé Physique2 2017"},R.color.blue,R.drawable.ic_phmeter);
        addItem("Physique MP 2016", new String[]{"Sujet Physique1 2016","Corrigé Physique1 2016","Sujet Physique2 2016","Corrigé Physique2 2016"},R.color.green,R.drawable.ic_phmeter);
        addItem("Physique MP 2015", new String[]{"Sujet Physique1 2015","Corrigé Physique1 2015","Sujet Physique2 2015"},R.color.pink,R.drawable.ic_phmeter);
        addItem("Physique MP 2014", new String[]{"Sujet Physique1 2014","Sujet Physique2 2014"},R.color.yellow,R.drawable.ic_phmeter);
        addItem("Physique MP 2013", new String[]{"Sujet Physique1 2013","Corrigé Physique1 2013","Sujet Physique2 2013"},R.color.orange,R.drawable.ic_phmeter);
        addItem("Physique MP 2012", new String[]{"Sujet Physique1 2012","Corrigé Physique1 2012","Sujet Physique2 2012","Corrigé Physique2 2012"},R.color.white,R.drawable.ic_phmeter);
        addItem("Physique MP 2011", new String[]{"Corrigé Physique2 2011"},R.color.purple,R.drawable.ic_phmeter);
        addItem("Physique MP 2010", new String[]{"Sujet Physique1 2010","Corrigé1 Physique1 2010","Corrigé2 Physique1 2010","Sujet Physique2 2010","Corrigé Physique2 2010"},R.color.blue,R.drawable.ic_phmeter);
        addItem("Bonus CCP 2019 (INP)", new String[]{"Sujet Physique 2019","Corrigé Physique 2019"},R.color.pink,R.drawable.ic_phmeter);


    }

    /**
     * Creates one expanding item whose sub-item count equals the length of the titles array,
     * giving each title its own row.
     */
    private void addItem(String title, String[] subItemsTitles, @ColorRes int indicatorColorRes, final int indicatorIconRes) {

        final ExpandingItem item = mExpandingList.createNewItem(R.layout.expanding_layout);


        // When createNewItem returns null, this year is skipped and gets no rows.
        if (item != null) {
            item.setIndicatorColorRes(indicatorColorRes);
            item.setIndicatorIconRes(indicatorIconRes);
            ((TextView) item.findViewById(R.id.title)).setText(title);
            item.createSubItems(subItemsTitles.length);


            // Index i also reads subItemsTitles, whose length set the sub-item count above.
            for (int i = 0; i < item.getSubItemsCount(); i++) {
                View subItem = item.getSubItemView(i);



                configureSubItem(item, subItem, subItemsTitles[i]);
            }
        }
    }

    /**
     * subTitle is final so that the click listener can capture it.
     */
    private void configureSubItem(ExpandingItem item, View subItem, final String subTitle) {
        ((TextView) subItem.findViewById(R.id.sub_title)).setText(subTitle);
        subItem.findViewById(R.id.sub_title).setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {

                Intent pdf = new Intent(getContext(), PDFOPENER.class);
                pdf.putExtra("pdfFileName",subTitle);
                Toast toastMsg = Toast.makeText(getContext(), subTitle, Toast.LENGTH_LONG);
                toastMsg.show();
                // Shows the interstitial, if one is loaded, and starts the PDF activity once it closes.
                pdfAfterAd = interstitial.isLoaded() ? pdf : null;
                // prepareAd repeats the same isLoaded check that set pdfAfterAd, so the ad is
                // shown on the deferred path.
                prepareAd();
                if (pdfAfterAd == null) {
                    startActivity(pdf);
                    // The fade transition applies only on the direct path; a PDF opened from
                    // onAdClosed starts without it.
                    CustomIntent.customType(getContext(), "fadein-to-fadeout");
                }
            }
        });
    }
    /**
     * Shows nothing until an interstitial has finished loading.
     */
    public void prepareAd(){
        if (interstitial.isLoaded()){
            interstitial.show();
        }
    }
}
