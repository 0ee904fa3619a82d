/*
 * Stand-in for the ad SDKs' banner, native and interstitial views: a visible placeholder that
 * says "Ad", reports itself loaded and reports a tap as a click to its listener.
 */
package ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdView extends TextView {

    public interface AdListener {
        void onAdLoaded();

        void onAdClicked();
    }

    private final String adUnitId;
    private AdListener adListener;

    public AdView(Context context, String adUnitId) {
        super(context);
        this.adUnitId = adUnitId;
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(255, 224, 130));
        setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * Reports loaded at once; real ad SDKs load over the network and call back later.
     */
    public void loadAd() {
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }
}
