/*
 * Small Android helpers: debug logging under one tag, reading a string from private shared
 * preferences, converting dp to pixels, and a privacy button overlaid on the current activity
 * whose dialog records the user's agreement.
 */
package com.misaza.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

public class SdkUtils {
    public static void logDebug(String msg) {
        Log.d("HeroSDK", msg);
    }

    public static String readData(Context context, String file, String key) {
        // Returns an empty string when the key is absent.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }

    public static int dpToPx(Context context, int dp) {
        // Scales by screen density and rounds; for example, 10 dp at density 2.75 gives 27.5,
        // which rounds to 28 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void initPrivacyButton() {
        // Requires AdsCore.currentActivity to have been set by mainActivityInit or
        // splashActivityInit before this call.
        final Activity activity = AdsCore.currentActivity;
        Button button = new Button(activity);
        button.setText("Privacy");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(activity)
                        .setMessage("This game and its ads use device information. Agree to the privacy policy?")
                        .setPositiveButton("Agree", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Stores "1" under HeroSDKUserAgree in hero_data, which readData
                                // can read back; apply writes asynchronously, and dismissing the
                                // dialog stores nothing.
                                AdsCore.getContext().getSharedPreferences("hero_data", Context.MODE_PRIVATE).edit().putString("HeroSDKUserAgree", "1").apply();
                            }
                        })
                        .show();
            }
        });
        // Places the button at the top-right corner over the existing layout, sized to its text;
        // each call adds another button.
        activity.addContentView(button, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }
}
