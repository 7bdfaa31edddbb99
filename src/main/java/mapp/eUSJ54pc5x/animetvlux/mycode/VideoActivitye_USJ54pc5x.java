/*
 * Plays a video page in a full-screen WebView, taking its address from the intent's "url" extra.
 * onCreate shows a loading dialog that cannot be cancelled, fills the allow-list, builds the
 * chrome client that switches between the normal and video layouts, configures the WebView, and
 * then loads the page. Link navigations the page starts go to VideoWebViewClient, which lets the
 * WebView follow them only when isAllowedUrl matches a listed prefix.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import mapp.eUSJ54pc5x.animetvlux.R;
import mapp.eUSJ54pc5x.animetvlux.mycode.views.FullscreenWebChromeClient;
import mapp.eUSJ54pc5x.animetvlux.mycode.views.VideoEnabledWebView;

public class VideoActivitye_USJ54pc5x extends AppCompatActivity {

    VideoEnabledWebView webview;

    RelativeLayout nonVideoLayout;

    RelativeLayout videoLayout;

    String videoUrl = "";

    ProgressDialog progressDialog;

    /**
     * Address prefixes, scheme included, that navigations must start with. The list is empty until
     * addAllowedHosts runs in onCreate, and while it is empty every url is rejected.
     */
    List<String> allowedHosts = new ArrayList<>();

    FullscreenWebChromeClient fullscreenClient;

    private void showLoading() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);//can't cancel
        progressDialog.setIndeterminate(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

    }

    private boolean isAllowedUrl(String url) {
        if (url == null) {
            return false;
        }
        for (String allowed : allowedHosts) {
            if (!url.regionMatches(true, 0, allowed, 0, allowed.length())) {
                continue;
            }
            if (allowed.endsWith("/") || url.length() == allowed.length()) {
                return true;
            }
            // This line is reached only when url is longer than the entry, because regionMatches
            // succeeded and the lengths differ, so the index is in range.
            char next = url.charAt(allowed.length());
            if (next == '/' || next == '?' || next == '#') {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        videoUrl = getIntent().getStringExtra("url");
        showLoading();
        addAllowedHosts();
        View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);
        // The chrome client needs both layouts, the loading view and the WebView, so it is built
        // after binding and before configureWebView installs it.
        fullscreenClient =
                new VideoWebChromeClient(this, nonVideoLayout, videoLayout, loadingView, webview);
        fullscreenClient.setCloseListener(new VideoCloseListener(this));
        configureWebView();
        // Loaded only after configureWebView, so the settings and both clients apply to this first
        // page.
        webview.loadUrl(videoUrl);

    }

    /**
     * Must run after fullscreenClient is assigned in onCreate. JavaScript, DOM storage and
     * databases are on for the player pages. File access stays on, but file URLs may not read
     * other file URLs. Cache and database paths sit under the app's files directory.
     */
    void configureWebView() {
        webview.setWebChromeClient(fullscreenClient);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setAllowContentAccess(true);
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setAppCachePath(getApplicationContext().getFilesDir().getAbsolutePath() + "/cache");
        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setDatabasePath(getApplicationContext().getFilesDir().getAbsolutePath() + "/databases");
        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setSupportMultipleWindows(true);
        webview.getSettings().setAllowFileAccessFromFileURLs(false);

        webview.getSettings().setLoadsImagesAutomatically(true);
        webview.requestFocus(View.FOCUS_DOWN);
        webview.setWebViewClient(new VideoWebViewClient());
    }

    void addAllowedHosts() {
        allowedHosts.add("https://k-vid.net");
        allowedHosts.add("https://www.fembed.com");
        allowedHosts.add("https://streamango.com");
        allowedHosts.add("https://oload.tv");
        allowedHosts.add("https://openload.co");
        allowedHosts.add("https://mp4upload.com");
        allowedHosts.add("https://vev.io");
        allowedHosts.add("https://gcloud.live");
        allowedHosts.add("https://vidstreaming.io");
        allowedHosts.add("https://www.yourupload.com");
        allowedHosts.add("https://www.rapidvideo.com/");
        allowedHosts.add("https://www.mp4upload.com");
    }

    private class VideoWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading the url, so only allowed addresses go
            // ahead and the rest are dropped without any message.
            return !isAllowedUrl(url);
        }
    }


}
