/*
 * Starts MainActivity under Robolectric with a WebView package set, then checks that the Capacitor
 * bridge loaded its app URL and that the bundled web page exists in the assets.
 */
package com.solretix.secretnotes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import com.getcapacitor.Bridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void hostsTheWebApp() throws Exception {
        // Sets the current WebView package before the activity is built, so it is in place when
        // setup runs.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "120.0";
        ShadowWebView.setCurrentWebViewPackage(webView);
        Bridge bridge = Robolectric.buildActivity(MainActivity.class).setup().get().getBridge();
        assertEquals(bridge.getAppUrl(), shadowOf(bridge.getWebView()).getLastLoadedUrl());
        // open throws if the asset is missing, failing the test; the stream is closed at once
        // since only its presence matters.
        bridge.getContext().getAssets().open("public/index.html").close();
    }
}
