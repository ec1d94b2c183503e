/*
 * Shows one Tkinter tutorial page from the app's bundled HTML assets in a WebView, with two banner
 * ads, an interstitial ad shown on leaving, and the shared rate/share/publisher menu. The page is
 * chosen from two extras sent by Tutorial_List: the section key "otherbtn" and the tapped row
 * "position". onCreate checks connectivity first; when offline it only shows the dialog, so no
 * layout is set and every view and ad field stays null. When online the order is fixed:
 * setContentView, then allocatememory to bind views and build the interstitial, then loadADS and
 * getIntentFromActivity, which both use fields that allocatememory sets.
 */
package com.peldaria.tkintertutorial;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Tutorial_Detail extends AppCompatActivity {

    /**
     * Bound only in allocatememory, so it stays null on the offline path.
     */
    WebView webviewdetail;

    //for getting data of the selected item from list
    String Intentdata;
    /**
     * Zero-based row index of the tapped list item; it is read together with Intentdata in
     * getIntentFromActivity.
     */
    int position;
    // for checking Internet Connection
    CheckInternet chk;
    /**
     * Set when the instance is built, so it is ready for the connectivity check in onCreate and
     * for getPackageName in the menu handlers.
     */
    Context context=this;
    // for sharing
    Intent shareIntent;

    //for showing google admob
    AdView adView5;
    /**
     * Both banners are bound in allocatememory and receive the same AdRequest in loadADS.
     */
    AdView adView6;
    // for showing the interstitial ad
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fixed the orientation to portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // initialize admob with the app id
        MobileAds.initialize(this,getResources().getString(R.string.appID));
        // helper for checking the Internet connection
        chk=new CheckInternet();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //calling the method of Internet Checking class for checking whether internet is connected or not.
        if (! chk.isConnected(context)){
            //If internet is not connected then directly show an alert dialog box
            chk.buildDialog(context).show();
        }else {
            //If internet is connected
            setContentView(R.layout.activity_tutorial__detail);
            // allocate memory
            allocatememory();
            // set the google admob
            loadADS();
            // this method will get the data from the activity
            getIntentFromActivity();
        }
    }
    /**
     * super.onBackPressed runs first and starts finishing this activity, and the interstitial is
     * shown after that. isLoaded is false until the asynchronous load started in loadADS
     * completes, so a quick back press shows no ad.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // the interstitial ad only exists when the content was set up
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    /**
     * Must run after allocatememory, or all three ad fields are still null. One request object
     * serves both banners, and the interstitial is given its own request. The loads finish in the
     * background, and onBackPressed checks isLoaded before it shows anything.
     */
    private void loadADS() {
        AdRequest adRequest=new AdRequest.Builder().build();
        adView5.loadAd(adRequest);
        adView6.loadAd(adRequest);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * findViewById looks only in the content view, so this has to follow setContentView in
     * onCreate. The interstitial gets its ad unit id here, before loadADS asks it to load.
     */
    private void allocatememory() {
        adView5=findViewById(R.id.adView5);
        adView6=findViewById(R.id.adView6);
        //Allocate memory to the interstitial ads and set its id
        mInterstitialAd = new InterstitialAd(Tutorial_Detail.this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.fullscreenId));
        webviewdetail=findViewById(R.id.webviewdetail);
        WebSettings webSettings=webviewdetail.getSettings();
        // Zoom and JavaScript are enabled for every tutorial page, because this method is the only
        // place the WebView settings are configured.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        // No import covers WebViewClient, so this name resolves to the inner class at the bottom
        // of this activity. Setting any client keeps link clicks inside this WebView instead of
        // passing them to an external browser.
        webviewdetail.setWebViewClient(new WebViewClient());

    }

    // creating the menu in the manu xml file" mymenu"
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.mymenu, menu);
        // Returning true is what makes the inflated menu appear.
        return true;
    }
    ///// adding the functionality in the menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No case returns early, so handled items also fall through to the superclass call at the
        // end, and its return value is what this method reports.
        switch (item.getItemId()) {
            case R.id.mnurate:
                //for opening Google Play service
                Intent viewIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=" + context.getPackageName()));
                // NO_HISTORY keeps the store screen off the back stack once the user leaves it.
                // NEW_DOCUMENT together with MULTIPLE_TASK opens it in a separate task.
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(viewIntent);
                }
                catch(ActivityNotFoundException e) {
                    //if Google play is not available on user mob then open it in the browser
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                }
                break;
            case R.id.mnushare:
                //for sharing the application
                String sAux = "Tkinter is an open source, portable graphical user interface (GUI) library designed for use in Python scripts. \n\n- Layered approach \n- Accessibility  \n- Portability   \n- Availability";
                // The store link is built from the running application's package name and placed
                // on its own line below the description text.
                sAux = sAux + "\n" + "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT,sAux);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT,"Share this App");
                // Wrapping the intent in a chooser shows the app picker on every share, even when
                // the user has set a default app.
                startActivity(Intent.createChooser(shareIntent, "Share"));
                break;
            case R.id.mnuview:
                //for opening the publisher page on google play
                String domain="https://play.google.com/store/search?q=pub:Sample Publisher";
                Intent viewIntent2 = new Intent(Intent.ACTION_VIEW,Uri.parse(domain));
                viewIntent2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(viewIntent2);
                }
                catch(ActivityNotFoundException e) {
                    //if Google play is not available on user mob then open it in the browser
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(domain)));
                }
                break;

        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Getting the extras, or switching on a missing "otherbtn" string, throws here, because a Java
     * switch on a null String raises NullPointerException. A missing "position" reads as 0. Any
     * key or position with no case leaves the WebView empty.
     */
    private void getIntentFromActivity() {
        // get the selected section and position from the calling activity
        Bundle extras = getIntent().getExtras();
        Intentdata = extras.getString("otherbtn");
        position = extras.getInt("position");
        switch (Intentdata) {
            case "btn0":
                // The intro key ignores position and always loads one page.
                webviewdetail.loadUrl("file:///android_asset/00_intro.html");
                break;
            case "btn1":
                // Positions must follow the order of R.array.widgets, which Tutorial_List uses to
                // build its rows. Position 0 is the section overview, and from position 1 the
                // asset index is position minus one, so position 3 loads 01_2_tk_checkbutton.html.
                // Valid positions run from 0 to 19.
                switch (position){
                    case 0:
                        webviewdetail.loadUrl("file:///android_asset/01_widgets.html");
                        break;
                    case 1:
                        webviewdetail.loadUrl("file:///android_asset/01_0_tk_button.html");
                        break;
                    case 2:
                        webviewdetail.loadUrl("file:///android_asset/01_1_tk_canvas.html");
                        break;
                    case 3:
                        webviewdetail.loadUrl("file:///android_asset/01_2_tk_checkbutton.html");
                        break;
                    case 4:
                        webviewdetail.loadUrl("file:///android_asset/01_3_tk_entry.html");
                        break;
                    case 5:
                        webviewdetail.loadUrl("file:///android_asset/01_4_tk_frame.html");
                        break;
                    case 6:
                        webviewdetail.loadUrl("file:///android_asset/01_5_tk_label.html");
                        break;
                    case 7:
                        webviewdetail.loadUrl("file:///android_asset/01_6_tk_listbox.html");
                        break;
                    case 8:
                        webviewdetail.loadUrl("file:///android_asset/01_7_tk_menubutton.html");
                        break;
                    case 9:
                        webviewdetail.loadUrl("file:///android_asset/01_8_tk_menu.html");
                        break;
                    case 10:
                        webviewdetail.loadUrl("file:///android_asset/01_9_tk_message.html");
                        break;
                    case 11:
                        webviewdetail.loadUrl("file:///android_asset/01_10_tk_radiobutton.html");
                        break;
                    case 12:
                        webviewdetail.loadUrl("file:///android_asset/01_11_tk_scale.html");
                        break;
                    case 13:
                        webviewdetail.loadUrl("file:///android_asset/01_12_tk_scrollbar.html");
                        break;
                    case 14:
                        webviewdetail.loadUrl("file:///android_asset/01_13_tk_text.html");
                        break;
                    case 15:
                        webviewdetail.loadUrl("file:///android_asset/01_14_tk_toplevel.html");
                        break;
                    case 16:
                        webviewdetail.loadUrl("file:///android_asset/01_15_tk_spinbox.html");
                        break;
                    case 17:
                        webviewdetail.loadUrl("file:///android_asset/01_16_tk_panedwindow.html");
                        break;
                    case 18:
                        webviewdetail.loadUrl("file:///android_asset/01_17_tk_labelframe.html");
                        break;
                    case 19:
                        webviewdetail.loadUrl("file:///android_asset/01_18_tk_messagebox.html");
                        break;
                }
                break;
            case "btn2":
                // Same layout for R.array.std_attr: position 0 is the overview, and positions 1 to
                // 7 map to assets 02_0 to 02_6, so position 2 loads the colors page.
                switch (position){
                    case 0:
                        webviewdetail.loadUrl("file:///android_asset/02_standard_attr.html");
                        break;
                    case 1:
                        webviewdetail.loadUrl("file:///android_asset/02_0_tk_dimensions.html");
                        break;
                    case 2:
                        webviewdetail.loadUrl("file:///android_asset/02_1_tk_colors.html");
                        break;
                    case 3:
                        webviewdetail.loadUrl("file:///android_asset/02_2_tk_fonts.html");
                        break;
                    case 4:
                        webviewdetail.loadUrl("file:///android_asset/02_3_tk_anchors.html");
                        break;
                    case 5:
                        webviewdetail.loadUrl("file:///android_asset/02_4_tk_relief.html");
                        break;
                    case 6:
                        webviewdetail.loadUrl("file:///android_asset/02_5_tk_bitmaps.html");
                        break;
                    case 7:
                        webviewdetail.loadUrl("file:///android_asset/02_6_tk_cursors.html");
                        break;
                }
                break;
            case "btn3":
                // Matches R.array.geo_mgmnt: position 0 is the overview, and positions 1 to 3 load
                // the pack, grid and place pages.
                switch (position){
                    case 0:
                        webviewdetail.loadUrl("file:///android_asset/03_geometry_management.html");
                        break;
                    case 1:
                        webviewdetail.loadUrl("file:///android_asset/03_0_tk_pack.html");
                        break;
                    case 2:
                        webviewdetail.loadUrl("file:///android_asset/03_1_tk_grid.html");
                        break;
                    case 3:
                        webviewdetail.loadUrl("file:///android_asset/03_2_tk_place.html");
                        break;
                }
                break;
            case "btn4":
                // Matches R.array.ex. There is no overview here, so the asset number equals the
                // position, for example position 5 loads 04_5.html. Valid positions run from 0 to
                // 16.
                switch (position){
                    case 0:
                        webviewdetail.loadUrl("file:///android_asset/04_0_hello_world.html");
                        break;
                    case 1:
                        webviewdetail.loadUrl("file:///android_asset/04_1_temp_conv.html");
                        break;
                    case 2:
                        webviewdetail.loadUrl("file:///android_asset/04_2.html");
                        break;
                    case 3:
                        webviewdetail.loadUrl("file:///android_asset/04_3.html");
                        break;
                    case 4:
                        webviewdetail.loadUrl("file:///android_asset/04_4.html");
                        break;
                    case 5:
                        webviewdetail.loadUrl("file:///android_asset/04_5.html");
                        break;
                    case 6:
                        webviewdetail.loadUrl("file:///android_asset/04_6.html");
                        break;
                    case 7:
                        webviewdetail.loadUrl("file:///android_asset/04_7.html");
                        break;
                    case 8:
                        webviewdetail.loadUrl("file:///android_asset/04_8.html");
                        break;
                    case 9:
                        webviewdetail.loadUrl("file:///android_asset/04_9.html");
                        break;
                    case 10:
                        webviewdetail.loadUrl("file:///android_asset/04_10.html");
                        break;
                    case 11:
                        webviewdetail.loadUrl("file:///android_asset/04_11.html");
                        break;
                    case 12:
                        webviewdetail.loadUrl("file:///android_asset/04_12.html");
                        break;
                    case 13:
                        webviewdetail.loadUrl("file:///android_asset/04_13.html");
                        break;
                    case 14:
                        webviewdetail.loadUrl("file:///android_asset/04_14.html");
                        break;
                    case 15:
                        webviewdetail.loadUrl("file:///android_asset/04_15.html");
                        break;
                    case 16:
                        webviewdetail.loadUrl("file:///android_asset/04_16.html");
                        break;
                }
                break;




        }
    }
    /**
     * Delegates straight to the platform default. The class exists so that an instance can be
     * installed on the WebView in allocatememory.
     */
    private class WebViewClient extends android.webkit.WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view,url);
        }
    }

}
