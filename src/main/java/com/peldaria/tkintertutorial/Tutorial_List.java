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
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Lists the tutorials of one section, chosen by the "otherbtn" key in the launch extras. Tapping a
 * row opens Tutorial_Detail with the same key and the row index. When offline only the dialog is
 * shown and none of the view, list or ad fields are set.
 */
public class Tutorial_List extends AppCompatActivity {
    ListView lsttutoriallist;
    String[] tutorialList;
    TutorialAdapter adapter;
    Context context=this;
   // for checking Internet Connection
    CheckInternet chk;
    // for sharing
    Intent shareIntent;
    //for showing the google ads
    AdView adView1;
    AdView adView2;

    //for getting data of the selected item from list
    String Intentdata;


    /**
     * The layout must be set before any views are found. getdataResource must run before
     * allocatememory, because the adapter is built from tutorialList.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fixed the orientation to portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // initialize admob with the app id
        MobileAds.initialize(this,getResources().getString(R.string.appID));
        // helper for checking the Internet connection
        chk=new CheckInternet();
        //calling the method of Internet Checking class for checking whether internet is connected or not.
        if (! chk.isConnected(context)){
            //If internet is not connected then directly show an alert dialog box
            chk.buildDialog(context).show();
        }
        else{
            //If internet is connected
            setContentView(R.layout.activity_tutorial__list);

            // the selected section passed by the calling activity
            Bundle extras = getIntent().getExtras();
            // Must be read before getdataResource, which switches on it. A missing key leaves it
            // null, and the switch then throws a NullPointerException.
            Intentdata = extras.getString("otherbtn");
            // collect data from the resources xml file
            getdataResource();

            // allocate the memory of views
            allocatememory();
            //load google ads
            loadADS();

        }
    }

    // set the google ads
    private void loadADS() {
        // One request is loaded into both banners.
        AdRequest adRequest=new AdRequest.Builder().build();
        adView1.loadAd(adRequest);
        adView2.loadAd(adRequest);
    }
    // creating the menu in the manu xml file" mymenu"
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.mymenu, menu);
        return true;
    }
    ///// adding the functionality in the menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.mnurate:
                //for opening Google Play service
                Intent viewIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=" + context.getPackageName()));
                // These are the same flags as in Tutorial_Detail. The store screen is kept off the
                // back stack and opened as its own task.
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
                sAux = sAux + "\n" + "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT,sAux);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT,"Share this App");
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

    private void getdataResource() {
        // Any other key, "btn0" included, leaves tutorialList null. The array picked here fixes
        // the row order that Tutorial_Detail maps positions to.
        switch (Intentdata) {
            case "btn1":
                tutorialList= getResources().getStringArray(R.array.widgets);
                break;
            case "btn2":
                tutorialList= getResources().getStringArray(R.array.std_attr);
                break;
            case "btn3":
                tutorialList= getResources().getStringArray(R.array.geo_mgmnt);
                break;
            case "btn4":
                tutorialList= getResources().getStringArray(R.array.ex);
                break;

        }

    }

    private void allocatememory() {
       adView1=findViewById(R.id.adView1);
       adView2=findViewById(R.id.adView2);
        lsttutoriallist=findViewById(R.id.lsttutoriallist);
        // The adapter takes the array as it is, so a row index equals the array index.
        adapter=new TutorialAdapter(context,tutorialList);
        lsttutoriallist.setAdapter(adapter);
        lsttutoriallist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(context,Tutorial_Detail.class);
                // The key is passed on unchanged, so the detail screen switches on the same
                // section. Position is 0-based and counts from the first array entry.
                intent.putExtra("otherbtn",Intentdata);
                intent.putExtra("position",position);
                startActivity(intent);
            }
        });
    }
}
