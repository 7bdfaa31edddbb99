/*
 * Shows the activity_test layout with its bound toolbar as the action bar and an empty title.
 */
package mapp.eUSJ54pc5x.animetvlux.mycode;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

import mapp.eUSJ54pc5x.animetvlux.R;

public class TestActivity extends AppCompatActivity {

    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        // mToolbar is filled by ButterKnife.bind from the inflated layout, so this call must come
        // after it.
        setSupportActionBar(mToolbar);
        setTitle("");
    }
}
