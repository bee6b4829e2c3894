package app.weather.handlers;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Loads each requested URL in the same WebView and returns true, so the page is never handed to
 * another app.
 */
public final class UrlLoadingClient extends WebViewClient
{
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		view.loadUrl(url);
		return true;
	}
}
