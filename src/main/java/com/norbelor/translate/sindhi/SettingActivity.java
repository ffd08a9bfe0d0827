/*
 * Runs the settings screen. When MainActivity's background request has flagged one, it shows an
 * update dialog, and it shows a grid of other apps built from MainActivity's static appList. It
 * wires buttons for text size, rating, sharing, more apps and the privacy policy to AppSettings
 * and AppActions. Leaving by the hardware back key or by backimg sets MainActivity.showAdOnResume,
 * so MainActivity shows its prompt on return.
 */
package com.norbelor.translate.sindhi;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;

public class SettingActivity extends Activity {
    Context context = this;
    View splashView;
    GridView gridView;
    ImageView textSizeButton;
    ImageView rateUsButton;
    ImageView shareAppButton;
    ImageView moreAppButton;
    ImageView privacyPolicyButton;
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * super.onBackPressed finishes this activity, and the flag is then set for MainActivity's next
     * onResume. The backimg button calls this method, so both ways out set the flag.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MainActivity.showAdOnResume=1;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);

        // The dialog appears each time this screen opens for as long as the flag stays true.
        if (MainActivity.updateAvailable) {
            MainActivity.showUpdateDialog(context);
        }

        // The grid is built only when online and when appList already holds entries. The adapter
        // gets the shared list itself, so the adapter and the click handler index the same
        // entries.
        if (isOnline() && MainActivity.appList != null && MainActivity.appList.size() > 0) {


            try {
                LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                splashView = inflater.inflate(R.layout.splash_gridview_layout, null);
                RelativeLayout addgrid = findViewById(R.id.addgrid);
                gridView = splashView.findViewById(R.id.gridView1);
                addgrid.addView(splashView);

                AppListAdapter adapter = new AppListAdapter(SettingActivity.this, MainActivity.appList);
                gridView.setAdapter(adapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // position indexes the same list the adapter draws from. The keyLink value
                        // is appended as the id in the store URL, with the same market-then-web
                        // fallback as MainActivity.showUpdateDialog.
                        HashMap<String, String> appInfo = MainActivity.appList.get(position);

                        String appPackage = appInfo.get(MainActivity.keyLink);

                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                                    + appPackage)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                                    + appPackage)));
                        }
                    }

                });

            } catch (Exception e) {
            }
        }

        ImageView backButton = findViewById(R.id.backimg);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        textSizeButton = findViewById(R.id.mTextSize);
        rateUsButton = findViewById(R.id.mRateUs);
        shareAppButton = findViewById(R.id.mShareApp);
        moreAppButton = findViewById(R.id.mMoreApp);
        privacyPolicyButton = findViewById(R.id.mPrivacyPolicy);

        privacyPolicyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AppActions.openPrivacyPolicy(context);
            }
        });
        textSizeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                final Dialog dialog = new Dialog(SettingActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.customseekbar);
                SeekBar seek = dialog.findViewById(R.id.size_seekbar);
                // Progress is the stored font size minus 15. For example, a stored 20 gives
                // progress 5, and moving the bar to 10 saves 25. The size is saved on every
                // change, while OK only closes the dialog.
                seek.setProgress(AppSettings.getFontSize(context) - 15);
                seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        AppSettings.setFontSize(context, 15 + progress);
                    }
                });

                TextView okButton = dialog.findViewById(R.id.okk);
                okButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();


            }
        });

                rateUsButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        AppActions.rateApp(context);
                    }
                });

                shareAppButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        AppActions.shareApp(context);
                    }
                });

                moreAppButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        AppActions.openMoreApps(context);
                    }
                });
            }


    /**
     * getItem returns null and getItemId returns 0, so the click handler reads
     * MainActivity.appList directly instead of asking the adapter. getView builds a new row view
     * on every call.
     */
    public class AppListAdapter extends BaseAdapter {

        ArrayList<HashMap<String, String>> items;
        HashMap<String, String> currentItem = new HashMap<String, String>();
        Context context;
        LayoutInflater inflater;

        public AppListAdapter(Context context, ArrayList<HashMap<String, String>> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView = inflater.inflate(R.layout.splash_adview_listitem, parent, false);

            try {

                // currentItem is a field that each getView call overwrites; it holds only the row
                // being drawn.
                currentItem = items.get(position);

                String imgIcon = currentItem.get(MainActivity.keyIcon);
                ImageView imgAppIcon = itemView.findViewById(R.id.appicon);

                String imgNew = currentItem.get(MainActivity.keyIsNewForGrid);
                ImageView imgIsNew = itemView.findViewById(R.id.imgInstall);

                TextView txtName = itemView.findViewById(R.id.appname);
                String name = currentItem.get(MainActivity.keyName);
                txtName.setText(name);
                txtName.setSelected(true);

                // The icon loads from the app_icon value with the launcher icon as placeholder.
                // The second load uses the is_new_for_grid value as its image source, with an
                // empty drawable as placeholder. Both use the application context, so Glide ties
                // these loads to the application's lifecycle rather than the activity's. Any
                // exception leaves the row partly filled and it is still returned.
                Glide.with(getApplicationContext()).load(imgIcon).apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).transition(DrawableTransitionOptions.withCrossFade()).into(imgAppIcon);

                Glide.with(getApplicationContext()).load(imgNew).apply(RequestOptions.placeholderOf(R.drawable.empty)).transition(DrawableTransitionOptions.withCrossFade()).into(imgIsNew);

            } catch (Exception e) {

            }
            return itemView;
        }
    }
}
