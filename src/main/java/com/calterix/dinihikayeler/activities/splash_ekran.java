/*
 * Shows the splash layout for 700 milliseconds, then opens MainActivity and closes itself.
 */
package com.calterix.dinihikayeler.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.calterix.dinihikayeler.R;

import base.BaseActivity;

public class splash_ekran extends BaseActivity
{

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_ekran);


        new Handler().postDelayed(new Runnable()
        {


            @Override
            public void run()
            {
                Intent i = new Intent(splash_ekran.this, MainActivity.class);

                startActivity(i);

                // Finishing drops the splash from the back stack, so Back from the main screen
                // does not return here.
                finish();
            }
        }, 700);
    }



}
