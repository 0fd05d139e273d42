/*
 * Bottom-anchored dialog that lists language buttons and, on a click, switches the app's locale
 * and relaunches it. share maps the clicked view id to a locale, applies that locale to the
 * fragment's Resources configuration and saves the choice under the "lang" preference. It then
 * dismisses the dialog, finishes the host activity and starts the package's launch intent with
 * FLAG_ACTIVITY_CLEAR_TOP. The four change methods differ only in the Locale they build and the
 * string they store.
 */
package com.norvelor.PersonCenter;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.norvelor.G7Annotation.Annotation.ClickResponder;
import com.norvelor.G7Annotation.Utils.ClickUtils;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.HealthCheck.R;

import java.util.Locale;

public class LangChgDialogFragment extends DialogFragment {

	/**
	 * Edits the Configuration from getResources in place and pushes it back with
	 * updateConfiguration, so resources loaded afterwards use the new locale.
	 */
	private void change2en() {
		Resources res = getResources();
		Configuration conf = res.getConfiguration();
		DisplayMetrics dm = res.getDisplayMetrics();

		conf.locale = Locale.ENGLISH;

		res.updateConfiguration(conf, dm);

		PreferenceUtils.set(getActivity(), "lang", "en");
	}

	/**
	 * Builds a language-only Locale with an empty country and stores the same code, so "de" gives
	 * Locale("de", "") and lang "de".
	 */
	private void change2key(String lang) {
		Resources res = getResources();
		Configuration conf = res.getConfiguration();
		DisplayMetrics dm = res.getDisplayMetrics();

		conf.locale = new Locale(lang, "");

		res.updateConfiguration(conf, dm);

		PreferenceUtils.set(getActivity(), "lang", lang);
	}

	private void change2zh_cn() {
		Resources res = getResources();
		Configuration conf = res.getConfiguration();
		DisplayMetrics dm = res.getDisplayMetrics();

		conf.locale = Locale.SIMPLIFIED_CHINESE;
		res.updateConfiguration(conf, dm);

		// Stores "zh-rCN" rather than a plain code, and change2zh_hk likewise stores "zh-rHK", so
		// "lang" holds two styles of value.
		PreferenceUtils.set(getActivity(), "lang", "zh-rCN");
	}

	private void change2zh_hk() {
		Resources res = getResources();
		Configuration conf = res.getConfiguration();
		DisplayMetrics dm = res.getDisplayMetrics();

		conf.locale = Locale.TRADITIONAL_CHINESE;
		res.updateConfiguration(conf, dm);

		PreferenceUtils.set(getActivity(), "lang", "zh-rHK");
	}

	protected int getLayout() {
		return R.layout.dialog_lang_change_choice;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// STYLE_NO_TITLE with the cyDialogTheme_Fix theme; setStyle has to run before the dialog
		// is built.
		int style = DialogFragment.STYLE_NO_TITLE, theme = R.style.cyDialogTheme_Fix;
		setStyle(style, theme);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The window sits at the bottom, spans the full width, wraps its content height and slides
		// in.
		getDialog().getWindow().setGravity(Gravity.BOTTOM);
		getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation_Slide);
		getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		View view = inflater.inflate(getLayout(), container);
		setCustomStyle(view);
		// share is reached through the @ClickResponder annotation below, which names the view ids
		// it handles; bindClickResponders receives the inflated view and this fragment.
		ClickUtils.bindClickResponders(view, this);
		return view;
	}

	protected void setCustomStyle(View view) {
	}

	@ClickResponder(idStr = { "dialog_lang_en", "dialog_lang_de", "dialog_lang_fr", "dialog_lang_es", "dialog_lang_it", "dialog_lang_pt", "dialog_lang_ru", "dialog_lang_ja", "dialog_lang_ko", "dialog_lang_hi",
			"dialog_lang_id", "dialog_lang_th", "dialog_lang_pl", "dialog_lang_ms", "dialog_lang_vi", "dialog_lang_ar", "dialog_lang_fa", "dialog_lang_tr", "dialog_lang_cn", "dialog_lang_cs", "dialog_lang_nl",
			"dialog_lang_el", "dialog_lang_ro", "dialog_lang_uk", "dialog_lang_hk" })
	public void share(View v) {
		try {
			// Every id listed in the annotation has a branch here. A view with any other id
			// changes nothing but still triggers the restart below.
			if (v.getId() == R.id.dialog_lang_en) {
				change2en();
			} else if (v.getId() == R.id.dialog_lang_cn) {
				change2zh_cn();
			} else if (v.getId() == R.id.dialog_lang_hk) {
				change2zh_hk();
			} else if (v.getId() == R.id.dialog_lang_de) {
				change2key("de");
			} else if (v.getId() == R.id.dialog_lang_fr) {
				change2key("fr");
			} else if (v.getId() == R.id.dialog_lang_es) {
				change2key("es");
			} else if (v.getId() == R.id.dialog_lang_it) {
				change2key("it");
			} else if (v.getId() == R.id.dialog_lang_pt) {
				change2key("pt");
			} else if (v.getId() == R.id.dialog_lang_ja) {
				change2key("ja");
			} else if (v.getId() == R.id.dialog_lang_ko) {
				change2key("ko");
			} else if (v.getId() == R.id.dialog_lang_ru) {
				change2key("ru");
			} else if (v.getId() == R.id.dialog_lang_hi) {
				change2key("hi");
			} else if (v.getId() == R.id.dialog_lang_id) {
				// This button passes "in" rather than "id", so the stored lang is "in" as well.
				change2key("in");
			} else if (v.getId() == R.id.dialog_lang_ms) {
				change2key("ms");
			} else if (v.getId() == R.id.dialog_lang_pl) {
				change2key("pl");
			} else if (v.getId() == R.id.dialog_lang_th) {
				change2key("th");
			} else if (v.getId() == R.id.dialog_lang_vi) {
				change2key("vi");
			} else if (v.getId() == R.id.dialog_lang_ar) {
				change2key("ar");
			} else if (v.getId() == R.id.dialog_lang_fa) {
				change2key("fa");
			} else if (v.getId() == R.id.dialog_lang_tr) {
				change2key("tr");
			} else if (v.getId() == R.id.dialog_lang_cs) {
				change2key("cs");
			} else if (v.getId() == R.id.dialog_lang_nl) {
				change2key("nl");
			} else if (v.getId() == R.id.dialog_lang_el) {
				change2key("el");
			} else if (v.getId() == R.id.dialog_lang_ro) {
				change2key("ro");
			} else if (v.getId() == R.id.dialog_lang_uk) {
				change2key("uk");
			}

			// The locale is already applied and stored before the dialog closes. Any exception in
			// the whole sequence is caught and dropped, and the click stops at that point.
			dismiss();
			getActivity().finish();
			Intent intent = getActivity().getBaseContext().getPackageManager().getLaunchIntentForPackage(getActivity().getBaseContext().getPackageName());
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} catch (Exception e) {
		}
	}
}
