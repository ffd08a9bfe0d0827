/*
 * Shows the saved translation history in a list and runs the screen's ads. loadHistory reads every
 * row through TranslatorDatabase into the shared Globals.historyItems list and binds a new adapter
 * to it. It runs from onCreate, onRestart, onResume and onItemCleared, which the adapter calls
 * back. The delete icon opens a confirmation dialog; its confirm listener drops the table and
 * clears the shared list. A Facebook native banner fills the ad container and falls back to an
 * AdMob banner on error, and leaving by back press shows an interstitial.
 */
package com.norbelor.translate.sindhi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends Activity implements
		TranslationHistoryAdapter.ItemClearedListener {

	/**
	 * A new adapter is created on each loadHistory, so this always refers to the one bound most
	 * recently.
	 */
	public TranslationHistoryAdapter adapter;
	ImageView backButton;
	ImageView deleteButton ;
	/**
	 * Lets anonymous listeners below pass the activity as a Context without writing
	 * HistoryActivity.this.
	 */
	Context activityContext = this;
	com.google.android.gms.ads.InterstitialAd interstitialAd;
	private TranslatorDatabase dbHelper;
	private ListView historyList;
	private CustomTextView emptyView;

	// ----------------- facebook ads -------------------
	private NativeBannerAd nativeBannerAd;
	private RelativeLayout adContainer;
	private LinearLayout nativeAdView;
	private RelativeLayout nativeAdContainer;
	// -----------------------------------------------------------

	private void populateNativeAd(NativeBannerAd nativeBannerAd) {
		// Unregister last ad
		nativeBannerAd.unregisterView();

		LayoutInflater inflater = LayoutInflater.from(this);
		// nativeAdContainer is only set in loadNativeAd, so this method must run after that
		// lookup; each call adds one more inflated view to the container.
		adContainer = nativeAdContainer;
		nativeAdView = (LinearLayout) inflater.inflate(
				R.layout.fb_banner_ad_layout, adContainer, false);
		adContainer.addView(nativeAdView);

		// Add the AdChoices icon
		RelativeLayout adChoicesContainer = nativeAdView
				.findViewById(R.id.ad_choices_container);
		AdChoicesView adChoicesView = new AdChoicesView(this, nativeBannerAd,
				true);
		// Index 0 places the AdChoices icon as the first child of its container.
		adChoicesContainer.addView(adChoicesView, 0);

		// Create native UI using the ad metadata.
		TextView nativeAdTitle = nativeAdView
				.findViewById(R.id.native_ad_title);
		TextView nativeAdSocialContext = nativeAdView
				.findViewById(R.id.native_ad_social_context);
		TextView sponsoredLabel = nativeAdView
				.findViewById(R.id.native_ad_sponsored_label);
		AdIconView nativeAdIconView = nativeAdView
				.findViewById(R.id.native_icon_view);

		Button nativeAdCallToAction = nativeAdView
				.findViewById(R.id.native_ad_call_to_action);

		// Set the Text.
		nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
		// INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
		// call to action.
		nativeAdCallToAction
				.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE
						: View.INVISIBLE);
		nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
		nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
		sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

		// You can use the following to specify the clickable areas.
		List<View> clickableViews = new ArrayList<>();
		clickableViews.add(nativeAdTitle);
		clickableViews.add(nativeAdCallToAction);
		// Only the title and call-to-action button respond to taps; the icon view is registered as
		// the ad's icon, not as a click target.
		nativeBannerAd.registerViewForInteraction(nativeAdView,
				nativeAdIconView, clickableViews);
	}

	private void loadHistory() {
		historyList = findViewById(R.id.lvHistory);
		// The fresh list is replaced at once by the one readHistory returns. The adapter receives
		// that same list object, which DeleteAllListener later clears before notifying the
		// adapter.
		Globals.historyItems = new ArrayList<HistoryItem>();
		Globals.historyItems.clear();

		Globals.historyItems = readHistory();
		adapter = new TranslationHistoryAdapter(getApplicationContext(),
				Globals.historyItems, this);
		historyList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Walks the cursor from the first row for getCount() rows; for 3 rows it reads rows 0, 1 and
	 * 2, moving forward after each. Every column is read by name and trimmed, so a null value
	 * throws NullPointerException up to the caller's catch block. The fav column is stored through
	 * setNote. The empty-state view is toggled here as a side effect: hidden when rows exist,
	 * shown when there are none.
	 */
	private ArrayList<HistoryItem> readHistory() {
		ArrayList<HistoryItem> list = new ArrayList<HistoryItem>();

		String id, text1, text2, lang1, lang2, time, favorite;
		HistoryItem history;

		dbHelper.openReadable();

		Cursor cursor = dbHelper.queryAll();

		cursor.moveToFirst();

		if (cursor.getCount() > 0) {
			emptyView.setVisibility(View.GONE);

			for (int i = 0; i < cursor.getCount(); i++) {
				history = new HistoryItem();

				id = cursor.getString(
						cursor.getColumnIndex("_id"))
						.trim();
				text1 = cursor.getString(
						cursor.getColumnIndex("strlang1"))
						.trim();
				text2 = cursor.getString(
						cursor.getColumnIndex("strlang2"))
						.trim();
				lang1 = cursor.getString(
						cursor.getColumnIndex("taglang1"))
						.trim();
				lang2 = cursor.getString(
						cursor.getColumnIndex("taglang2"))
						.trim();
				time = cursor.getString(
						cursor.getColumnIndex("tagTime"))
						.trim();
				favorite = cursor.getString(
						cursor.getColumnIndex("fav"))
						.trim();

				history.setId(id);
				history.setText1(text1);
				history.setText2(text2);
				history.setLang1(lang1);
				history.setLang2(lang2);
				history.setTime(time);
				history.setNote(favorite);

				list.add(history);
				cursor.moveToNext();
			}
		} else {
			emptyView.setVisibility(View.VISIBLE);
		}
		// The cursor and database are closed on both the empty and non-empty paths before the list
		// is returned.
		cursor.close();
		dbHelper.close();

		return list;
	}

	private void confirmDeleteAll() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setTitle("Confirmation");
		alertDialogBuilder.setMessage("Delete All History??");
		// Cancelable, so tapping outside or pressing back dismisses the dialog without deleting.
		alertDialogBuilder.setCancelable(true);
		alertDialogBuilder.setPositiveButton(getString(R.string.confirm),
				new DeleteAllListener());
		alertDialogBuilder.setNegativeButton(getString(R.string.cancel),
				new CancelListener());

		AlertDialog dialog = alertDialogBuilder.create();
		dialog.show();
	}

	private void loadNativeAd() {
		nativeAdContainer = findViewById(R.id.native_layout);
		nativeBannerAd = new NativeBannerAd(this,Globals.fbNativeBannerPlacement);
		NativeAdListener nativeAdListener = new NativeAdListener() {

			@Override
			public void onMediaDownloaded(Ad ad) {
				// Native ad finished downloading all assets
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				// Native ad failed to load, fall back to a banner
				loadBannerAd(nativeAdContainer, activityContext);
			}

			@Override
			public void onAdLoaded(Ad ad) {
				// Native ad is loaded and ready to be displayed
				if (nativeBannerAd == null || nativeBannerAd != ad) {
					return;
				}
				// Inflate Native Ad into Container
				populateNativeAd(nativeBannerAd);
			}

			@Override
			public void onAdClicked(Ad ad) {
				// Native ad clicked
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				// Native ad impression
			}
		};

		// Request an ad
		nativeBannerAd.setAdListener(nativeAdListener);
		nativeBannerAd.loadAd();
	}

	class HistoryItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
		}
	}

	class CancelListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.cancel();
		}
	}

	class DeleteAllListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// The database is closed before the UI is touched. Only a true result clears the
			// shared list and refreshes the list view; on false nothing changes and no message is
			// shown.
			dbHelper.openWritable();

			boolean deleted = dbHelper.deleteTable("translator");

			dbHelper.close();

			if (deleted) {
				Globals.historyItems.clear();
				adapter.notifyDataSetChanged();
				Toast.makeText(HistoryActivity.this, "History Cleared",
						Toast.LENGTH_SHORT).show();
			}

		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed() runs first, so the activity is already finishing when the static
		// flag is set and the interstitial requested.
		super.onBackPressed();

		MainActivity.showAdOnResume = 1 ;
		showInterstitial();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history);

		// dbHelper and emptyView must be set before loadHistory, because readHistory uses both.
		dbHelper = new TranslatorDatabase(getApplicationContext());

		emptyView = findViewById(R.id.tvHistory);
		historyList = findViewById(R.id.lvHistory);
		backButton = findViewById(R.id.backimg) ;
		deleteButton = findViewById(R.id.deleteicon) ;
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

			// The native ad request starts here; its result arrives later through the listener,
			// not in this call.
			loadNativeAd();

		// Preloaded now so an AdMob interstitial may be ready by the time the user presses back.
		initInterstitialAd();


		// This looks up the same backimg view as backButton, so this listener replaces the one set
		// above, with the same effect.
		ImageView homeButton = findViewById(R.id.backimg);
		homeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

		if (MainActivity.updateAvailable) {
			MainActivity.showUpdateDialog(activityContext);
		}

		deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				confirmDeleteAll();
			}
		});

		// A read failure is only printed, so the screen still opens with whatever the list view
		// already holds.
		try {
            loadHistory();

		} catch (Exception e) {
			e.printStackTrace();
		}


		historyList.setOnItemClickListener(new HistoryItemClickListener());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu to populate the action bar
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true makes the inflated menu shown.
		return true;
	}

	@Override
	public View onCreateView(View parent, String name, Context context,
			AttributeSet attrs) {
		return super.onCreateView(parent, name, context, attrs);
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		return super.onCreateView(name, context, attrs);
	}

	/**
	 * Called by the adapter after it removes an entry; the whole list is reloaded from the
	 * database, not patched in place.
	 */
	@Override
	public void onItemCleared() {
		Toast.makeText(this, "Item Removed", Toast.LENGTH_SHORT).show();
		try {
			loadHistory();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public void loadBannerAd(final RelativeLayout container, final Context context) {
		// With no active or connecting network nothing is requested and the container stays as it
		// is.
		if (isNetworkAvailable()) {
			final AdView adView = new AdView(context);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(Globals.bannerAdUnit);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			// The ad view is added at once, but the container is made visible only in onAdLoaded;
			// a failed load leaves its visibility unchanged.
			container.addView(adView);
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					// Code to be executed when an ad finishes loading.
					container.setVisibility(View.VISIBLE);
					super.onAdLoaded();
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					// Code to be executed when an ad request fails.
				}
			});
		}
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// A connection still being set up counts as available.
		return activeNetworkInfo != null
				&& activeNetworkInfo.isConnectedOrConnecting();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		try {
			// On Android, onRestart is always followed by onResume, so returning to this screen
			// reloads the history twice. Likewise onCreate is followed by onResume, so the first
			// open loads it twice too.
			loadHistory();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			loadHistory();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showInterstitialAd(Context context) {
		try {
			// A new Facebook interstitial is built on each call and shown from onAdLoaded as soon
			// as it arrives. Any exception while setting it up is caught and dropped.
			final InterstitialAd interstitial = new InterstitialAd(context, Globals.fbInterstitialPlacement.trim());
			interstitial.setAdListener(new InterstitialAdListener() {
				@Override
				public void onInterstitialDisplayed(Ad ad) {
					// Interstitial displayed callback
				}

				@Override
				public void onInterstitialDismissed(Ad ad) {
					// Interstitial dismissed callback
				}

				@Override
				public void onError(Ad ad, AdError adError) {
					// Ad error callback
				}

				@Override
				public void onAdLoaded(Ad ad) {
					// Interstitial ad is loaded and ready to be displayed
					// Show the ad
					interstitial.show();
				}

				@Override
				public void onAdClicked(Ad ad) {
					// Ad clicked callback
				}

				@Override
				public void onLoggingImpression(Ad ad) {
					// Ad impression logged callback
				}

			});
			interstitial.loadAd();
		} catch (Exception e) {

		}

	}

	private void initInterstitialAd() {
		try {
			interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
			interstitialAd.setAdUnitId(Globals.interstitialAdUnit);
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
			// The listener is attached after loadAd; both callbacks are empty, so load results
			// only matter through isLoaded() in showInterstitial.
			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {

				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
				}
			});
		} catch (Exception e) {

		}
	}

	private void showInterstitial() {
		// Exceptions from either ad path are swallowed, so the back navigation already under way
		// is never interrupted.
		try {
			// Fall back to the Facebook interstitial when the preloaded one isn't ready
			if (interstitialAd != null && interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				showInterstitialAd(activityContext);
			}
		} catch (Exception e) {
		}
	}

}
