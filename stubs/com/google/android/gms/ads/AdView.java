// Stand-in for the Google Mobile Ads SDK: the members the app calls (README).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds a placeholder "Ad" view at once; the SDK fetches an ad instead.
     */
    public void loadAd(AdRequest adRequest) {
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.YELLOW);
        placeholder.setTextColor(Color.BLACK);
        placeholder.setHeight(100);
        addView(placeholder);
    }
}
