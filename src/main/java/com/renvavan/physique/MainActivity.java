/*
 * Sets up the main screen: it asks for the user's ad consent status, loads a consent form when
 * that status is unknown, and fills a ViewPager with the Physique and Chimie tabs. The consent
 * update listener and the form listener share the form field. The form is loaded only after
 * requestConsentInfoUpdate answers UNKNOWN, is shown once it has loaded, and its closing result is
 * stored back into ConsentInformation. The static adRequest method reads that stored status, so
 * the banner and interstitial requests of both fragments and of PDFOPENER follow the user's
 * choice. The options menu offers a share intent, the about screen and the MP programme PDF.
 */
package com.renvavan.physique;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.view.MenuItemCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Hosts the Physique and Chimie tabs and shows the ad consent form until the user has chosen.
 * PDFOPENER inherits its menu, and this onCreate only up to the layout.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Built in onCreate and read later by both consent listeners; it stays null in PDFOPENER,
     * which returns before it is built.
     */
    ConsentForm form;
    private SectionsPageAdapter mSectionsPageAdapter;
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // PDFOPENER reaches this method through super, so activity_main is set and then it returns
        // here. It skips ad initialisation, consent and the tabs, and sets its own layout
        // afterwards.
        if (this instanceof PDFOPENER) {
            return;
        }
        // Initialises the Mobile Ads SDK with the app ID before the consent and tab setup that
        // follow.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        ConsentInformation consentInformation = ConsentInformation.getInstance(MainActivity.this);
        String[] publisherIds = {"pub-0000000000000000"};
        // The answer arrives asynchronously. Only an UNKNOWN status loads the form, so a stored
        // PERSONALIZED or NON_PERSONALIZED status means no form is shown.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.
                if (consentStatus == ConsentStatus.UNKNOWN) {
                    form.load();
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
            }
        });

        // Starts as null so the variable is still defined for the builder if the constructor
        // throws; the catch only prints the stack trace.
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("https://privacy.example/accueil");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // The listeners read the form field, so it must be assigned before the update answers.
        form = new ConsentForm.Builder(MainActivity.this, privacyUrl)
                .withListener(new ConsentFormListener() {
                    // Loading is asynchronous, so the form is shown only from this callback, which
                    // follows form.load() in the update listener.
                    @Override
                    public void onConsentFormLoaded() {
                        // Consent form loaded successfully.
                        form.show();
                    }

                    @Override
                    public void onConsentFormOpened() {
                        // Consent form was displayed.
                    }

                    // Stores the choice where adRequest reads it. A stored status other than
                    // UNKNOWN keeps the update listener from loading the form on later starts.
                    @Override
                    public void onConsentFormClosed(
                            ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // Consent form was closed.
                        consentInformation.setConsentStatus(consentStatus);
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        // Consent form error.
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .withAdFreeOption()
                .build();

        mSectionsPageAdapter = new SectionsPageAdapter(getSupportFragmentManager());
        mViewPager = findViewById(R.id.container);
        // setupViewPager builds and sets its own adapter holding both tabs, so the pager's pages
        // come from that call.
        setupViewPager(mViewPager);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // Creates one tab per pager page and keeps tab selection in step with swipes.
        tabLayout.setupWithViewPager(mViewPager);
        // The first colour is used for unselected tabs, the second for the selected one.
        tabLayout.setTabTextColors(
                Color.parseColor("#7A817B"),
                Color.parseColor("#ffffff")
        );

    }
    /** Asks for non-personalised ads when the user chose them in the consent form. */
    static AdRequest adRequest(Context context) {
        Bundle extras = new Bundle();
        // Any other status, including UNKNOWN before the form has been answered, adds no extra.
        if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
            extras.putString("npa", "1");
        }
        // The extras bundle is attached even when it is empty.
        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
    }
    /**
     * Tab order follows the calls: Physique at position 0, Chimie at 1.
     */
    private void setupViewPager(ViewPager viewPager) {
        SectionsPageAdapter adapter = new SectionsPageAdapter(getSupportFragmentManager());
        adapter.addFragment(new Tab1Fragment(), "Physique");
        adapter.addFragment(new Tab2Fragment(), "Chimie");


        viewPager.setAdapter(adapter);
    }
    // Creates the menu items
    public boolean onCreateOptionsMenu(Menu menu) {
        // The share item is looked up from the inflated menu, so inflation must come before the
        // lookup below.
        getMenuInflater().inflate(R.menu.menu, menu);
        // This ACTION_SEND intent, with a plain-text body and subject, is handed to the share
        // item's ShareActionProvider.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        String shareBody= "Voici une application qui va vous aider à réviser les différentes techniques et sujets du CNC sans perte du temps";
        shareBody = shareBody +", télécharger-la sur https://play.google.com/store/apps/details?id=com.renvavan.physique";
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        String shareSub = "Une application du CNC Physique MP";
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        shareIntent.setType("text/plain");
        ((ShareActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.share))).setShareIntent(shareIntent);

        return true;
    }
    // Handles item selection
    public boolean onOptionsItemSelected(MenuItem item){
        // For prog_mp the extra "Programme MP" becomes both the asset "Programme MP.pdf" and the
        // title in PDFOPENER. Unknown items go to the superclass.
        switch (item.getItemId()) {
            case R.id.item1:
                Intent aboutIntent =new Intent (this , ABOUT.class);
                startActivity (aboutIntent);
                return true;
            case R.id.prog_mp:
                Intent pdf = new Intent(this, PDFOPENER.class);
                pdf.putExtra("pdfFileName", "Programme MP");
                startActivity(pdf);
                Toast toastMsg = Toast.makeText(this, "Programme MP", Toast.LENGTH_SHORT);
                toastMsg.show();
                return true;
            default: return super.onOptionsItemSelected(item);
        }
    }
}
