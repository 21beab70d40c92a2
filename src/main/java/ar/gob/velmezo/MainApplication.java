/*
 * Supplies the React Native host for the Android app. The anonymous ReactNativeHost turns
 * developer support on only in debug builds. It lists three packages: the stock React Native
 * package, the unimodules adapter fed with the generated package list, and the package exposing
 * the TIFF reader module. getReactNativeHost always hands out the single host created with the
 * application.
 */
package ar.gob.velmezo;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;

import java.util.Arrays;
import java.util.List;

import org.unimodules.adapters.react.ModuleRegistryAdapter;
import org.unimodules.adapters.react.ReactModuleRegistryProvider;

import ar.gob.velmezo.generated.BasePackageList;

public class MainApplication extends Application implements ReactApplication {
    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            return BuildConfig.DEBUG;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            return Arrays.<ReactPackage>asList(
                    new MainReactPackage(),
                    new ModuleRegistryAdapter(new ReactModuleRegistryProvider(new BasePackageList().getPackageList())),
                    new TiffReaderPackage());
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }
}
