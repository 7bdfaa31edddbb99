package mapp.eUSJ54pc5x.animetvlux;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

public class eUSJ54pc5x_App extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before any class beyond the first dex is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }
}
