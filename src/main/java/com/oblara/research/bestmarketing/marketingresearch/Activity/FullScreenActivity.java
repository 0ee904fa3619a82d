/*
 * Runs one ad task. onCreate reads the task number from the "task" extra, asks Utils for an
 * interstitial and two banner ads keyed by that number, and starts a countdown from the stored
 * impression time. Counter's timer shows the remaining seconds in tvTimer. When it finishes, it
 * calls API.Credit with "2" and closes the screen. init must run before Counter, because Counter
 * uses the views init stores in the static fields. The "task" extra must be a decimal integer
 * string, because it is parsed with Integer.parseInt.
 */
package com.oblara.research.bestmarketing.marketingresearch.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblara.research.bestmarketing.marketingresearch.API;
import com.oblara.research.bestmarketing.marketingresearch.Preferences;
import com.oblara.research.bestmarketing.marketingresearch.R;
import com.oblara.research.bestmarketing.marketingresearch.Utils;
import com.valdesekamdem.library.mdtoast.MDToast;

/**
 * Task screen that shows ads for the task number passed in "task" and runs a countdown that
 * credits the task when it ends. Its state is held in static fields so that Counter can run
 * without an instance; onDestroy clears those that hold the screen.
 */
public class FullScreenActivity extends AppCompatActivity {
    public static TextView tvTimer, tvStatus;
    public static TextView tvSearch;
    public static boolean isBannerLoaded;
    private static RelativeLayout llTimer;
    private static Context ctx;
    private static String tab = "0";
    /**
     * Incremented when a countdown finishes and reset to 0 by onPause and onBackPressed.
     */
    static int i = 1;
    static Long second;
    public static CountDownTimer countDownTimer;
    static boolean flagIsSuccess;
    LinearLayout linearNative;
    Preferences preferences;
    static long totalProgress = 100;
    private TextView tvTitle;
    private TextView tvDesc;
    String randomKeyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        ctx = this;
        preferences = new Preferences(ctx);

        tab = getIntent().getStringExtra("task");
        setTitle("Task " + tab);
        if (!Utils.isOnline(ctx)) {
            Utils.showMessage(ctx, "Please check your internet connection", false);
        }
        init();
        isBannerLoaded = true;
        showFullScreen();
        // The stored impression time is read as seconds and scaled to milliseconds, so a stored 30
        // becomes 30000 and the first tick shows about 30.
        second = Long.valueOf(new Preferences(ctx).getPRE_ImapressionSecound()) * 1000;
        Counter(second);

        LinearLayout linear_banner = findViewById(R.id.linear_banner);
        LinearLayout linear_banner1 = findViewById(R.id.linear_banner1);
        if (Utils.isOnline(ctx)) {

            Utils.bannerAdLoadFacebook(this, linear_banner, Integer.parseInt(tab));
            Utils.bannerAdLoadFacebook1(this, linear_banner1, Integer.parseInt(tab));

            // Utils.isClick is shared state; when it is set on arrival, a type "1" credit for this
            // task is sent and the flag is cleared.
            if (Utils.isClick) {
                API.Credit(ctx, "1", "", tab);
                Utils.isClick = false;
            }

        } else {
            // Offline, only the first banner container is emptied.
            linear_banner.removeAllViews();
        }

    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up cancels the timer so no type "2" credit is sent, but unlike back it leaves
        // TaskDetailActivity.flagBack unchanged.
        if (countDownTimer != null)
            countDownTimer.cancel();
        finish();
        Utils.backScreenAnimation(ctx);
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        TaskDetailActivity.flagBack = true;
        if (countDownTimer != null)
            countDownTimer.cancel();

        finish();
        i = 0;
        Utils.backScreenAnimation(ctx);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void init() {

        tvTimer = findViewById(R.id.tvTimer);
        tvStatus = findViewById(R.id.tvStatus);
        llTimer = findViewById(R.id.llTimer);

    }


    /**
     * Any earlier timer is cancelled first, so only the newest countdown can credit the task.
     */
    public static void Counter(final long totalTime) {
        tvStatus.setVisibility(View.GONE);
        llTimer.setVisibility(View.VISIBLE);
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            setProgress(totalTime);
            countDownTimer = new CountDownTimer(totalTime, 1000) {
                public void onTick(long millisUntilFinished) {

                    tvTimer.setText("" + millisUntilFinished / 1000);
                    Utils.animationPopUpTimer(tvTimer);

                }

                // On completion the type "2" credit goes to the task held in tab, and the screen
                // is closed through ctx. ctx must still be this screen, which holds because
                // onDestroy cancels the timer.
                public void onFinish() {
                    i++;
                    API.Credit(ctx, "2", "", tab);
                    llTimer.setVisibility(View.INVISIBLE);
                    TaskDetailActivity.flagBack = true;
                    ((Activity) ctx).finish();

                }
            }.start();
        } catch (Exception e) {
        }
    }

    private static void customToast() {
        final MDToast mdToast = MDToast.makeText(ctx, "Please wait...", MDToast.LENGTH_SHORT);
        mdToast.show();

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mdToast.cancel();
            }
        }, 500);

    }


    private static void showFullScreen() {
        Utils.loadInterstitialGoogle(ctx, Integer.parseInt(tab));
    }

    @Override
    protected void onPause() {
        super.onPause();
        i = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static fields let go of this screen once it is gone, and its countdown stops with it.
        if (ctx == this) {
            if (countDownTimer != null)
                countDownTimer.cancel();
            ctx = null;
            tvTimer = tvStatus = null;
            llTimer = null;
        }
    }

    public static void setProgress(long totalTime) {
    }

}
