package com.peldaria.tkintertutorial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The launcher: one button per section. The button's id name ("btn0" to "btn4") is sent as the
 * "otherbtn" key. btn0 is the intro page, which has no list, so it opens Tutorial_Detail.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    Context context=this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn0).setOnClickListener(this);
        findViewById(R.id.btn1).setOnClickListener(this);
        findViewById(R.id.btn2).setOnClickListener(this);
        findViewById(R.id.btn3).setOnClickListener(this);
        findViewById(R.id.btn4).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String btn = getResources().getResourceEntryName(v.getId());
        Intent intent = new Intent(context, btn.equals("btn0") ? Tutorial_Detail.class : Tutorial_List.class);
        intent.putExtra("otherbtn", btn);
        startActivity(intent);
    }
}
