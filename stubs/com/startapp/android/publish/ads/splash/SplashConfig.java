// Stand-in for the StartApp SDK, which no registry here serves: the splash settings, taken and
// never shown.
package com.startapp.android.publish.ads.splash;

public class SplashConfig {

    /**
     * The SDK's Theme has more values than SKY.
     */
    public enum Theme { SKY }

    public enum Orientation { PORTRAIT }

    public SplashConfig setTheme(Theme theme) {
        return this;
    }

    public SplashConfig setAppName(String appName) {
        return this;
    }

    public SplashConfig setLogo(int logo) {
        return this;
    }

    public SplashConfig setOrientation(Orientation orientation) {
        return this;
    }
}
