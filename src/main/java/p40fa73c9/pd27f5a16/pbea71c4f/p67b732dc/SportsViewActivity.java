/*
 * Shows the page at AppConfig.LAF_SPORT_SCHEDULE_URL in a WebView with JavaScript on, and the
 * inner client keeps link navigation inside that WebView.
 */
package p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import p40fa73c9.pd27f5a16.pbea71c4f.R;

public class SportsViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sports_view);

        WebView webView = findViewById(R.id.sportview);
        webView.setWebViewClient(new SportsWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadUrl(AppConfig.LAF_SPORT_SCHEDULE_URL);

    }


    private class SportsWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load the clicked URL itself instead of passing it
            // to another app.
            return false;
        }
    }


}
