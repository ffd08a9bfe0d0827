/*
 * Lists the names from MainActivity.appList in a ListView. Tapping a row opens the store page of
 * that entry's keyLink value, and the exit button finishes only this screen.
 */
package extra.com;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.norbelor.translate.sindhi.AppActions;
import com.norbelor.translate.sindhi.MainActivity;
import com.norbelor.translate.sindhi.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shown instead of the exit dialog when promoted apps are loaded: their names, each opening its
 * store page, and a button that leaves.
 */
public class Exit_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_activity);

        ArrayList<String> names = new ArrayList<String>();
        // Names are taken once, in appList order, so a row's position equals its list index.
        for (HashMap<String, String> appInfo : MainActivity.appList) {
            names.add(appInfo.get(MainActivity.keyName));
        }
        ListView appListView = findViewById(R.id.exit_app_list);
        appListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        appListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppActions.openStorePage(Exit_Activity.this, MainActivity.appList.get(position).get(MainActivity.keyLink));
            }
        });

        findViewById(R.id.exit_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }
}
