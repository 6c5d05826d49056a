/*
 * Shows an about page in a WebView whose address depends on the edition flag and carries the app's
 * version name and package name as query parameters. initView inflates the layout, then
 * initContext finds the WebView in it and loads the page. resumeContext and pauseContext switch
 * the shared title and the current_catalog_id view between this page's state and the state of the
 * more screen.
 */
package com.lordevex.listen.view.home.sub.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.garlefen.common.api.context.AbsApiFragment;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;

public class AboutFragment extends AbsApiFragment {

	@Override
	public void initContext(Bundle savedInstanceState) {
		String strAboutUri = "http://api.example/api/about/about.jsp"
				+ "?v=" + ListenApp.getInstance().getVersionName() + "&package="
				+ ListenApp.getInstance().getPackageName();
		// The baby edition and the main edition differ only in the page path; both append the same
		// v and package query values.
		String requestUri = ListenApp.isBabyEdition
				? "http://app.example:8080/api/about/about_baby.jsp"
						+ "?v="
						+ ListenApp.getInstance().getVersionName()
						+ "&package="
						+ ListenApp.getInstance().getPackageName()
				: "http://app.example:8080/api/about/about_main.jsp"
						+ "?v="
						+ ListenApp.getInstance().getVersionName()
						+ "&package="
						+ ListenApp.getInstance().getPackageName();
		// getView() returns the layout built by initView, so this lookup needs initView to have
		// run first.
		WebView webView = (WebView) getView().findViewById(R.id.about_content);
		webView.loadUrl(requestUri);
	}

	@Override
	public void pauseContext() {
		getActivity().findViewById(R.id.current_catalog_id).setVisibility(
				View.GONE);
		// Puts back the same title MoreActivity sets in its resumeContext and hides the catalog
		// view, undoing what resumeContext did.
		ListenApp.getInstance().bindTitleView(getActivity()).setText("更多");


	}

	@Override
	public void resumeContext() {
		ListenApp.getInstance().bindTitleView(getActivity()).setText("关于我们");
		getActivity().findViewById(R.id.current_catalog_id).setVisibility(
				View.VISIBLE);

	}

	@Override
	public void handleArguments(Bundle arguments, Bundle savedInstanceState) {

	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container) {
		// attachToRoot is false, so inflate returns the layout's own root rather than container.
		return inflater.inflate(R.layout.fm_about, container, false);
	}

}
