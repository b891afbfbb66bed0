// Stand-in for the ad SDK, which no registry here serves (an ad service is not rebuilt): once
// initialised with an app id it serves a plain placeholder ad for any slot with a code id, and
// otherwise fails the load with a code and a message.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

public class TTAdManager {

    private final String appId;

    private TTAdManager(String appId) {
        this.appId = appId;
    }

    public static TTAdManager init(Context context, String appId) {
        return new TTAdManager(appId);
    }

    public void loadAd(Context context, String codeId, LoadListener listener) {
        if (TextUtils.isEmpty(appId)) {
            listener.onError(40001, "the ad SDK was initialised without an app id");
        } else if (TextUtils.isEmpty(codeId)) {
            listener.onError(40002, "the ad slot has no code id");
        } else {
            listener.onAdLoad(new Ad(context));
        }
    }

    public interface LoadListener {
        void onError(int code, String message);

        void onAdLoad(Ad ad);
    }

    public static class Ad {
        private final View view;

        Ad(Context context) {
            view = new View(context);
            view.setBackgroundColor(Color.LTGRAY);
            view.setMinimumHeight(150);
        }

        public View getAdView() {
            return view;
        }

        /** Shows the ad full screen over the activity. */
        public void showAd(Activity activity) {
            activity.addContentView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
