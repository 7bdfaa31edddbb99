package mapp.eUSJ54pc5x.animetvlux;

import android.app.Application;
import android.support.multidex.MultiDex;

public class eUSJ54pc5x_App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Installs the secondary dex files so classes beyond the first dex can load.
        MultiDex.install(this);

    }
}
