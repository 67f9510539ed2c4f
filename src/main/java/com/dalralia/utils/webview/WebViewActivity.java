package com.dalralia.utils.webview;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebViewClient;

import www.textandroid.textcreate.databinding.ActivityWebviewBinding;

/** Shows the page given in the extra "url" under the title given in "title". */
public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWebviewBinding binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Without a "title" extra the title view shows no text.
        binding.tvTitle.setText(getIntent().getStringExtra("title"));
        binding.btnClose.setOnClickListener(v -> finish());
        // Links open inside this screen rather than in a browser.
        binding.webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without a "url" extra the screen still opens with an empty page, and the close button
        // still finishes it.
        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }
}
