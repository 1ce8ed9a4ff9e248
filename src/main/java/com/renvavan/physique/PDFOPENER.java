/*
 * Shows a bundled PDF asset named by the pdfFileName extra, together with a banner ad. It reuses
 * MainActivity's menu and the start of its onCreate, then replaces the layout with its own.
 */
package com.renvavan.physique;

import android.os.Bundle;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PDFOPENER extends MainActivity{
    PDFView myPDFViewer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // MainActivity sets activity_main and returns early for this class; the next line replaces
        // that layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfopener);

        AdView adView = findViewById(R.id.adView2);
        AdRequest adRequest = adRequest(this);
        adView.loadAd(adRequest);

        myPDFViewer=findViewById(R.id.pdfViewer);
        // Example: the extra "Sujet Chimie 2019" loads the asset "Sujet Chimie 2019.pdf".
        String pdfFileName = getIntent().getStringExtra("pdfFileName")+".pdf";
        setTitle(getIntent().getStringExtra("pdfFileName"));
        myPDFViewer.fromAsset(pdfFileName)
                .scrollHandle(new DefaultScrollHandle(this))
                .pageSnap(false)
                .load();
    }
}
